/*
 * Runs a paged review of wrong or collected questions. initData picks a first request from the
 * launch extras, and onResponse flattens the returned sections into questionListDTOS and builds
 * one fragment per question in the ViewPager2. Each page change refreshes the progress bar and the
 * bottom buttons. Fragments report answers through the public onAnswerResultByUser methods, which
 * mark the question answered and fill answerOneListMap or answerMoreChildList; submit turns both
 * maps into one request body, sent as request 93 (submit) or 94 (save). isUpPaper is shared by the
 * exit paths: once one of them sets it, onStop no longer saves. Delayed page moves and finishes go
 * through MyHandler, and the answer-sheet screen returns its choice through launcher.
 */
package com.briravo.zjjy.questionbank;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.base.utils.MyPagerHelper;
import com.briravo.zjjy.questionbank.adapter.AnswerWrongOrCollectAdapter;
import com.briravo.zjjy.questionbank.bean.InitPaperBean;
import com.briravo.zjjy.questionbank.bean.QuestionListDTO;
import com.briravo.zjjy.questionbank.bean.TopicInfoBean;
import com.briravo.zjjy.questionbank.model.QBModel;
import com.briravo.zjjy.questionbank.view.CheckPop;
import com.briravo.zjjy.questionbank.view.DataHolder;
import com.briravo.zjjy.view.DialogUtils;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.StatusBarUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every request goes through mPresenter.getData with a numeric id, and onResponse switches on
 * those same ids (89, 129, 134) to tell the replies apart.
 */
public class QuestionWrongOrSelectActivity extends BaseActivity<NetPresenter, QBModel> {
    @BindView(R.id.vp2) ViewPager2 vp2;
    @BindView(R.id.load_view) RelativeLayout loadView;
    @BindView(R.id.progress) ProgressBar progress;
    @BindView(R.id.num_tv) TextView numTv;

    @BindView(R.id.tt_back_iv) ImageView ttBackIv;
    @BindView(R.id.tt_title_tv) TextView ttTitleTv;
    @BindView(R.id.tt_right_iv) ImageView ttRightIv;
    @BindView(R.id.tv_one_bottom) TextView tvOneBottom;
    @BindView(R.id.tv_two_bottom) TextView tvTwoBottom;
    @BindView(R.id.tv_three_bottom) TextView tvThreeBottom;
    @BindView(R.id.tv_four_bottom) TextView tvFourBottom;
    @BindView(R.id.title_cl) ConstraintLayout titleView;

    /**
     * Created in initData, shown from the title's right icon and dismissed in onPause.
     */
    private CheckPop checkPop;
    /**
     * Changed only in onPageSelected, and used as the index into both questionListDTOS and the
     * adapter's fragments.
     */
    private int currPosition = 0;
    /**
     * Adapter item count. It stays 0 until an adapter is set, and refreshCtrlBtn and the next
     * button compare against it.
     */
    private int maxNum = 0;
    /**
     * 1 selects the wrong-question title; removeAllRightByBack also requires 1.
     */
    private int re_fromType = 0;
    private List<QuestionListDTO> questionListDTOS = new ArrayList<>(); //题目集合
    /**
     * Keyed by question id, so answering the same question again replaces its earlier children
     * list instead of adding a second entry.
     */
    private Map<String, List<QuestionListDTO.ChildrenBean>> answerMoreChildList = new HashMap<>(); //多空选择题
    /**
     * Keyed by question id. onAnswerResultByUser puts into it even when no question in
     * questionListDTOS has that id.
     */
    private Map<String, List<String>> answerOneListMap = new HashMap<>(); //除多空选择题的所有题目
    private Dialog dialog = null, tipsDialog = null;
    /**
     * These are message codes for MyHandler. Each sender removes pending messages of its code
     * first, so at most one of each is queued.
     */
    private static final int VP_SWITCH_TIME = 16;
    private static final int FINISH_TIME = 32;
    private static final int FINISH_TIME_ALL = 33;
    private MyHandler myHandler = new MyHandler(QuestionWrongOrSelectActivity.this);
    private TopicInfoBean infoBean;
    private AnswerWrongOrCollectAdapter answerAdapter;
    /**
     * Ids whose recorded answer matched the correct answer; judgeAllQuestion and
     * removeAllRightByBack each rebuild it from scratch.
     */
    private List<String> rightIds = new ArrayList<>();
    private String re_id = "";
    /**
     * A value of 1 makes initData request 134, and values 1 or 2 let dealBack leave without any
     * confirm dialog.
     */
    private int re_recordAnalysis = 0;  // 0 是做题 1 已完成 2 从解析跳转回来
    private int re_state = 0;   // 0 随机做题 1 错题重做
    private int re_answerMode = 0;
    /**
     * These defaults apply only when the launch intent lacks the "num" or "size" extra.
     */
    private int pageNum = 1;
    private int pageSize = 200;

