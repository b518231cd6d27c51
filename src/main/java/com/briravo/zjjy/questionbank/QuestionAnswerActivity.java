/*
 * Runs one question-bank paper session. It loads a paper through the presenter and shows one
 * AnswerFragment per question in a ViewPager2. It collects the answers and self-scores that those
 * fragments report back, and sends them when the user hands in, saves or leaves. Loading goes
 * through request 89, which yields a paper id, and then request 88, or straight to 88 when viewing
 * or restarting; onResponse builds the pager from the returned sections. Answers are written both
 * into the shared infoBean tree and into maps keyed by id, and submit() builds its payload only
 * from those maps. After hand-in, the result page returns a resultType that sets subState and
 * re-judges or reloads the questions; the bottom bar and the back handling read subState to choose
 * between next, hand-in, favourite and score-submit actions.
 */
package com.briravo.zjjy.questionbank;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.base.utils.CommonUtils;
import com.briravo.zjjy.base.utils.MyPagerHelper;
import com.briravo.zjjy.questionbank.adapter.AnswerAdapter;
import com.briravo.zjjy.questionbank.bean.InitPaperBean;
import com.briravo.zjjy.questionbank.bean.QuestionListDTO;
import com.briravo.zjjy.questionbank.bean.TopicInfoBean;
import com.briravo.zjjy.questionbank.bean.TopicSaveSuccessBean;
import com.briravo.zjjy.questionbank.model.QBModel;
import com.briravo.zjjy.questionbank.view.CheckPop;
import com.briravo.zjjy.questionbank.view.DataBaseHolder;
import com.briravo.zjjy.questionbank.view.DataHolder;
import com.briravo.zjjy.view.DialogUtils;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.StatusBarUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every presenter call passes a numeric request code, and onResponse and onError receive that same
 * code back, so each case in those switches pairs with one getData call in this class.
 */
public class QuestionAnswerActivity extends BaseActivity<NetPresenter, QBModel> {

