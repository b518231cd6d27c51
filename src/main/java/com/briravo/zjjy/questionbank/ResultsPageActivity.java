/*
 * Shows the score sheet for a submitted paper. The result object comes from the shared
 * DataBaseHolder under the key "paperSuccess", not from the intent. Intent extras set the display
 * mode: the score ring and the per-category list show either scores or question counts, chosen by
 * pageType. The button labels set in initData also decide what onBindClick does. A click either
 * returns a resultType to the caller through setResult, or closes the answering screens and
 * restarts the same paper.
 */
package com.briravo.zjjy.questionbank;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.questionbank.adapter.ResultsPageAdapter;
import com.briravo.zjjy.questionbank.bean.TopicSaveSuccessBean;
import com.briravo.zjjy.questionbank.model.QBModel;
import com.briravo.zjjy.questionbank.view.DataBaseHolder;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.widget.CircleProgress;
import com.torvaro.comment.widget.TextViewZj;

import java.util.ArrayList;

public class ResultsPageActivity extends BaseActivity<NetPresenter, QBModel> {
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.circle_progress)
    CircleProgress circleProgress;
    @BindView(R.id.sum_tv)
    TextView sumTv;
    @BindView(R.id.right_num_tv)
    TextView rightNumTv;
    @BindView(R.id.wrong_num_tv)
    TextView wrongNumTv;
    @BindView(R.id.tips_tv)
    TextView tipsTv;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextViewZj tvTwo;
    @BindView(R.id.tv_three)
    TextViewZj tvThree;
    @BindView(R.id.tv_type_three)
    TextView tvTypeThree;
    @BindView(R.id.rv)
    RecyclerView rv;
    private int re_mode = 0;  //0,交卷返回列表 1，岗位试题，看解析
    private int re_pageType = 0;  //0,章节练习（初级计量员，一级注册计量师-强检项目）1，模拟测试 2，特种设备检验师
    //3，技能鉴定 4，模拟测试 -- 全真试题
    //5，模拟测试 -- 历年考卷
    //6，模拟测试 -- 能力检测及练习
    //7，模拟测试 -- 技能鉴定及考试
    //9，模拟测试 -- 注册计量师
    //10，模拟测试 -- 特种设备
    private int re_ping = 0; //1  主观题  2 客观题
    private int re_from = -1; //是否 从自主
    private String re_allowmultianswer = "";  //多选的 是否部分给分  1是

    private ResultsPageAdapter resultsPageAdapter;
    /**
     * Result object for the paper; it stays null if the holder has nothing under "paperSuccess"
     * after the retry in initData.
     */
    private TopicSaveSuccessBean.DataDTO re_data;

    public ResultsPageActivity() {
    }

    /**
     * The back icon, the two analysis buttons and the retake button all route here.
     */
    @OnClick({R.id.tt_back_iv, R.id.tv_one, R.id.tv_two, R.id.tv_three})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                // Asks the app manager to close both answering screens before this one, so back
                // does not return to an already submitted paper.
                ActivityUtils.getAppManager().finishActivity(QuestionAnswerActivity.class);
                ActivityUtils.getAppManager().finishActivity(TopicDetailsActivity.class);
                finish();
                break;
            case R.id.tv_one:
                //全部解析或错题解析
                Intent intent = new Intent();
                // Branches on the label text that initData wrote, so changing a label string there
                // silently changes which branch runs here.
                if (tvOne.getText().equals("错题解析")) {
                    //判断是不是有错题
                    if (re_data.getAnswerCorrectNumber().equals(re_data.getQuestionNumber())) {
                        showLongToast("恭喜您，所有题目均已答对！");
                    } else {
                        // resultType 1 asks the caller for wrong-answer analysis and carries the
                        // result id; the caller receives it only if it started this screen for a
                        // result.
                        intent.putExtra("resultType", 1);
                        intent.putExtra("resultId", re_data.getId());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else if (tvOne.getText().equals("全部解析")) {
                    intent.putExtra("resultType", 0);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.tv_two://全部解析或自主评分
                Intent intent1 = new Intent();
                // If the label matches neither string, RESULT_OK is still returned, but the intent
                // has no resultType.
                if (tvTwo.getText().equals("自主评分")) {
                    intent1.putExtra("resultType", 2);
                } else if (tvTwo.getText().equals("全部解析")) {
                    intent1.putExtra("resultType", 0);
                }
                setResult(RESULT_OK, intent1);
                finish();

                break;
            case R.id.tv_three:
                // initData may have returned early with no data; without this guard the retake
                // branch would dereference null.
                if (re_data == null) {
                    break;
                }
                ActivityUtils.getAppManager().finishActivity(QuestionAnswerActivity.class);
                //重新答题
                if (re_pageType == 1 || re_pageType == 2) {
                    TopicDetailsActivity.actionStart(ResultsPageActivity.this, re_data.getTitle(), re_data.getExamPaperId(), 0);
                } else {
                    QuestionAnswerActivity.actionStart(ResultsPageActivity.this, 0, re_data.getExamPaperId(), 0);
                }
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_results_page;
    }

    /**
     * Builds the intent without starting it, and leaves out "from", so re_from falls back to -1;
     * the caller chooses how to start it.
     */
    public static Intent actionStart(Context context, int state, int pageType, int ping, String allowmultianswer) {
        Intent intent = new Intent(context, ResultsPageActivity.class);
        intent.putExtra("state", state);//是否返回列表0，还是 岗位
        intent.putExtra("pageType", pageType);
        intent.putExtra("ping", ping);
        intent.putExtra("allowmultianswer", allowmultianswer);
        return intent;
    }

    /**
     * 从列表进入
     *
     * @param context
     * @param state
     * @param pageType
     * @param ping
     * @param from
     * @param allowmultianswer
     */
    public static void actionStartFromList(Context context, int state, int pageType, int ping, int from, String allowmultianswer) {
        // Starts the screen with plain startActivity, so any setResult call in onBindClick has no
        // receiver on this path.
        Intent intent = new Intent(context, ResultsPageActivity.class);
        intent.putExtra("state", state);//是否返回列表0，还是 岗位
        intent.putExtra("pageType", pageType);
        intent.putExtra("ping", ping);
        intent.putExtra("from", from);
        intent.putExtra("allowmultianswer", allowmultianswer);
        context.startActivity(intent);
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
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleRl);
        ttTitleTv.setText("成绩单");
        // Fetches the result here as well as in initData, so the data is picked up wherever the
        // holder already has it.
        re_data = (TopicSaveSuccessBean.DataDTO) DataBaseHolder.getInstance().getData("paperSuccess");
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            // Missing extras fall back to 0, or -1 for "from"; a missing allowmultianswer gives
            // null.
            re_mode = getIntent().getIntExtra("state", 0);
            re_pageType = getIntent().getIntExtra("pageType", 0);
            re_ping = getIntent().getIntExtra("ping", 0);
            re_from = getIntent().getIntExtra("from", -1);
            re_allowmultianswer = getIntent().getStringExtra("allowmultianswer");
        }
        // A single retry after 200 ms, in case the holder has not yet received the submitted
        // result.
        if (re_data == null) {//如果为空，睡200毫秒，再重新获取
            try{
                Thread.sleep(200);
            }catch(InterruptedException e){
                e.printStackTrace();
            }
            re_data = (TopicSaveSuccessBean.DataDTO) DataBaseHolder.getInstance().getData("paperSuccess");
        }
        // With no data, the views keep their layout defaults and no adapter is attached.
        if (re_data == null) {//如果还是空的
            return;
        }

        //错题数 = 总数-对的-第4类题-第5类题
        rv.setLayoutManager(new LinearLayoutManager(this));
        //拿到各个数据
        sumTv.setText(re_data.getQuestionNumber() + "");
        rightNumTv.setText(re_data.getAnswerCorrectNumber() + "");
        int mWrong_num = 0;
        try {
            // For example, 20 questions, 12 correct and type counts of 3 and 2 give 20-12-3-2 = 3.
            // A null or non-numeric string, or a type list shorter than six entries, is caught and
            // leaves 0.
            mWrong_num = Integer.parseInt(re_data.getQuestionNumber()) - Integer.parseInt(re_data.getAnswerCorrectNumber()) - Integer.parseInt(re_data.getTypeQuestionNumbers().get(4)) - Integer.parseInt(re_data.getTypeQuestionNumbers().get(5));
        } catch (Exception e) {
            e.printStackTrace();
        }
        wrongNumTv.setText(String.valueOf(mWrong_num));
        //处理环形的最大和最小
        if (re_pageType == 1 || re_pageType == 11 || re_pageType == 2 || (re_pageType >= 5 && re_pageType <= 7)) {   //按分数显示
            circleProgress.setMaxValue(Float.parseFloat(re_data.getTotalScore()));
            circleProgress.setValue(Float.parseFloat(re_data.getAnswerScore()));
            // A ping of 1 shows the tip and offers self scoring, and a ping of 2 offers
            // wrong-answer analysis. Any other value leaves the labels as the layout sets them.
            if (re_ping == 1) {            //根据主观题的值，改变按钮
                tipsTv.setVisibility(View.VISIBLE);
                tvOne.setText("全部解析");
                tvTwo.setText("自主评分");
            } else if (re_ping == 2) {
                tipsTv.setVisibility(View.GONE);
                tvOne.setText("错题解析");
                tvTwo.setText("全部解析");
            }
        } else {  //按题数显示
            // Count mode: null counts read as "0", so with missing data the ring shows 0 of 0 and
            // does not throw.
            circleProgress.setMaxValue(Float.parseFloat(re_data.getQuestionNumber() == null ? "0" : re_data.getQuestionNumber()));
            circleProgress.setValue(Float.parseFloat(re_data.getAnswerCorrectNumber() == null ? "0" : re_data.getAnswerCorrectNumber()));
            tipsTv.setVisibility(View.GONE);
            circleProgress.setHint("题");
            circleProgress.setUnit("答对");
            tvOne.setText("错题解析");
            tvTwo.setText("全部解析");
        }

        // Hides the retake button for page type 9 when allowmultianswer is "0"; this check expects
        // the extra to be present.
        if (re_pageType == 9 && re_allowmultianswer.equals("0")) {   //多选的  不允许部分给分
            tvThree.setVisibility(View.GONE);
        }

        dealNum();
    }

    /**
     * Runs only after initData has checked that re_data is set. Adapter mode 1 lists per-category
     * scores, mode 2 lists per-category question totals, and the column header is changed to
     * match.
     */
    private void dealNum() {
        new ArrayList<>();
        if (re_pageType == 1 || re_pageType == 11 || re_pageType == 2 || (re_pageType >= 5 && re_pageType <= 7)) {   //按分数显示
            tvTypeThree.setText("得分量");
            resultsPageAdapter = new ResultsPageAdapter(this, 1);
        } else {
            tvTypeThree.setText("总题量");
            resultsPageAdapter = new ResultsPageAdapter(this, 2);
        }
        rv.setAdapter(resultsPageAdapter);
        resultsPageAdapter.setNewInstance(re_data.getAnswerRecordQCStatsList());
    }

    /**
     * No request is issued from this screen, so both network callbacks are left empty.
     */
    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    @Override
    public void onResponse(int whichApi, Object[] request) {

    }

    //返回时退出答题界面
    @Override
    public void onBackPressed() {
        ActivityUtils.getAppManager().finishActivity(QuestionAnswerActivity.class);
        finish();
    }
}