    //为true时onStop不再保存试卷
    private boolean isUpPaper = false;
    /**
     * No "analysis" extra is put here, so initData reads re_recordAnalysis as 0 and the screen
     * starts in answering mode.
     */
    public static void actionStart(Context context, int from, int state, String id, int answerMode, int pageNum, int pageSize) {
        Intent intent = new Intent(context, QuestionWrongOrSelectActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("state", state);
        intent.putExtra("answerMode", answerMode);
        intent.putExtra("id", id);
        intent.putExtra("num", pageNum);
        intent.putExtra("size", pageSize);
        context.startActivity(intent);
    }

    //from=0 收藏    1 错题集
    public static void actionStartAnalysis(Context context, int from, int state, String id, int answerMode, int recordAnalysis, int pageNum, int pageSize) {
        Intent intent = new Intent(context, QuestionWrongOrSelectActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("state", state);
        intent.putExtra("answerMode", answerMode);
        intent.putExtra("id", id);
        // This is the only extra that differs from actionStart. A value of 1 routes initData to
        // request 134 and grading.
        intent.putExtra("analysis", recordAnalysis);
        intent.putExtra("num", pageNum);
        intent.putExtra("size", pageSize);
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
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttRightIv.setVisibility(View.VISIBLE);
        ttRightIv.setImageResource(R.drawable.ic_title_more);
        // Kept disabled until questions load, because the popup reads
        // answerAdapter.getAnswerFragment(currPosition) and needs the adapter to exist.
        ttRightIv.setEnabled(false);
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            re_id = getIntent().getStringExtra("id");
            re_fromType = getIntent().getIntExtra("from", 0);
            re_state = getIntent().getIntExtra("state", 0);
            re_answerMode = getIntent().getIntExtra("answerMode", 0);
            re_recordAnalysis = getIntent().getIntExtra("analysis", 0);
            pageNum = getIntent().getIntExtra("num", pageNum);
            pageSize = getIntent().getIntExtra("size", pageSize);
        }
        // With state 0 and analysis 1 it requests 134. With state 0 otherwise it requests 89,
        // whose success then requests 129 with the returned paper id. Any other state requests 129
        // directly with re_id; for example state 1 and id "x" give getData(129, "x", 1, pageNum,
        // pageSize).
        if(re_state == 0) {
            if (re_recordAnalysis == 1) {
                mPresenter.getData(134, re_id, pageNum, pageSize);
            } else {
                mPresenter.getData(89, re_id, re_answerMode, "");
            }
        } else {
            mPresenter.getData(129, re_id, re_state, pageNum, pageSize);
        }
        // The third button starts in answer-reveal mode; refreshCollect switches it per page once
        // fragments exist.
        tvThreeBottom.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_qb_answer_n, 0, 0);
        tvThreeBottom.setText("答案");
        checkPop = new CheckPop(QuestionWrongOrSelectActivity.this, titleView);
        ttTitleTv.setText(re_fromType == 1 ? "错题集" :"试题收藏");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_answer;
    }

