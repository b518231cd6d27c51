/*
 * Shows a preview of one exam paper and decides which start buttons appear. The paper id comes in
 * through an actionStart extra and is sent as request 87 from initData. A successful reply goes to
 * dealView, which fills the labels and section list and stores the question count. Button
 * visibility is set in three passes: getType, then dealLimitView, then the allowanswer check, so
 * each later pass overrides the earlier ones. The start buttons open QuestionAnswerActivity only
 * when the stored question count is non-zero, and both buttons close this screen either way.
 */
package com.briravo.zjjy.questionbank;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.questionbank.adapter.PreviewAdapter;
import com.briravo.zjjy.questionbank.bean.ExamPreviewBean;
import com.briravo.zjjy.questionbank.model.QBModel;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.widget.MarqueeTextView;
import com.torvaro.comment.widget.TextViewZj;

//题目描述
public class TopicDetailsActivity extends BaseActivity<NetPresenter, QBModel> {

    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.f_title_tv)
    MarqueeTextView fTitleTv;
    @BindView(R.id.tv_one)
    TextViewZj tvOne;
    @BindView(R.id.tv_two)
    TextViewZj tvTwo;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.one_tv)
    TextView oneTv;
    @BindView(R.id.two_tv)
    TextView twoTv;
    @BindView(R.id.three_tv)
    TextView threeTv;
    @BindView(R.id.four_tv)
    TextView fourTv;
    @BindView(R.id.five_tv)
    TextView fiveTv;
    @BindView(R.id.six_tv)
    TextView sixTv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.seven_tv)
    TextView sevenTv;
    @BindView(R.id.rl_seven)
    RelativeLayout rlSeven;
    @BindView(R.id.tv_three)
    TextViewZj tvThree;
    /**
     * getStringExtra returns null for a missing extra, so after initData these string fields can
     * be null despite their empty defaults.
     */
    private String re_title = "";
    private String re_id = "";
    /**
     * Stays 0 until a reply parses cleanly, and checkNum blocks both start buttons while it is 0.
     */
    private int questionNum = 0;
    /**
     * Only the value 1 selects the resume path; the first actionStart sends no "from" extra, so it
     * reads as 0.
     */
    private int re_from = 0;
    private String re_RecordId = "";


    private PreviewAdapter adapter;
    private int re_state;

    /**
     * Opens the screen without "from" or "recordId", so re_from is 0 and re_RecordId is null.
     */
    public static void actionStart(Context context, String
            re_title, String re_id, int
                                           state) {
        Intent starter = new Intent(context, TopicDetailsActivity.class);
        starter.putExtra("state", state);
        starter.putExtra("title", re_title);
        starter.putExtra("id", re_id);
        context.startActivity(starter);
    }


    /**
     * Passing from == 1 makes tv_one resume with reRecordId instead of starting fresh.
     */
    public static void actionStart(Context context, int from, String
            re_title, String re_id, int state, String reRecordId) {
        Intent starter = new Intent(context, TopicDetailsActivity.class);
        starter.putExtra("from", from);
        starter.putExtra("state", state);
        starter.putExtra("title", re_title);
        starter.putExtra("id", re_id);
        starter.putExtra("recordId", reRecordId);
        context.startActivity(starter);
    }


    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected QBModel initModel() {
        return new QBModel();
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        // 87 matches the request sent in initData; replies for any other code are ignored.
        switch (whichApi) {
            case 87:
                ExamPreviewBean mainBean = (ExamPreviewBean) t[0];
                // Comparing from the literal side keeps a null code from throwing and treats it as
                // a failure.
                if ("200".equals(mainBean.getCode())) {
                    dealView(mainBean.getData());
                    // The parse runs after dealView, so a non-numeric count still leaves the
                    // labels filled while questionNum keeps its previous value.
                    try {
                        questionNum = Integer.parseInt(mainBean.getData().getQuestionNumber());
                    } catch (NumberFormatException e) {
                        LogUtils.getInstance().e(e.toString());
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_details;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleRl);
        // dealView calls setNewInstance on the adapter, so the adapter must exist before any reply
        // to request 87 arrives.
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PreviewAdapter(this);
        rv.setAdapter(adapter);
    }

    @Override
    protected void initData() {

        if (getIntent() != null) {
            re_title = getIntent().getStringExtra("title");
            re_id = getIntent().getStringExtra("id");
            re_RecordId = getIntent().getStringExtra("recordId");
            re_state = getIntent().getIntExtra("state", 0);
            re_from = getIntent().getIntExtra("from", 0);
        }
        fTitleTv.setText(re_title);

        // The reply arrives in onResponse under the same code 87.
        mPresenter.getData(87, re_id);
    }

    /**
     * Runs the visibility passes in a fixed order: getType (through oneTv), then dealLimitView,
     * then allowanswer. Reordering them changes which buttons end up shown.
     */
    private void dealView(ExamPreviewBean.DataDTO data) {

        oneTv.setText(getType(data.getExamPaperType()));
        twoTv.setText(data.getProjectName());
        threeTv.setText(data.getSubjectName());
        // Unit suffixes are appended to the raw strings; for example, "20", "100" and "90" become
        // "20道", "100分" and "90分钟".
        fourTv.setText(data.getQuestionNumber() + "道");
        fiveTv.setText(data.getTotalScore() + "分");
        sixTv.setText(data.getDuration() + "分钟");

        adapter.setNewInstance(data.getExamPaperSectionList());


        dealLimitView(data);

        // Runs last, so "0" hides both start buttons and shows tvThree even when the earlier
        // passes made them visible.
        if (data.getAllowanswer().equals("0")) {
            //隐藏按钮 显示灰色按钮
            tvOne.setVisibility(View.GONE);
            tvTwo.setVisibility(View.GONE);
            tvThree.setVisibility(View.VISIBLE);


        }

    }

    /**
     * Shows the open-time row when at least one bound is set. A missing bound becomes an empty
     * line; for example, begin "a" with no end gives "a\n".
     */
    private void dealLimitView(ExamPreviewBean.DataDTO data) {
        if (!TextUtils.isEmpty(data.getOpenbegintime()) || !TextUtils.isEmpty(data.getOpenendtime())) {
            rlSeven.setVisibility(View.VISIBLE);
            sevenTv.setText((TextUtils.isEmpty(data.getOpenbegintime()) ? "" : data.getOpenbegintime()) + "\n"
                    + (TextUtils.isEmpty(data.getOpenendtime()) ? "" : data.getOpenendtime()));

        }
        // Any value other than "1" hides both start buttons and shows tvThree instead.
        if (data.getOpenTimeState().equals("1")){
            //在可做题范围内
            //判断是接着做还是从头做
            if (re_from==1){
               //接着做
                tvOne.setVisibility(View.VISIBLE);
                tvTwo.setVisibility(View.GONE);
            }else {
                tvTwo.setVisibility(View.VISIBLE);
            }

            //判断类型 如果是类型8 显示开始做题

            if (data.getExamPaperType().equals("8")) {

                tvTwo.setText("开始做题");
            }else {
                tvTwo.setText("考试模式");
            }

            // Gives tvTwo white text and a content colour from resources whenever the paper is
            // open.
            tvTwo.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvTwo.setContentColor(ContextCompat.getColor(this, R.color.c_blue_f0));

        }else {

            tvOne.setVisibility(View.GONE);
            tvTwo.setVisibility(View.GONE);
            tvThree.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Maps a type code to its label and, as a side effect, shows both tvOne and tvTwo for codes 1,
     * 2, 5, 6, 7 and 10. Code 11 shows only tvOne and relabels it. Empty input or an unlisted code
     * returns "" without touching the buttons.
     */
    private String getType(String type) {
        if (TextUtils.isEmpty(type)) return "";
        String typeStr = "";

        if (type.equals("0")) {
            typeStr = "章节练习";
        } else if (type.equals("1")) {
            tvOne.setVisibility(View.VISIBLE);
            tvTwo.setVisibility(View.VISIBLE);
            typeStr = "历年真题";
        } else if (type.equals("2")) {
            tvOne.setVisibility(View.VISIBLE);
            tvTwo.setVisibility(View.VISIBLE);
            typeStr = "模拟试卷";
        } else if (type.equals("3")) {
            typeStr = "每日一练";
        } else if (type.equals("4")) {
            typeStr = "易错题";
        } else if (type.equals("5")) {
            tvOne.setVisibility(View.VISIBLE);
            tvTwo.setVisibility(View.VISIBLE);
            typeStr = "月测试题";
        } else if (type.equals("6")) {
            tvOne.setVisibility(View.VISIBLE);
            tvTwo.setVisibility(View.VISIBLE);
            typeStr = "周测试题";
        } else if (type.equals("9")) {
            typeStr = "通关测试";
        } else if (type.equals("10")) {
            tvOne.setVisibility(View.VISIBLE);
            tvTwo.setVisibility(View.VISIBLE);
            typeStr = "课后训练";
        } else if (type.equals("7")) {
            tvOne.setVisibility(View.VISIBLE);
            tvTwo.setVisibility(View.VISIBLE);
            typeStr = "考后估分";
        }else if (type.equals("11")) {
            tvOne.setVisibility(View.VISIBLE);
            tvTwo.setVisibility(View.GONE);
            tvOne.setText("开始做题");
            typeStr = "闯关大挑战";
        }

        return typeStr;
    }

    @OnClick({R.id.tt_back_iv, R.id.tv_one, R.id.tv_two})
    public void onBindClick(View v) {
        switch (v.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;

            // When re_from is 1, uses the six-argument form with re_RecordId. Otherwise uses the
            // four-argument form with a last argument of 0, where tv_two passes 1.
            case R.id.tv_one:  //接着做
                if (checkNum()) {

                    if (re_from==1){
                        QuestionAnswerActivity.actionStart(this,1,0, re_id, 1,re_RecordId);
                    }else {
                        QuestionAnswerActivity.actionStart(this, re_state, re_id, 0);
                    }

                }
                // finish runs even when checkNum fails, so a paper with no questions closes right
                // after the toast.
                finish();
                break;
            case R.id.tv_two:  //做题
                if (checkNum()) {
                    QuestionAnswerActivity.actionStart(this, re_state, re_id, 1);
                }
                finish();
                break;
            default:
                break;
        }
    }

    private boolean checkNum() {
        if (questionNum == 0) {
            showLongToast("暂无题目");
            return false;
        }
        return true;
    }

}