    @BindView(R.id.vp2)
    ViewPager2 vp2;
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.tt_right_iv)
    ImageView ttRightIv;
    @BindView(R.id.title_cl)
    ConstraintLayout titleView;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.tv_one_bottom)
    TextView tvOneBottom;
    @BindView(R.id.tv_two_bottom)
    TextView tvTwoBottom;
    @BindView(R.id.tv_three_bottom)
    TextView tvThreeBottom;
    @BindView(R.id.tv_four_bottom)
    TextView tvFourBottom;
    @BindView(R.id.load_view)
    RelativeLayout loadView;

    /**
     * Updated only by the pager's onPageSelected callback, and used everywhere as the index into
     * answerAdapter and questionListDTOS.
     */
    private int currPosition = 0;//当前作答题位置

    /**
     * Set from the adapter's item count whenever the adapter is created or updated; it is also the
     * ProgressBar maximum and the denominator of the "n/max" counter.
     */
    private int maxNum = 0;//最大题数量

    private AnswerAdapter answerAdapter;
    private TopicInfoBean infoBean;
    /**
     * Kept in the same order as the fragments handed to the adapter, so an index here matches a
     * pager position; it is cleared before every rebuild because judgeAllQuestion and response 96
     * append to it.
     */
    private List<QuestionListDTO> questionListDTOS = new ArrayList<>();//记录所有题目

    /**
     * Filled by judgeAllQuestion with every question of type 3, 4, 5 or 7, and read only by
     * getScoreNeedNum.
     */
    private List<QuestionListDTO> questionList45 = new ArrayList<>();//记录需评分的题目

    /**
     * Keyed by the parent question id; submit sends each entry as a parent record with nested
     * child records.
     */
    private Map<String, List<QuestionListDTO.ChildrenBean>> answerMoreChildList = new HashMap<>();//记录作答的多层小题

    /**
     * A later answer for the same question id replaces the earlier one, so submit sends only the
     * latest choice.
     */
    private Map<String, List<String>> answerOneListMap = new HashMap<>();//记录作答的题目

    /**
     * Keyed by question id, or by child id for scores from onAnswerScoreByUser7; an empty score
     * removes the key, so size() counts only the questions that currently have a score.
     */
    private Map<String, String> answerScore4 = new HashMap<>();//记录自主评分

    private Dialog dialog = null;
    private Dialog tipsDialog = null;
    private CountDownTimer countDownTimer;
    private CheckPop checkPop;

    /**
     * Copied from the launching Intent in initData; which extras are present depends on which
     * actionStart variant was used.
     */
    private String re_id = "";
    private int re_state = 0;
    private int re_restart = 0;
    private int re_answerMode = 0;
    private int re_recordAnalysis = 0;//是否是解析用的
    private String re_initPaperId = "";
    private String re_stageRecordId = "";//专项专练的id
    private int re_from = 0;//0 其他 1专项专练

    private int dialogTypeOne = 0;
    private int dialogTypeTwo = 0;
    private int subState = 0;//是否交卷 0 未交卷 1已交卷 2已交卷 错题 3评分 完成的交卷
    /**
     * Last millisUntilFinished seen by the countdown; in answer mode 1 it is sent as
     * remainingTime.
     */
    private Long oneTime = 0L;
    /**
     * Set when the paper is first shown; submit sends now minus this value as answerTime when not
     * in answer mode 1.
     */
    private Long twoTime = 0L;
    /**
     * While true, onStop skips the automatic progress save; every exit path sets it first, so
     * leaving on purpose is not followed by a second save.
     */
    private boolean isUpPaper = false;//是否跳出

    private static final int VP_SWITCH_TIME = 16;
    private static final int FINISH_TIME = 32;
    /**
     * Holds the activity only weakly, so a delayed page-switch or finish message does not keep the
     * activity alive.
     */
    private MyHandler myHandler = new MyHandler(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_answer;
    }

    /**
     * No from or stageRecordId extras, so initData reads from as 0 and sends an empty stage id
     * with request 89 when state is 0.
     */
    public static void actionStart(Context mContext, int state, String id, int answerMode) {
        Intent intent = new Intent(mContext, QuestionAnswerActivity.class);
        intent.putExtra("state", state);
        intent.putExtra("answerMode", answerMode);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }

    /**
     * With from == 1 and state 0, initData passes stageRecordId to request 89 instead of an empty
     * string.
     */
    public static void actionStart(Context mContext, int from, int state, String id, int answerMode, String stageRecordId) {
        Intent intent = new Intent(mContext, QuestionAnswerActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("state", state);
        intent.putExtra("answerMode", answerMode);
        intent.putExtra("id", id);
        intent.putExtra("stageRecordId", stageRecordId);
        mContext.startActivity(intent);
    }

    /**
     * An analysis value of 1 turns the screen into review mode: the third button becomes a
     * favourite toggle and response 88 goes straight to judgeAllQuestion(1) instead of the
     * answering setup.
     */
    public static void actionStartAnalysis(Context mContext, int state, String id, int answerMode, int analysis) {
        Intent intent = new Intent(mContext, QuestionAnswerActivity.class);
        intent.putExtra("state", state);
        intent.putExtra("answerMode", answerMode);
        intent.putExtra("id", id);
        intent.putExtra("analysis", analysis);
        mContext.startActivity(intent);
    }

    /**
     * With restart == 1, initData skips request 89 and loads paperId directly through request 88;
     * state is not sent, so re_state stays 0.
     */
    public static void actionStart(Context mContext, String paperId, int restart, int answerMode) {
        Intent intent = new Intent(mContext, QuestionAnswerActivity.class);
        intent.putExtra("restart", restart);
        intent.putExtra("paperId", paperId);
        intent.putExtra("answerMode", answerMode);
        mContext.startActivity(intent);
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
        // Pads the title bar below the status bar.
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttRightIv.setVisibility(View.VISIBLE);
        ttRightIv.setImageResource(R.drawable.ic_title_more);
        // The more-menu stays disabled until the paper has loaded and answerAdapter exists,
        // because its click handler dereferences the adapter.
        ttRightIv.setEnabled(false);
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            re_id = getIntent().getStringExtra("id");
            re_state = getIntent().getIntExtra("state", 0);
            re_answerMode = getIntent().getIntExtra("answerMode", 0);
            re_restart = getIntent().getIntExtra("restart", 0);
            re_initPaperId = getIntent().getStringExtra("paperId");
            re_stageRecordId = getIntent().getStringExtra("stageRecordId");
            re_from = getIntent().getIntExtra("from", 0);
            re_recordAnalysis = getIntent().getIntExtra("analysis", 0);
        }

        // Answer mode 0 lets the third button reveal answers and answer mode 1 uses it for
        // hand-in; any other mode keeps the layout's own label.
        if (re_answerMode == 0) {
            tvThreeBottom.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_qb_answer_n, 0, 0);
            tvThreeBottom.setText("答案");
        } else if (re_answerMode == 1) {
            tvThreeBottom.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_qb_submit_n, 0, 0);
            tvThreeBottom.setText("交卷");
        }

        // Review mode overrides both answer-mode labels.
        if (re_recordAnalysis == 1) {
            tvThreeBottom.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_qb_store, 0, 0);
            tvThreeBottom.setText("收藏");
        }

        checkPop = new CheckPop(this, titleView);
        // restart takes precedence over state; with state 0 the paper is created through 89 first,
        // and any other state views an existing record through 88.
        if (re_restart == 1) {
            mPresenter.getData(88, re_initPaperId, re_state);
        } else {
            if (re_state == 0) {
                //初始化试卷
                if (re_from == 1) {
                    mPresenter.getData(89, re_id, re_answerMode, re_stageRecordId);
                } else {
                    mPresenter.getData(89, re_id, re_answerMode, "");
                }
            } else {
                //查看试卷
                mPresenter.getData(88, re_id, re_state);
            }
        }
    }

    @Override
    protected void initListener() {
        // Every page change updates the progress counter, the previous/next/hand-in buttons and
        // the favourite highlight together, so these three refresh methods always see the same
        // currPosition.
        vp2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currPosition = position;
                refreshProgress();
                refreshCtrlBtn();
                refreshCollect();
            }
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            // On success, request 88 is issued with the id of the newly created paper and the
            // original state; on failure the screen closes at once.
            case 89:
                InitPaperBean initPaperBean = (InitPaperBean) t[0];
                if ("200".equals(initPaperBean.getCode())) {
                    mPresenter.getData(88, initPaperBean.getData().getId(), re_state);
                } else {
                    showLongToast(initPaperBean.getMsg());
                    postNoFinish();
                }
                break;
            // Both the initial load and a restart land here; a paper with no sections shows a
            // toast and finishes after a delay.
            case 88:
                infoBean = (TopicInfoBean) t[0];
                if ("200".equals(infoBean.getCode())) {
                    if (infoBean.getData() != null && infoBean.getData().getExamPaperSectionList() != null && infoBean.getData().getExamPaperSectionList().size() != 0) {
                        // In review mode, judging builds the adapter itself, so the answering
                        // setup below is skipped.
                        if (re_recordAnalysis == 1) {
                            judgeAllQuestion(1);
                        } else {
                            List<AnswerFragment> answerFragments = new ArrayList<>();
                            for (TopicInfoBean.DataDTO.ExamPaperSectionListDTO examPaperSectionListDTO : infoBean.getData().getExamPaperSectionList()) {
                                for (QuestionListDTO questionListDTO : examPaperSectionListDTO.getQuestionList()) {
                                    questionListDTOS.add(questionListDTO);
                                    answerFragments.add(AnswerFragment.newInstance(questionListDTO));
                                }
                            }
                            answerAdapter = new AnswerAdapter(this, questionListDTOS, answerFragments);
                            vp2.setAdapter(answerAdapter);
                            maxNum = answerAdapter.getItemCount();
                            progress.setMax(maxNum);

                            // When state is 1, the pager opens at the first question whose
                            // answerState is "0" and answerResult is "2"; if none matches, it
                            // stays on the first page.
                            if (re_state == 1) {
                                for (int i = 0; i < questionListDTOS.size(); i++) {
                                    if (questionListDTOS.get(i).getAnswerState().equals("0") && questionListDTOS.get(i).getAnswerResult().equals("2")) {
                                        vp2.setCurrentItem(i, false);
                                        break;
                                    }
                                }
                            }

                            loadView.setVisibility(View.GONE);
                            ttRightIv.setEnabled(true);

                            //开始计时
                            if (re_answerMode == 1) {
                                timeDown(infoBean.getData().getRemainingTime());
                            }
                        }
                        ttTitleTv.setText(CommonUtils.getInstance().getExamType(infoBean.getData().getExamPaperType()));
                        // Starts the clock that submit later turns into answerTime.
                        twoTime = System.currentTimeMillis();
                    } else {
                        showLongToast("暂无题目");
                        postFinish();
                    }
                } else {
                    showLongToast(infoBean.getMsg());
                    postNoFinish();
                }
                break;
            // Response to submitScore: the result is stored under "paperSuccess" in
            // DataBaseHolder, and after 300 ms the result page opens with state 2. An answerMode
            // or paper type that fails to parse is passed as 0.
            case 97:
                TopicSaveSuccessBean topicSaveSuccessBean = (TopicSaveSuccessBean) t[0];
                if ("200".equals(topicSaveSuccessBean.getCode())) {
                    DataBaseHolder.getInstance().setData("paperSuccess", topicSaveSuccessBean.getData());
                    new Handler().postDelayed(()->{
                        int answerMode = 0;
                        try {
                            answerMode = Integer.parseInt(infoBean.getData().getAnswerMode());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        int examType = 0;
                        try{
                            examType = Integer.parseInt(infoBean.getData().getExamPaperType());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        //跳转结果页
                        launcherResult.launch(ResultsPageActivity.actionStart(QuestionAnswerActivity.this,
                                answerMode,
                                examType,
                                2,
                                infoBean.getData().getAllowmultianswer()));
                    }, 300);

                } else {
                    showLongToast(topicSaveSuccessBean.getMsg());
                }
                break;
            // Response to getWrongInfo after the result page asked for wrong questions only. Every
            // returned question has answerResult reset to "0" before it is shown, the existing
            // adapter gets the new fragments, and the pager returns to the first page.
            case 96:
                infoBean = (TopicInfoBean) t[0];
                if ("200".equals(infoBean.getCode())) {
                    List<AnswerFragment> answerFragments = new ArrayList<>();
                    for (TopicInfoBean.DataDTO.ExamPaperSectionListDTO examPaperSectionListDTO : infoBean.getData().getExamPaperSectionList()) {
                        for (QuestionListDTO questionListDTO : examPaperSectionListDTO.getQuestionList()) {
                            questionListDTO.setAnswerResult("0");
                            questionListDTOS.add(questionListDTO);
                            answerFragments.add(AnswerFragment.newInstance(questionListDTO));
                        }
                    }
                    answerAdapter.update(answerFragments);
                    vp2.setCurrentItem(0, false);
                    maxNum = answerAdapter.getItemCount();
                    // Set by hand here because setCurrentItem(0) may not fire onPageSelected when
                    // the pager is already on page 0.
                    numTv.setText(currPosition + 1 + "/" + maxNum);
                    progress.setMax(maxNum);
                }
                break;
            // Response to the hand-in submit(0): the result page opens after 500 ms with state 1
            // when selfScoresFlag is "1", otherwise with state 2.
            case 93:
                TopicSaveSuccessBean topicSaveSuccessBean1 = (TopicSaveSuccessBean) t[0];
                if ("200".equals(topicSaveSuccessBean1.getCode())) {
                    DataBaseHolder.getInstance().setData("paperSuccess", topicSaveSuccessBean1.getData());
                    new Handler().postDelayed(()->{
                        int answerMode1 = 0;
                        try {
                            answerMode1 = Integer.parseInt(infoBean.getData().getAnswerMode());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        int examType1 = 0;
                        try{
                            examType1 = Integer.parseInt(infoBean.getData().getExamPaperType());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        int state = 2;
                        if (!TextUtils.isEmpty(topicSaveSuccessBean1.getData().getSelfScoresFlag()) && topicSaveSuccessBean1.getData().getSelfScoresFlag().equals("1")) {
                            state = 1;
                        }
                        //跳转结果页
                        launcherResult.launch(ResultsPageActivity.actionStart(QuestionAnswerActivity.this,
                                answerMode1,
                                examType1,
                                state,
                                infoBean.getData().getAllowmultianswer()));
                    }, 500);
                } else {
                    showLongToast(topicSaveSuccessBean1.getMsg());
                }
                break;
        }
    }

    /**
     * Only a failed load (88) closes the screen; other failures just show the message.
     */
    @Override
    public void onError(int whichApi, String errorMsg) {
        if (whichApi == 88) {
            postNoFinish();
        }
        showLongToast(errorMsg);
    }

    /**
     * 结果页返回
     */
    private ActivityResultLauncher<Intent> launcherResult = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                int resultCode = result.getResultCode();
                if (infoBean != null && infoBean.getData() != null) {
                    ttTitleTv.setText(CommonUtils.getInstance().getExamType(infoBean.getData().getExamPaperType()));
                } else {
                    ttTitleTv.setText("");
                }
                if (resultCode == Activity.RESULT_OK) {
                    if (result.getData() != null) {
                        if (result.getData().getIntExtra("resultType", 0) == 0) {
                            tvThreeBottom.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_qb_store, 0, 0);
                            tvThreeBottom.setText("收藏");
                            subState = 1;
                            questionListDTOS.clear();
                            judgeAllQuestion(0);
                            cancelCountDown();
                        } else if (result.getData().getIntExtra("resultType", 0) == 1) {
                            tvThreeBottom.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_qb_store, 0, 0);
                            tvThreeBottom.setText("收藏");
                            subState = 2;
                            questionListDTOS.clear();
                            getWrongInfo(result.getData().getStringExtra("resultId"));
                            cancelCountDown();
                        } else if (result.getData().getIntExtra("resultType", 0) == 2) {
                            subState = 3;
                            questionListDTOS.clear();
                            judgeAllQuestion(2);
                            cancelCountDown();
                        }
                    }
                }
            });

    /**
     * Converts the zero-based position to one-based, e.g. position 4 of 10 shows "5/10" and a
     * progress of 5.
     */
    private void refreshProgress() {
        if (progress == null || numTv == null) return;
        progress.setProgress(currPosition + 1);
        numTv.setText(currPosition + 1 + "/" + maxNum);
    }

    /**
     * The fourth button turns into hand-in only in answer mode 0, outside review mode, while
     * unsubmitted or scoring (subState 0 or 3), and only on the last page. Otherwise it is "next"
     * and is highlighted only when a later page exists.
     */
    private void refreshCtrlBtn() {
        tvOneBottom.setSelected(currPosition > 0);
        if (re_answerMode == 0) {
            if ((subState == 3 || subState == 0) && re_recordAnalysis != 1) {
                if (currPosition == maxNum - 1) {
                    tvFourBottom.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_qb_submit_n, 0, 0);
                    tvFourBottom.setText("交卷");
                    tvFourBottom.setSelected(true);
                } else {
                    tvFourBottom.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_qb_down, 0, 0);
                    tvFourBottom.setText("下一题");
                }
            } else {
                tvFourBottom.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_qb_down, 0, 0);
                tvFourBottom.setText("下一题");
            }
        } else {
            tvFourBottom.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_qb_down, 0, 0);
            tvFourBottom.setText("下一题");
        }
        if (tvFourBottom.getText().equals("下一题")) {
            tvFourBottom.setSelected(currPosition < maxNum - 1);
        }
    }

    /**
     * Fragment点选或者确定的时候回调作答结果
     */
    public void onAnswerResultByUser(boolean isToNext, String questionType, String questionId, List<String> answers) {
        dealAnswerData(questionType, questionId, answers);
        answerOneListMap.put(questionId, answers);

        if (isToNext) {
            myHandler.removeMessages(VP_SWITCH_TIME);
            myHandler.sendEmptyMessageDelayed(VP_SWITCH_TIME, 200);
        }
    }

    /**
     * A state of "1" highlights the button only while it shows the favourite label; the open
     * more-menu is updated too, so both show the same state.
     */
    public void refreshCollectState(String state){
        if (tvThreeBottom.getText().equals("收藏")) {
            tvThreeBottom.setSelected(state.equals("1"));
        }else {
            tvThreeBottom.setSelected(false);
        }
        if (checkPop != null && checkPop.isShowing()) {
            checkPop.upCollectTv(state);
        }
    }

    /**
     * While answering in mode 0, the third button shows favourite for a question whose fragment
     * reports an answer state other than "2", and the reveal-answer action otherwise. After that,
     * the highlight follows the fragment's collect state whenever the label is favourite.
     */
    private void refreshCollect() {
        if (subState == 0 && re_answerMode == 0) {
            if (answerAdapter.getAnswerFragment(currPosition) != null && !answerAdapter.getAnswerFragment(currPosition).getAnswerResultState().equals("2")) {
                tvThreeBottom.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_qb_store, 0, 0);
                tvThreeBottom.setText("收藏");
                tvThreeBottom.setSelected(answerAdapter.getAnswerFragment(currPosition).getCollectState().equals("1"));
            } else {
                tvThreeBottom.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_qb_answer_n, 0, 0);
                tvThreeBottom.setText("答案");
                tvThreeBottom.setSelected(false);
            }
        }

        if (tvThreeBottom.getText().equals("收藏")) {
            if (answerAdapter.getAnswerFragment(currPosition) != null) {
                tvThreeBottom.setSelected(answerAdapter.getAnswerFragment(currPosition).getCollectState().equals("1"));
            }
        } else {
            tvThreeBottom.setSelected(false);
        }
    }

    /**
     * 评分为空时记为未评分 0未评分 1已评分
     */
    public void onAnswerScoreByUser(String questionType, String questionId, String score) {
        dealAnswerScoreData(questionType, questionId, score);
    }

    /**
     * Scores for child questions; unlike the top-level version, it searches the children of every
     * question in every section and ignores questionType.
     */
    public void onAnswerScoreByUser7(String questionType, String questionId, String score) {
        dealAnswerScoreData7(questionType, questionId, score);
    }

    /**
     * Stores the whole child list on the first question matching both type and id, marks that
     * question answered and records the list for submit; an unknown id changes nothing.
     */
    public void onAnswerResultByUser5(String questionType, String questionId, List<QuestionListDTO.ChildrenBean> childrenBean) {
        for (int i = 0; i < infoBean.getData().getExamPaperSectionList().size(); i++) {
            if (infoBean.getData().getExamPaperSectionList().get(i).getQuestionType().equals(questionType)) {
                for (int j = 0; j < infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().size(); j++) {
                    if (infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).getId().equals(questionId)) {
                        infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).setChildren(childrenBean);
                        infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).setAnswerState("1");
                        answerMoreChildList.put(questionId, childrenBean);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Passing true locks swiping, e.g. while a fragment handles its own drag gestures; buttons can
     * still change pages.
     */
    public void setVp2IsMove(boolean isMove) {
        vp2.setUserInputEnabled(!isMove);
    }

    /**
     * Only the first question matching both type and id is touched. For example, an empty score
     * sets scoreState "0" and drops the id from answerScore4, while "5" sets scoreState "1" and
     * stores "5".
     */
    private void dealAnswerScoreData(String questionType, String questionId, String score) {
        for (int i = 0; i < infoBean.getData().getExamPaperSectionList().size(); i++) {
            if (infoBean.getData().getExamPaperSectionList().get(i).getQuestionType().equals(questionType)) {
                for (int j = 0; j < infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().size(); j++) {
                    if (infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).getId().equals(questionId)) {
                        if (TextUtils.isEmpty(score)) {
                            infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).setScoreState("0");
                            if (answerScore4.containsKey(questionId)) {
                                answerScore4.remove(questionId);
                            }
                            return;
                        }
                        infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).setScoreState("1");
                        answerScore4.put(questionId, score);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Children must be non-null here, because every question's children are iterated.
     */
    private void dealAnswerScoreData7(String questionType, String questionId, String score) {
        for (int i = 0; i < infoBean.getData().getExamPaperSectionList().size(); i++) {
            for (int j = 0; j < infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().size(); j++) {
                for (int k = 0; k < infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).getChildren().size(); k++) {
                    if (infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).getChildren().get(k).getId().equals(questionId)) {
                        if (TextUtils.isEmpty(score)) {
                            infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).getChildren().get(k).setScoreState("0");
                            if (answerScore4.containsKey(questionId)) {
                                answerScore4.remove(questionId);
                            }
                            return;
                        }
                        infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).getChildren().get(k).setScoreState("1");
                        answerScore4.put(questionId, score);
                        return;
                    }
                }
            }
        }
    }

    /**
     * 将答题结果单独存储
     */
    private void dealAnswerData(String questionType, String questionId, List<String> list) {
        if (infoBean != null && infoBean.getData() != null && infoBean.getData().getExamPaperSectionList() != null) {
            for (int i = 0; i < infoBean.getData().getExamPaperSectionList().size(); i++) {
                if (infoBean.getData().getExamPaperSectionList().get(i).getQuestionType().equals(questionType)) {
                    for (int j = 0; j < infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().size(); j++) {
                        if (infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).getId().equals(questionId)) {
                            infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).setAnswerContent(list);
                            infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).setAnswerState("1");
                            return;
                        }
                    }
                }
            }
        }
    }



    @OnClick({R.id.tt_back_iv, R.id.tt_right_iv, R.id.tv_one_bottom, R.id.tv_two_bottom, R.id.tv_three_bottom, R.id.tv_four_bottom})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                dealBack();
                break;
            case R.id.tt_right_iv:
                // Menu item 0 sends feedback for the current question; item 1 toggles its
                // favourite, subject to the AppUtils.isCanClick(1000) check.
                if (checkPop != null) {
                    if (answerAdapter.getAnswerFragment(currPosition) != null) {
                        checkPop.show(titleView, answerAdapter.getAnswerFragment(currPosition).getCollectState(), which -> {
                            if (which == 0) {
                                answerAdapter.getAnswerFragment(currPosition).feedBack();
                            } else if (AppUtils.isCanClick(1000) && which == 1) {
                                answerAdapter.getAnswerFragment(currPosition).collectListener();
                            }
                        });
                    }
                }
                break;
            case R.id.tv_one_bottom:
                // On the first page only a toast is shown; otherwise the pager moves back one page
                // and the current fragment's nextQuestion hook is called.
                if (currPosition == 0) {
                    showLongToast("已经是第一题！");
                } else {
                    MyPagerHelper.setCurrentItem(vp2, currPosition - 1, 300);
                    if (answerAdapter.getAnswerFragment(currPosition) != null) {
                        answerAdapter.getAnswerFragment(currPosition).nextQuestion();
                    }
                }
                break;
            case R.id.tv_two_bottom:
                // The sheet reads the whole paper from DataHolder under "sheetData". isUpPaper is
                // set so that onStop, which runs while the sheet covers this screen, does not
                // auto-save; the launcher callback clears it again. The sheet receives subState,
                // or 1 in review mode.
                DataHolder.getInstance().setData("sheetData", infoBean.getData());
                isUpPaper = true;
                if (answerAdapter != null && answerAdapter.getAnswerFragment(currPosition) != null) {
                    launcher.launch(AnswerSheetActivity.actionStart(QuestionAnswerActivity.this, re_recordAnalysis != 1 ? subState : re_recordAnalysis, answerAdapter.getAnswerFragment(currPosition).getQuestionId()));
                }
                break;
            case R.id.tv_three_bottom:
                // A favourite label toggles collection. A reveal-answer label switches the button
                // to favourite and asks the fragment to show its answer in mode 0; in mode 1 the
                // button opens the hand-in dialog.
                if (tvThreeBottom.getText().equals("收藏")) {
                    if (AppUtils.isCanClick(1000) && answerAdapter.getAnswerFragment(currPosition) != null) {
                        answerAdapter.getAnswerFragment(currPosition).collectListener();
                    }
                } else {
                    if (tvThreeBottom.getText().equals("答案")) {
                        tvThreeBottom.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_qb_store, 0, 0);
                        tvThreeBottom.setText("收藏");
                        if (answerAdapter.getAnswerFragment(currPosition) != null) {
                            tvThreeBottom.setSelected(answerAdapter.getAnswerFragment(currPosition).getCollectState().equals("1"));
                        }
                    }
                    if (re_answerMode == 0) {
                        if (answerAdapter.getAnswerFragment(currPosition) != null) {
                            answerAdapter.getAnswerFragment(currPosition).answersViewListener();
                        }
                    } else if(re_answerMode == 1) {
                        dealSubmitDialog();
                    }
                }
                break;
            case R.id.tv_four_bottom:
                // On the last page, "next" only shows a toast, while the hand-in label opens the
                // submit dialog.
                if (tvFourBottom.getText().equals("下一题") && currPosition + 1 == maxNum) {
                    showLongToast("已经是最后一题！");
                } else {
                    if (tvFourBottom.getText().equals("交卷")) {
                        dealSubmitDialog();
                    } else {
                        MyPagerHelper.setCurrentItem(vp2, currPosition + 1, 300);
                    }
                }
                break;
        }
    }

    /**
     * Clears the flag set before opening the sheet, then acts on the sheet's choice: dealType 3
     * saves and finishes after a delay, and dealType 2 hands in with isUpPaper kept true.
     */
    private ActivityResultLauncher<Intent> launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                isUpPaper = false;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    if (result.getData() != null) {
                        // The sheet's buttons: 1 leaves without saving, 2 hands in, 3 saves and leaves.
                        int dealType = result.getData().getIntExtra("dealType", 0);
                        if (dealType == 1) {
                            postNoFinish();
                        } else if (dealType == 2) {
                            isUpPaper = true;
                            submit(0);
                        } else if (dealType == 3) {
                            submit(1);
                            postFinish();
                        }
                        // If the sheet returns a question id, the pager jumps straight to the
                        // matching position in questionListDTOS; an id that is not found leaves
                        // the page unchanged.
                        String id = result.getData().getStringExtra("sheetQuestionId");
                        if (!TextUtils.isEmpty(id)) {
                            for (int i = 0; i < questionListDTOS.size(); i++) {
                                if (questionListDTOS.get(i).getQuestionId().equals(id)) {
                                    vp2.setCurrentItem(i, false);
                                    break;
                                }
                            }

                        }
                    }
                }
            });

    @Override
    public void onBackPressed() {
        dealBack();
    }

    /**
     * Finishes 500 ms later through the handler, which lets a save started just before it be sent
     * first; a second call replaces the pending message instead of queuing another one.
     */
    private void postFinish() {
        isUpPaper = true;
        myHandler.removeMessages(FINISH_TIME);
        myHandler.sendEmptyMessageDelayed(FINISH_TIME, 500);
    }

    /**
     * Finishes immediately, with isUpPaper set so that onStop does not save progress on the way
     * out.
     */
    private void postNoFinish() {
        isUpPaper = true;
        finish();
    }

    /**
     * While scoring, it compares the number of given scores with the number needed, e.g. 3 needed
     * and 1 given asks about 2 unscored questions. Otherwise it counts answered questions: all
     * answered, or a paper that allows only one attempt, gives a single hand-in button; otherwise
     * the user can choose between saving for later and handing in.
     */
    private void dealSubmitDialog() {
        if (subState == 3) {
            //评分提交

            if (answerScore4.size() == getScoreNeedNum()) {
                showOneTips(true, "确定要提交所有评分？", "确定", 3);
            } else {
                showTips("你还有" + (getScoreNeedNum() - answerScore4.size()) + "道题主观题未进行评分确认提交吗？", "继续评分", "确定", 2);
            }
        } else {
            //交卷
            int realNum = getWorkNum();
            if (realNum == questionListDTOS.size()) {
                //全作答
                showOneTips(true, "所有试题已完成，确定退出做题吗？", "结束作答", 2);
            } else if (isOneTimes()) {
                showOneTips(true, "你还有" + (questionListDTOS.size() - realNum) + "道题未做，确认交卷吗？", "结束作答", 2);
            } else {
                showTips("你还有" + (questionListDTOS.size() - realNum) + "道题未做，确认交卷吗？", "下次继续", "结束作答", 1);
            }
        }
    }

    /**
     * Leaving during loading or review never prompts. While answering, nothing answered gives a
     * plain exit, and everything answered or a single-attempt paper offers hand-in; otherwise the
     * user can save for later or end the attempt. Result review states 1 and 2 leave directly, and
     * scoring state 3 prompts to submit scores.
     */
    private void dealBack() {
        if (loadView.getVisibility() == View.VISIBLE) {
            postNoFinish();
        } else if (re_recordAnalysis == 1) {
            postNoFinish();
        } else {
            if (subState == 0) {
                int realNum = getWorkNum();
                if ((answerOneListMap.size() + answerMoreChildList.size()) == 0 && realNum == 0) {
                    showOneTips(true, "确定要退出做题吗？", "结束作答", 1);
                } else if (realNum == questionListDTOS.size()) {
                    //全作答
                    showOneTips(true, "所有试题已完成，确定退出做题吗？", "结束作答", 2);
                } else if (isOneTimes()) {
                    showOneTips(true, "你还有" + (questionListDTOS.size() - realNum) + "道题未做，确认交卷吗？", "结束作答", 2);
                } else {
                    showTips("将为您自动保存做题进度，确定退出做题吗？", "下次继续", "结束作答", 1);
                }
            } else if (subState == 1 || subState == 2) {
                postNoFinish();
            } else if (subState == 3) {
                //评分提交

                if (answerScore4.size() == getScoreNeedNum()) {
                    showOneTips(true, "确定要提交所有评分？", "确定", 3);
                } else {
                    showTips("你还有" + (getScoreNeedNum() - answerScore4.size()) + "道题主观题未进行评分确认提交吗？", "继续评分", "确定", 2);
                }
            }
        }
    }

    /**
     * The right button runs okClick, which hands in for type 1 and submits scores for type 2. The
     * left button runs cancel, which for type 1 saves progress and then finishes after the delay;
     * for type 2 it only closes the dialog so scoring can continue.
     */
    private void showTips(String tipsStr, String leftStr, String rightStr, int dialogType) {
        dialog = DialogUtils.showConfirmDialogCanClose(this, R.layout.dialog_confirm_close, tipsStr, leftStr, rightStr, new DialogUtils.ConfirmClick() {
            @Override
            public void okClick() {
                isUpPaper = true;
                if (dialogType == 1) {
                    //确定：结束作答  取消：下次继续
                    if (AppUtils.isCanClick(1000)) {
                        submit(0);
                    }
                } else if (dialogType == 2) {
                    if (AppUtils.isCanClick(1000)) {
                        submitScore();
                    }
                }
            }

            @Override
            public void cancel() {
                if (dialogType == 1) {
                    //确定：结束作答  取消：下次继续
                    if (AppUtils.isCanClick(1000)) {
                        submit(1);
                    }
                    postFinish();
                }
            }
        });
    }

    //判题：客观题比对答案 "1"正确 "0"错误，主观题标记为 "3" 待评分
    public void judgeAllQuestion(int fromState) {
        List<AnswerFragment> isUserAnswerFragmentList = new ArrayList<>();
        for (int i = 0; i < infoBean.getData().getExamPaperSectionList().size(); i++) {
            for (int j = 0; j < infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().size(); j++) {
                if (Integer.parseInt(infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).getQuestionType()) < 3 || infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).getQuestionType().equals("6")) {
                    if (AppUtils.getInstance().listValueIsEqual(infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).getAnswerContent(), infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).getAnswer())) {
                        infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).setAnswerResult("1");
                    } else {
                        infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).setAnswerResult("0");
                    }
                } else {
                    if ("4".equals(infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).getQuestionType()) || "3".equals(infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).getQuestionType())) {
                        infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).setAnswerResult("3");
                        infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).setGoScore(fromState == 2 ? "1" : "0");
                        questionList45.add(infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j));
                    } else if ("5".equals(infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).getQuestionType()) ||
                            "7".equals(infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).getQuestionType())) {
                        infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).setAnswerResult("3");
                        infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).setGoScore(fromState == 2 ? "1" : "0");
                        for (int k = 0; k < infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).getChildren().size(); k++) {
                            infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).getChildren().get(k).setAnswerResult("3");
                            infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).getChildren().get(k).setAnswerResult("3");
                        }
                        questionList45.add(infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j));
                    }
                }
                questionListDTOS.add(infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j));
                isUserAnswerFragmentList.add(AnswerFragment.newInstance(infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j)));
            }
        }

        // Review mode has no adapter yet, so one is created here; the other callers already built
        // one in response 88 and only swap in the new fragments.
        if (re_recordAnalysis == 1) {
            answerAdapter = new AnswerAdapter(this, questionListDTOS, isUserAnswerFragmentList);
            vp2.setAdapter(answerAdapter);

            loadView.setVisibility(View.GONE);
            ttRightIv.setEnabled(true);
        } else {
            answerAdapter.update(isUserAnswerFragmentList);
            // When scoring, the pager opens at the first question with goScore "1" and scoreState
            // "0"; if none matches, the page does not change.
            if (fromState == 2) {
                for (int i = 0; i < questionListDTOS.size(); i++) {
                    if (!TextUtils.isEmpty(questionListDTOS.get(i).getGoScore()) && questionListDTOS.get(i).getGoScore().equals("1") && !TextUtils.isEmpty(questionListDTOS.get(i).getScoreState()) && questionListDTOS.get(i).getScoreState().equals("0")) {
                        vp2.setCurrentItem(i, false);
                        break;
                    }
                }
            } else {
                vp2.setCurrentItem(0, false);
            }
        }
        maxNum = answerAdapter.getItemCount();
        progress.setMax(maxNum);
    }


    /**
     * The response arrives as request 96 in onResponse.
     */
    private void getWrongInfo(String id){
        mPresenter.getData(96, id, re_state);
    }

    /**
     * 0 交卷提交 1保存试题进度
     */
    private void submit(int fromType) {
        if (infoBean != null && infoBean.getData() != null) {
            Map<String, Object> map = new HashMap<>();
            List<Map<String, Object>> maps = new ArrayList<>();

            for (String strQuestionId : answerOneListMap.keySet()) {
                Map<String, Object> mapOne = new HashMap<>();
                mapOne.put("answerContent", new Gson().toJson(answerOneListMap.get(strQuestionId)));
                mapOne.put("answerQuestionRecordId", strQuestionId);
                maps.add(mapOne);
            }
            for (String strQuestionId : answerMoreChildList.keySet()) {
                Map<String, Object> mapOne = new HashMap<>();
                mapOne.put("answerQuestionRecordId", strQuestionId);
                List<Map<String, Object>> mapChildren = new ArrayList<>();
                for (QuestionListDTO.ChildrenBean bean : answerMoreChildList.get(strQuestionId)) {
                    Map<String, Object> mapChildOne = new HashMap<>();
                    if (bean.getAnswerContent() != null && bean.getAnswerContent().size() > 0) {
                        mapChildOne.put("answerQuestionRecordId", bean.getId());
                        mapChildOne.put("answerContent", new Gson().toJson(bean.getAnswerContent()));
                        mapChildren.add(mapChildOne);
                    }
                }
                mapOne.put("saveChildrenPaperRecordDTOList", mapChildren);
                maps.add(mapOne);
            }

            map.put("savePaperRecordDTOList", maps);
            map.put("id", infoBean.getData().getId());
            if (re_answerMode == 1) {
                // In timed mode the server gets the remaining time from the last countdown tick;
                // otherwise it gets the elapsed milliseconds since the paper was shown.
                map.put("remainingTime", oneTime);
            } else {
                map.put("answerTime", System.currentTimeMillis() - twoTime);
            }

            if (fromType == 0) {
                mPresenter.getData(93, map);
            } else if (fromType == 1) {
                List<Map<String, Object>> listMap = (List<Map<String, Object>>) map.get("savePaperRecordDTOList");
                if (listMap != null && listMap.size() > 0) {
                    mPresenter.getData(94, map);
                }
            }
        }
    }

    /**
     * 提交自主评分
     */
    private void submitScore() {
        Map<String, Object> map = new HashMap<>();
        List<Map<String, Object>> maps = new ArrayList<>();

        for (String strQuestionId : answerScore4.keySet()) {
            Map<String, Object> mapOne = new HashMap<>();
            mapOne.put("answerScore", answerScore4.get(strQuestionId));
            mapOne.put("id", strQuestionId);
            maps.add(mapOne);
        }

        map.put("selfScoresQuestionRecordDTOList", maps);
        map.put("id", infoBean.getData().getId());
        LogUtils.getInstance().d("submitScore---" + new Gson().toJson(map));
        mPresenter.getData(97, map);
    }

    /**
     * A question counts as done when answerState is "1", or when answerResult is non-empty and not
     * "2". For example, 10 questions with 6 answered give 6, and dealBack then reports 4 left.
     */
    private int getWorkNum() {
        List<QuestionListDTO> listDTOList = new ArrayList<>();
        if (infoBean != null && infoBean.getData() != null && infoBean.getData().getExamPaperSectionList() != null) {
            for (TopicInfoBean.DataDTO.ExamPaperSectionListDTO examPaperSectionListDTO : infoBean.getData().getExamPaperSectionList()) {
                for (QuestionListDTO questionListDTO : examPaperSectionListDTO.getQuestionList()) {
                    if ((!TextUtils.isEmpty(questionListDTO.getAnswerState()) && questionListDTO.getAnswerState().equals("1")) || (!TextUtils.isEmpty(questionListDTO.getAnswerResult()) && !questionListDTO.getAnswerResult().equals("2"))) {
                        listDTOList.add(questionListDTO);
                    }
                }
            }
        }
        return listDTOList.size();
    }

    /**
     * Any remaining time that fails to parse, or is exactly 0, starts no timer, so the title keeps
     * the exam name.
     */
    private void timeDown(String time) {
        Long ms = 0L;
        try {
            ms = Long.parseLong(time);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        if (ms == 0) return;

        countDownTimer = new CountDownTimer(ms, 1000) {
            //millisUntilFinished 毫秒数
            @Override
            public void onTick(long millisUntilFinished) {
                String hh,mm,ss;
                // Example: 3,723,000 ms gives 1 hour, 2 minutes and 3 seconds, shown as "01:02:03"
                // after single digits are padded with a zero.
                long hour = millisUntilFinished / (1000 * 60 * 60);//计算差多少小时
                long min = millisUntilFinished % (1000 * 60 * 60) / (1000 * 60);//计算差多少分钟
                long sec = millisUntilFinished % (1000 * 60 * 60) % (1000 * 60) / 1000;//计算差多少秒
                hh = String.valueOf(hour);
                if (hh.length() == 1) hh = '0' + hh;
                mm = String.valueOf(min);
                if (mm.length() == 1) mm = '0' + mm;
                ss = String.valueOf(sec);
                if (ss.length() == 1) ss = '0' + ss;
                oneTime = millisUntilFinished;
                if (ttTitleTv != null) {
                    ttTitleTv.setText("倒计时" + hh + ":" + mm + ":" + ss);
                }
            }

            //倒计时结束
            @Override
            public void onFinish() {
                if (ttTitleTv != null) {
                    ttTitleTv.setText("考试已结束");
                    showOneTips(false, "考试时间已结束", "交卷", 2);
                }
            }
        }.start();
    }

    /**
     * Closes the popup so it does not stay attached to a window that is leaving the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (checkPop != null && checkPop.isShowing()) {
            checkPop.dismiss();
        }
    }

    /**
     * True only when allowmultianswer is exactly "0"; a missing or empty value counts as multiple
     * attempts allowed.
     */
    private boolean isOneTimes(){
        return infoBean != null && infoBean.getData() != null && !TextUtils.isEmpty(infoBean.getData().getAllowmultianswer()) && infoBean.getData().getAllowmultianswer().equals("0");
    }

    /**
     * Number of scores expected: one per question, or one per text child (type 3 or 4) for
     * type 7 questions.
     */
    private int getScoreNeedNum() {
        // Example: questionList45 holding one type 4 question and one type 7 question whose
        // children have types 3, 1 and 4 gives 1 + 2 = 3.
        int num = 0;
        for (QuestionListDTO dto : questionList45) {
            if ("7".equals(dto.getQuestionType())) {
                for (QuestionListDTO.ChildrenBean child : dto.getChildren()) {
                    if ("3".equals(child.getQuestionType()) || "4".equals(child.getQuestionType())) {
                        num++;
                    }
                }
            } else {
                num++;
            }
        }
        return num;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Auto-saves progress whenever the screen is hidden without a deliberate exit, but never
        // for single-attempt papers.
        if (!isOneTimes() && !isUpPaper) {
            submit(1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that its callbacks no longer update the title or open the time-up
        // dialog after the activity is gone.
        cancelCountDown();
    }
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /***
     * 单按钮提示弹窗
     * @param isBaseDialog 弹窗是否可取消
     * @param dialogType 弹窗类型 1退出 2交卷 3提交评分
     */
    public void showOneTips(boolean isBaseDialog, String tipsStr, String buttonStr, int dialogType) {
        tipsDialog = DialogUtils.showConfirmOneDialog(this, isBaseDialog, R.layout.dialog_confirm_one, tipsStr, buttonStr, new DialogUtils.ConfirmClick() {
            @Override
            public void okClick() {
                isUpPaper = true;
                if (dialogType == 1) {
                    postNoFinish();
                } else if (dialogType == 2) {
                    //交卷 结果页
                    if (AppUtils.isCanClick(1000)) {
                        submit(0);
                    }
                } else if (dialogType == 3) {
                    //评分
                    submitScore();
                }
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * VP_SWITCH_TIME advances the pager by one page from the current position, and only while the
     * activity is still referenced; FINISH_TIME closes it.
     */
    private static class MyHandler extends Handler {
        WeakReference<QuestionAnswerActivity> mActivity;

        public MyHandler(QuestionAnswerActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case VP_SWITCH_TIME:
                    if (mActivity.get() != null) {
                        MyPagerHelper.setCurrentItem(mActivity.get().vp2, mActivity.get().currPosition + 1, 300);
                    }
                    break;
                case FINISH_TIME:
                    mActivity.get().finish();
                    break;
            }
        }
    }
}