    @Override
    protected void initListener() {
        // This is the only place currPosition changes, so the three refresh calls below must run
        // after it is set.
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
            case 89: //开始答题
                InitPaperBean bean = (InitPaperBean) t[0];
                if("200".equals(bean.getCode())) {//成功
                    // The 129 request uses the paper id from this reply, not re_id.
                    mPresenter.getData(129, bean.getData().getId(), re_state, pageNum, pageSize);
                } else {
                    showLongToast(bean.getMsg());
                    // postNoFinish sets isUpPaper before finishing, so onStop skips the save.
                    postNoFinish();
                }
                break;
            case 129: //获取题目分组列表
                infoBean = (TopicInfoBean) t[0];
                if("200".equals(infoBean.getCode())) {//成功
                    // A missing data object, a null section list or an empty one all end the
                    // screen with the same toast.
                    if(infoBean.getData() == null || infoBean.getData().getExamPaperSectionList() == null || infoBean.getData().getExamPaperSectionList().size() == 0) {
                        showLongToast("暂无题目");
                        postNoFinish();
                        return;
                    }
                    // Clearing first keeps a repeated reply from duplicating questions. Sections
                    // are appended in order, so a pager index is a position counted across all
                    // sections. addAll stores the same objects the sections hold, so later edits
                    // show through infoBean too.
                    questionListDTOS.clear();
                    for (TopicInfoBean.DataDTO.ExamPaperSectionListDTO list : infoBean.getData().getExamPaperSectionList()) {
                        questionListDTOS.addAll(list.getQuestionList());
                    }
                    // In grading mode judgeAllQuestion builds the pager itself, so the plain
                    // fragment list below is skipped.
                    if(re_recordAnalysis == 1) {//需要判断对错
                        judgeAllQuestion();
                        return;
                    }
                    List<AnswerWrongOrSelectFragment> fragmentList = new ArrayList<>();
                    for(QuestionListDTO dto: questionListDTOS) {
                        fragmentList.add(AnswerWrongOrSelectFragment.newInstance(dto));
                    }
                    answerAdapter = new AnswerWrongOrCollectAdapter(QuestionWrongOrSelectActivity.this, questionListDTOS, fragmentList);
                    vp2.setAdapter(answerAdapter);
                    maxNum = answerAdapter.getItemCount();
                    progress.setMax(maxNum);
                    // In redo mode it jumps to the first question whose answerState is "0" and
                    // answerResult is "2". If none matches, the pager stays on the first page.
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
                } else {
                    showLongToast(infoBean.getMsg());
                    // Unlike postNoFinish, this leaves isUpPaper false, so onStop still runs
                    // submit(1). That call sends nothing while both answer maps are empty.
                    finish();
                }

                break;
            case 134: //试题列表
                // initData requests 134 only when re_recordAnalysis is 1, so the grading branch
                // below is what builds the pager here.
                infoBean = (TopicInfoBean) t[0];
                if("200".equals(infoBean.getCode())) {//成功
                    if(infoBean.getData() == null || infoBean.getData().getExamPaperSectionList() == null || infoBean.getData().getExamPaperSectionList().size() == 0) {
                        showLongToast("暂无题目");
                        postNoFinish();
                        return;
                    }
                    questionListDTOS.clear();
                    for (TopicInfoBean.DataDTO.ExamPaperSectionListDTO list : infoBean.getData().getExamPaperSectionList()) {
                        questionListDTOS.addAll(list.getQuestionList());
                    }
                    if(re_recordAnalysis == 1) {//需要判断对错
                        judgeAllQuestion();
                    }
                } else {
                    showLongToast(infoBean.getMsg());
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // Any failed request closes the screen without the onStop save, whichever request it was.
        postNoFinish();
        showLongToast(errorMsg);
    }

    @SuppressLint("SetTextI18n")
    private void refreshProgress() {
        // The display is 1-based: position 0 of 10 questions shows "1/10" with progress 1.
        progress.setProgress(currPosition + 1);
        numTv.setText((currPosition + 1) + "/" + maxNum);
    }
    private void refreshCtrlBtn() {
        tvOneBottom.setSelected(currPosition > 0);
        // On the last page outside grading mode the fourth button becomes "交卷" (submit). For
        // example, with maxNum 5 this happens at currPosition 4.
        if(currPosition == maxNum - 1 && re_recordAnalysis !=1) { //最后一道题 且不是解析回来的
            tvFourBottom.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_qb_submit_n, 0, 0);
            tvFourBottom.setText("交卷");
            tvFourBottom.setSelected(true);
        } else {
            tvFourBottom.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_qb_down, 0, 0);
            tvFourBottom.setText("下一题");
        }

