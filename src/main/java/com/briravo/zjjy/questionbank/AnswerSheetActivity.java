/*
 * Shows the answer sheet for a paper of questions and sends the user's choice back to the calling
 * screen as an activity result. The paper data arrives through the DataHolder singleton under the
 * key sheetData, while the intent carries only style and questionId. initData flattens every
 * section's questions into one list, counts the answered ones, and fills either a sectioned list
 * or a five-column grid depending on the paper type. initListener then attaches a click handler to
 * whichever adapter was built. Every exit either finishes with RESULT_OK plus a sheetQuestionId or
 * dealType extra, or finishes without a result.
 */
package com.briravo.zjjy.questionbank;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.questionbank.adapter.SheetOneAdapter;
import com.briravo.zjjy.questionbank.adapter.SheetTwoAdapter;
import com.briravo.zjjy.questionbank.bean.QuestionListDTO;
import com.briravo.zjjy.questionbank.bean.TopicInfoBean;
import com.briravo.zjjy.questionbank.model.QBModel;
import com.briravo.zjjy.questionbank.view.DataHolder;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.widget.TextViewZj;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题卡界面
 */
public class AnswerSheetActivity extends BaseActivity<NetPresenter, QBModel> {
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.title_top)
    ConstraintLayout titleView;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_one)
    TextViewZj tvOne;
    @BindView(R.id.tv_two)
    TextViewZj tvTwo;
    @BindView(R.id.btn_two_ll)
    LinearLayout btnTwoLl;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.bottom_ll)
    LinearLayout bottomLl;
    @BindView(R.id.tv_now)
    TextView tvNow;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_wrong)
    TextView tvWrong;


    private TopicInfoBean.DataDTO re_data;
    /**
     * Every question of every section, in section order. It feeds the grid and the answered-count
     * comparison.
     */
    private List<QuestionListDTO> questionListDTOS = new ArrayList<>();
    /**
     * Subset of questionListDTOS whose answerState equals "1". Its size decides which bottom
     * buttons show and what tv_three does.
     */
    private List<QuestionListDTO> hasWork = new ArrayList<>();
    private SheetOneAdapter oneAdapter;
    private SheetTwoAdapter twoAdapter;
    private int re_style=0;
    private String re_questionId="";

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

    }

    @Override
    public void onError(int whichApi, String errorMsg) {
    }

    /**
     * The paper itself is not in the intent. The caller has to put the TopicInfoBean.DataDTO into
     * DataHolder under sheetData before starting, or the sheet shows an empty grid.
     */
    public static Intent actionStart(Context context,int style,String questionId) {
        Intent intent = new Intent(context, AnswerSheetActivity.class);
        intent.putExtra("style",style);
        intent.putExtra("questionId",questionId);
        return intent;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("答题卡");

    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            re_data = (TopicInfoBean.DataDTO) DataHolder.getInstance().getData("sheetData");
            re_style=getIntent().getIntExtra("style",0);
            re_questionId=getIntent().getStringExtra("questionId");
        }
        // Covers the case where getIntent() returned null and the block above was skipped.
        if (re_data==null){
            re_data = (TopicInfoBean.DataDTO) DataHolder.getInstance().getData("sheetData");
        }

        if (re_data != null && re_data.getExamPaperSectionList() != null) {
            for (TopicInfoBean.DataDTO.ExamPaperSectionListDTO listDTO : re_data.getExamPaperSectionList()) {
                questionListDTOS.addAll(listDTO.getQuestionList());
                for (QuestionListDTO questionListDTO : listDTO.getQuestionList()) {
                    // TextUtils.isEmpty keeps equals from running on a null state. Any value other
                    // than "1" counts as unanswered.
                    if (!TextUtils.isEmpty(questionListDTO.getAnswerState()) && questionListDTO.getAnswerState().equals("1")) {
                        hasWork.add(questionListDTO);
                    }
                }
            }
        }

        if (isExamType()) {
            rv.setLayoutManager(new LinearLayoutManager(this));

            // Only answer mode "1" with style 0 hides the right and wrong counters, shows tvNow
            // and hands the current questionId to the adapter. Every other combination passes an
            // empty id.
            if (re_data.getAnswerMode().equals("1") && re_style==0){
                tvRight.setVisibility(View.GONE);
                tvWrong.setVisibility(View.GONE);
                tvNow.setVisibility(View.VISIBLE);
                oneAdapter = new SheetOneAdapter(this,re_questionId);
            }else {
                oneAdapter = new SheetOneAdapter(this,"");
            }
            rv.setAdapter(oneAdapter);
            oneAdapter.setNewInstance(re_data.getExamPaperSectionList());
            // tvThree shows when all questions or none are answered, and the two-button row shows
            // otherwise. For example, 10 questions with 10 or 0 answered show tvThree, while 4
            // answered show btnTwoLl.
            if (questionListDTOS.size() == hasWork.size()||hasWork.size() == 0) {
                tvThree.setVisibility(View.VISIBLE);
            } else {
                btnTwoLl.setVisibility(View.VISIBLE);
            }
        } else {
            // Non-exam paper types, and the case of no data at all, show the flat question list
            // five per row without section grouping.
            rv.setLayoutManager(new GridLayoutManager(this, 5));
            twoAdapter = new SheetTwoAdapter(this,"");
            rv.setAdapter(twoAdapter);
            twoAdapter.setNewInstance(questionListDTOS);
        }

    }

    /**
     * True only for paper types "1", "2", "5" and "6", and false when no data was found.
     */
    private boolean isExamType() {
        if (re_data == null) return false;
        if ((re_data.getExamPaperType().equals("1") || re_data.getExamPaperType().equals("2") ||
                re_data.getExamPaperType().equals("5") || re_data.getExamPaperType().equals("6"))) {
            return true;
        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer_sheet;
    }

    /**
     * Must run after initData, because it uses the adapter created there for the same isExamType
     * branch. The other adapter field is still null.
     */
    @Override
    protected void initListener() {
        if (isExamType()) {
            oneAdapter.setOnSheetClickListener((secPos, questionId) -> {
                Intent intent = new Intent();
                intent.putExtra("sheetQuestionId", questionId);
                setResult(RESULT_OK, intent);
                AnswerSheetActivity.this.finish();
            });
        } else {
            twoAdapter.setOnItemClickListener((adapter, view, position) -> {
                QuestionListDTO data = (QuestionListDTO) adapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("sheetQuestionId", data.getQuestionId());
                setResult(RESULT_OK, intent);
                finish();
            });
        }
    }

    @OnClick({R.id.tt_back_iv, R.id.tv_one, R.id.tv_two, R.id.tv_three})
    public void onBindClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.tv_one:
                intent = new Intent();
                intent.putExtra("dealType", 1);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_two:
                intent = new Intent();
                intent.putExtra("dealType", 3);
                setResult(RESULT_OK, intent);
                finish();
                break;
            // With nothing answered, this button closes QuestionAnswerActivity through the app
            // manager and returns no result. Otherwise it reports dealType 2 to the caller.
            case R.id.tv_three:
                if (hasWork.size() == 0){
                    ActivityUtils.getAppManager().finishActivity(QuestionAnswerActivity.class);
                }else {
                    intent = new Intent();
                    intent.putExtra("dealType", 2);
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
        }
    }
}