        // The label, not the position, decides which selection rule applies. On the last page in
        // grading mode the label stays "下一题" and the button is unselected.
        if(tvFourBottom.getText().equals("下一题")) {
            tvFourBottom.setSelected(currPosition < maxNum - 1);
        }
    }

    //单题只能选一个答案的处理
    public void onAnswerResultByUser(boolean isToNext, String type, String questionId, List<String> arr) {
        // The answer is stored both on the question object, where getWorkNum counts it, and in the
        // map, where submit sends it. put replaces any earlier answer for the id.
        dealAnswerData(type, questionId, arr);
        answerOneListMap.put(questionId, arr);
        if(isToNext) {
            // Dropping the pending message first means quick successive answers cause one page
            // move, 200 ms after the last. The handler reads currPosition only when the message is
            // delivered.
            myHandler.removeMessages(VP_SWITCH_TIME);
            myHandler.sendEmptyMessageDelayed(VP_SWITCH_TIME, 200);
        }
    }
    //多空处理
    public void onAnswerResultByUser5(String type, String questionId, List<QuestionListDTO.ChildrenBean> arr) {
        // It stops at the first matching id. An unknown id changes nothing, not even the map.
        for (int i = 0; i < questionListDTOS.size(); i++) {
            if(questionListDTOS.get(i).getId().equals(questionId)) {
                questionListDTOS.get(i).setChildren(arr);
                questionListDTOS.get(i).setAnswerState("1");
                answerMoreChildList.put(questionId, arr);
                break;
            }
        }
    }

    //分数题
    public void onAnswerScoreByUser(String type, String questionId, String score) {
    }

    /**
     * Passing true turns off swiping, so a fragment can take drag gestures without the pager
     * turning pages.
     */
    public void setVp2IsMove(boolean isMove) {
        vp2.setUserInputEnabled(!isMove);
    }

    private void dealAnswerData(String type, String questionId, List<String> arr) {
        for (int i = 0; i < questionListDTOS.size(); i++) {
            if(questionListDTOS.get(i).getId().equals(questionId)) {
                questionListDTOS.get(i).setAnswerContent(arr);
                questionListDTOS.get(i).setAnswerState("1");
                break;
            }
        }
    }

    /**
     * It counts over infoBean's sections rather than questionListDTOS. A question counts when
     * answerState is "1", or when answerResult is non-empty and not "2". infoBean must hold data;
     * dealBack calls it only after loading ends.
     */
    private int getWorkNum() {
        List<QuestionListDTO> arr = new ArrayList<>();
        for(TopicInfoBean.DataDTO.ExamPaperSectionListDTO list: infoBean.getData().getExamPaperSectionList()) {
            for (QuestionListDTO dto : list.getQuestionList()) {
                if ((!TextUtils.isEmpty(dto.getAnswerState()) && dto.getAnswerState().equals("1")) ||
                        (!TextUtils.isEmpty(dto.getAnswerResult()) && !dto.getAnswerResult().equals("2"))) {
                    arr.add(dto);
                }
            }
        }
        return arr.size();
    }

    @OnClick({R.id.tt_back_iv, R.id.tt_right_iv, R.id.tv_one_bottom, R.id.tv_two_bottom, R.id.tv_three_bottom, R.id.tv_four_bottom})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                dealBack();
                break;
            case R.id.tt_right_iv://右边的点击
                if(checkPop != null) {
                    // The popup callback passes 0 for the error report. Any other value must pass
                    // the 1000 ms click guard, and only 1 then toggles the collect state.
                    checkPop.show(titleView, answerAdapter.getAnswerFragment(currPosition).getCollectState(), i -> {
                        if(i == 0) {
                            answerAdapter.getAnswerFragment(currPosition).feedBack();//报错
                        } else {
                            if (!AppUtils.isCanClick(1000)) {
                                return;
                            }
                            if(i == 1) { //收藏状态改变
                                answerAdapter.getAnswerFragment(currPosition).collectListener();
                            }
                        }
                    });
                }
                break;
            case R.id.tv_one_bottom://上一题
                if(currPosition == 0) {
                    showLongToast("已经是第一题！");
                    return;
                }
                // The page move is animated over 300 ms. nextQuestion is called right after the
                // move is requested.
                MyPagerHelper.setCurrentItem(vp2, currPosition - 1, 300);
                answerAdapter.getAnswerFragment(currPosition).nextQuestion();
                break;
            case R.id.tv_two_bottom://答题卡
                // Set so that onStop, which runs while the sheet covers this screen, does not
                // save. The launcher callback sets it back to false.
                isUpPaper = true;
                // The sheet data is passed through DataHolder under "sheetDataAC" rather than
                // through the intent.
                DataHolder.getInstance().setData("sheetDataAC", infoBean.getData());
                launcher.launch(AnswerSheetWCActivity.actionStart(QuestionWrongOrSelectActivity.this));
                break;
            case R.id.tv_three_bottom://三功能
                // In answer mode the button reveals the fragment's answer and becomes the collect
                // button, selected when the collect state is "1". Later taps go through the 1000
                // ms click guard and toggle collection.
                if(tvThreeBottom.getText().equals("收藏")) {
                    if (!AppUtils.isCanClick(1000)) {
                        return;
                    }
                    answerAdapter.getAnswerFragment(currPosition).collectListener();
                } else {
                    answerAdapter.getAnswerFragment(currPosition).answersViewListener();
                    tvThreeBottom.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_qb_store, 0, 0);
                    tvThreeBottom.setText("收藏");
                    tvThreeBottom.setSelected(answerAdapter.getAnswerFragment(currPosition).getCollectState().equals("1"));
                }
                break;
            case R.id.tv_four_bottom://下一题或交卷
                // (currPosition + 1) == maxNum marks the last page, as with 5 of 5.
                if (tvFourBottom.getText().equals("下一题") && (currPosition + 1) == maxNum) {
                    showLongToast("已经是最后一题！");
                    return;
                }
                // The submit label only opens the confirm dialog; type 2 submits on confirm.
                if(tvFourBottom.getText().equals("交卷")) {
                    showOneTips(true, "确定要结束作答吗？", "结束作答", 2);
                    return;
                }
                MyPagerHelper.setCurrentItem(vp2, currPosition + 1, 300);
                break;
            default:
                break;
        }
    }

    /**
     * The body holds "id" (the paper id) and "savePaperRecordDTOList". Single answers are sent as
     * Gson JSON, so ["A","C"] becomes "[\"A\",\"C\"]". Multi-blank entries keep only children with
     * non-empty content, so a question whose children are all empty still sends an entry with an
     * empty list. i = 0 always sends 93, i = 1 sends 94 only when the list is non-empty, and other
     * values send nothing.
     */
    private void submit(int i) {
        if(infoBean == null || infoBean.getData() == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        List<Map<String, Object>> answerList = new ArrayList<>();
        for (String id: answerOneListMap.keySet()) {
            Map<String, Object> data = new HashMap<>();
            data.put("answerContent", new Gson().toJson(answerOneListMap.get(id)));
            data.put("answerQuestionRecordId", id);
            answerList.add(data);
        }
        for (String id: answerMoreChildList.keySet()) {
            Map<String, Object> data = new HashMap<>();
            data.put("answerQuestionRecordId", id);
            List<Map<String, String>> arr = new ArrayList<>();
            for (QuestionListDTO.ChildrenBean bean: answerMoreChildList.get(id)) {
                Map<String, String> cData = new HashMap<>();
                if(bean.getAnswerContent() != null && bean.getAnswerContent().size() > 0) {
                    cData.put("answerQuestionRecordId", bean.getId());
                    cData.put("answerContent", new Gson().toJson(bean.getAnswerContent()));
                    arr.add(cData);
                }
            }
            data.put("saveChildrenPaperRecordDTOList", arr);
            answerList.add(data);
        }
        map.put("savePaperRecordDTOList", answerList); //保存答题集合
        map.put("id", infoBean.getData().getId());
        if(i == 0) { //提交
            mPresenter.getData(93, map);
        } else if (i == 1) { //保存
            // This reads back the list put just above, so the cast matches what was stored.
            List<Map<String, Object>> arr = (List<Map<String, Object>>) map.get("savePaperRecordDTOList");
            if(arr != null && arr.size() > 0) {
                mPresenter.getData(94, map);
            }
        }
    }

    /**
     * Types 3 and up, except "6", count as correct when the Gson JSON of both lists matches, which
     * depends on element order; they are marked "3" either way. Other types are compared with
     * listValueIsEqual and marked "1" or "0". Integer.parseInt throws on a non-numeric type.
     */
    public void judgeAllQuestion() {
        rightIds.clear();
        List<AnswerWrongOrSelectFragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < questionListDTOS.size(); i++) {
            if (Integer.parseInt(questionListDTOS.get(i).getQuestionType()) >= 3 && !questionListDTOS.get(i).getQuestionType().equals("6")) {
                if(new Gson().toJson(questionListDTOS.get(i).getAnswerContent()).equals(new Gson().toJson(questionListDTOS.get(i).getAnswer()))) {
                    rightIds.add(questionListDTOS.get(i).getId());
                }
                questionListDTOS.get(i).setAnswerResult("3");
            } else {
                if (AppUtils.getInstance().listValueIsEqual(questionListDTOS.get(i).getAnswerContent(), questionListDTOS.get(i).getAnswer())) {
                    questionListDTOS.get(i).setAnswerResult("1");
                    rightIds.add(questionListDTOS.get(i).getId());
                } else {
                    questionListDTOS.get(i).setAnswerResult("0");
                }
            }
            fragmentList.add(AnswerWrongOrSelectFragment.newInstance(questionListDTOS.get(i)));
        }
        // The grading launch builds a new adapter. Otherwise the existing adapter gets the graded
        // fragments, the pager returns to page 0, and re_recordAnalysis becomes 1. From then on
        // dealBack exits without prompting and the last page no longer shows submit.
        if(re_recordAnalysis == 1) {
            answerAdapter = new AnswerWrongOrCollectAdapter(QuestionWrongOrSelectActivity.this, questionListDTOS, fragmentList);
            vp2.setAdapter(answerAdapter);
            maxNum = answerAdapter.getItemCount();
            progress.setMax(maxNum);
            loadView.setVisibility(View.GONE);
            ttRightIv.setEnabled(true);
        } else { //还需要做习题
            answerAdapter.update(fragmentList);
            vp2.setCurrentItem(0, false);
            maxNum = answerAdapter.getItemCount();
            progress.setMax(maxNum);
            vp2.setCurrentItem(0, false);
            re_recordAnalysis = 1;
        }
        refreshCollect();
    }

    private void refreshCollect() {
        if(answerAdapter != null && answerAdapter.getAnswerFragment(currPosition) != null) {
            // An empty or "2" result state keeps the answer-reveal button. Any other value shows
            // the collect button, selected when the fragment's collect state is "1".
            if(TextUtils.isEmpty(answerAdapter.getAnswerFragment(currPosition).getAnswerResultState()) || answerAdapter.getAnswerFragment(currPosition).getAnswerResultState().equals("2")) {
                tvThreeBottom.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_qb_answer_n, 0, 0);
                tvThreeBottom.setText("答案");
                tvThreeBottom.setSelected(false);
            } else {
                tvThreeBottom.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_qb_store, 0, 0);
                tvThreeBottom.setText("收藏");
                tvThreeBottom.setSelected(answerAdapter.getAnswerFragment(currPosition).getCollectState().equals("1"));
            }
            if(tvThreeBottom.getText().equals("收藏")) {
                tvThreeBottom.setSelected(answerAdapter.getAnswerFragment(currPosition).getCollectState().equals("1"));
            } else {
                tvThreeBottom.setSelected(false);
            }
        }
    }

    /**
     * The button only reflects state while it shows the collect label; "1" means collected. The
     * popup's label is updated only while it is showing.
     */
    public void refreshCollectState(String state) {
        if(tvThreeBottom.getText().equals("收藏")) {
            tvThreeBottom.setSelected(state.equals("1"));
        }
        if(checkPop != null && checkPop.isShowing()) {
            checkPop.upCollectTv(state);
        }
    }


    @Override
    public void onBackPressed() {
        dealBack();
    }

    /**
     * Finishing is deferred 500 ms through FINISH_TIME; isUpPaper is set first so onStop does not
     * save again.
     */
    private void postFinish() {
        isUpPaper = true;
        myHandler.removeMessages(FINISH_TIME);
        myHandler.sendEmptyMessageDelayed(FINISH_TIME, 500);
    }

    /**
     * This is the same as postFinish but also closes AnswerSheetWCActivity through the app
     * manager.
     */
    private void postFinishAll() {
        isUpPaper = true;
        myHandler.removeMessages(FINISH_TIME_ALL);
        myHandler.sendEmptyMessageDelayed(FINISH_TIME_ALL, 500);
    }

    private void postNoFinish() {
        isUpPaper = true;
        finish();
    }

    /**
     * While loading, or in modes 1 and 2, it leaves without saving. Otherwise, with no answers it
     * offers a plain exit (type 1), and with every question counted it offers only submit (type
     * 2). Any partial progress gets the two-button dialog; for example 4 of 10 answered shows
     * "下次继续" and "结束作答".
     */
    private void dealBack() {
        if (loadView.getVisibility() == View.VISIBLE) {
            postNoFinish();
        } else if (re_recordAnalysis == 1 || re_recordAnalysis == 2) {
            postNoFinish();
        } else {
            int answerNum = getWorkNum();
            // Both the maps and the per-question flags must show no answers for the plain exit.
            if ((answerOneListMap.size() + answerMoreChildList.size()) == 0 && answerNum == 0) {
                showOneTips(true, "确定要结束作答吗？", "结束作答", 1);
            } else if (answerNum == questionListDTOS.size()) {
                showOneTips(true, "确定要结束作答吗？", "结束作答", 2);
            } else {
                showTips("确定要结束作答吗？", "下次继续","结束作答");
            }
        }
    }

    /**
     * On confirm, type 1 leaves without saving and type 2 submits and then finishes after the
     * delay. Other types do nothing, and cancel does nothing.
     */
    public void showOneTips(boolean isCancelable, String content, String tips, final int dialogType) {
        tipsDialog = DialogUtils.showConfirmOneDialog(QuestionWrongOrSelectActivity.this, isCancelable, R.layout.dialog_confirm_one, content, tips, new DialogUtils.ConfirmClick() {
            @Override
            public void okClick() {
                switch (dialogType) {
                    case 1: //返回
                        postNoFinish();
                        break;
                    case 2: //提交
                        submit(0);
                        postFinish();
                        break;
                }
            }
            @Override
            public void cancel() {
            }
        });
    }

    public void showTips(String content, String left, String right) {
        dialog = DialogUtils.showConfirmDialogCanClose(QuestionWrongOrSelectActivity.this, R.layout.dialog_confirm_close, content, left, right, new DialogUtils.ConfirmClick() {
            @Override
            public void okClick() {//结束作答
                // Both buttons send a request before the delayed finish: this one submits with 93,
                // the other saves with 94.
                submit(0);
                postFinish();
            }
            @Override
            public void cancel() { //下次继续
                submit(1);
                postFinish();
            }
        });
    }


    @Override
    protected void onStop() {
        super.onStop();
        //不是点了上交跳转  然后需要保存试卷
        if(!isUpPaper) {
            submit(1);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The popup is anchored to this screen's title view, so it is closed whenever the screen
        // pauses.
        if(checkPop != null && checkPop.isShowing()) {
            checkPop.dismiss();
        }
    }

    /**
     * The activity is held through a WeakReference, so a queued delayed message does not keep it
     * reachable.
     */
    private static class MyHandler extends Handler {
        WeakReference<QuestionWrongOrSelectActivity> mActivity;

        public MyHandler(QuestionWrongOrSelectActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case VP_SWITCH_TIME:
                    if(mActivity.get() != null) {
                        // The target is computed at delivery from the current position, with the
                        // same 300 ms animation as the buttons.
                        MyPagerHelper.setCurrentItem(mActivity.get().vp2, mActivity.get().currPosition + 1, 300);
                    }
                    break;
                case FINISH_TIME:
                    mActivity.get().finish();
                    break;
                case FINISH_TIME_ALL:
                    mActivity.get().finish();
                    ActivityUtils.getAppManager().finishActivity(AnswerSheetWCActivity.class);
                    break;
            }
        }
    }

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * registerForActivityResult requires. On return, dealType 1 leaves without saving, 2 submits
     * and closes both screens, and 3 saves and closes both. Any other value, including a missing
     * extra, jumps to the page index in "sheetQuestionId". A non-OK result only resets isUpPaper.
     */
    private ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        isUpPaper = false;
        if(result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            int dealType = result.getData().getIntExtra("dealType", 0);
            if(dealType == 1) {
                isUpPaper = true;
                finish();
            } else if (dealType == 2) {
                submit(0);
                postFinishAll();
            } else if (dealType == 3) { //保存
                submit(1);
                postFinishAll();
            } else {
                vp2.setCurrentItem(result.getData().getIntExtra("sheetQuestionId", 0), false);
            }
        }
    });

    /**
     * This runs only for the wrong-question source in answering mode. It regrades by the same
     * rules as judgeAllQuestion without changing results, joins matching ids with listToSt and
     * ",", and sends request 104 when there is at least one. The screen finishes in every case.
     */
    private void removeAllRightByBack() {
        if(re_fromType == 1 && re_recordAnalysis == 0) {
            rightIds.clear();
            for (int i = 0; i < questionListDTOS.size(); i++) {
                if (Integer.parseInt(questionListDTOS.get(i).getQuestionType()) >= 3 && !questionListDTOS.get(i).getQuestionType().equals("6")) {
                    if(new Gson().toJson(questionListDTOS.get(i).getAnswerContent()).equals(new Gson().toJson(questionListDTOS.get(i).getAnswer()))) {
                        rightIds.add(questionListDTOS.get(i).getId());
                    }
                } else {
                    if (AppUtils.getInstance().listValueIsEqual(questionListDTOS.get(i).getAnswerContent(), questionListDTOS.get(i).getAnswer())) {
                        rightIds.add(questionListDTOS.get(i).getId());
                    }
                }
            }
            if(rightIds.size() > 0) {
                String ids = AppUtils.getInstance().listToSt(rightIds, ",");
                mPresenter.getData(104, ids);
            }
            finish();
        } else {
            finish();
        }
    }
}
