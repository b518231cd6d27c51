/*
 * Shows a paged list of mock exams for the project id stored under MMKV key "classify_id" and the
 * subject set through refreshType, and sends taps on each row's four buttons to exam, scorecard or
 * analysis screens. initView builds the list and sends request 80 for the first page. Load-more
 * and refreshType reuse getNetData, and pageNum then decides in onResponse whether the rows
 * replace or extend the list. A tap stores the row id in resumeId, so later resumes send request
 * 87 for that exam and patch the matching row in place. Request 136 fetches a scorecard that
 * reaches ResultsPageActivity through DataBaseHolder.
 */
package com.briravo.zjjy.questionbank;

import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseFragment;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.base.utils.IconJumpUtils;
import com.briravo.zjjy.questionbank.adapter.TopicListAdapter;
import com.briravo.zjjy.questionbank.bean.ExamListBean;
import com.briravo.zjjy.questionbank.bean.ExamPreviewBean;
import com.briravo.zjjy.questionbank.bean.TopicSaveSuccessBean;
import com.briravo.zjjy.questionbank.model.QBModel;
import com.briravo.zjjy.questionbank.view.DataBaseHolder;
import com.torvaro.comment.utils.MMKVUtils;

import java.util.List;

/**
 * 模拟考场
 */
public class StudyImitateFragment extends BaseFragment<NetPresenter, QBModel> {

    @BindView(R.id.rv)
    RecyclerView rv;

    private TopicListAdapter topicListAdapter;
    /**
     * projectId is read in initView; subjectId stays empty until refreshType sets it.
     */
    private String projectId = "";
    private String subjectId = "";
    /**
     * 1-based page counter: 1 means the reply replaces the list, any higher value appends to it.
     * Load-more adds one and refreshType resets it to 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * Id of the last row whose buttons were tapped. While empty, onResume sends nothing.
     */
    private String resumeId = "";

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected QBModel initModel() {
        return new QBModel();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wrong;
    }

    @Override
    protected void initView() {
        // Read before getNetData below, since the first request sends projectId.
        projectId = MMKVUtils.getInstance().getString("classify_id");
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        topicListAdapter = new TopicListAdapter(getContext());
        rv.setAdapter(topicListAdapter);
        getNetData();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume once a row has been tapped, so that exam's latest record is fetched
        // and merged by case 87 without reloading the page.
        if (!TextUtils.isEmpty(resumeId)) {
            //获取历史记录 回到当前页面刷新
            mPresenter.getData(87, resumeId);
        }
    }

    @Override
    protected void initListener() {
        // Only these four views report child clicks to the listener below.
        topicListAdapter.addChildClickViewIds(R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four);
        topicListAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            // When checkLoginAndJump returns true the tap stops here, before resumeId is changed.
            if (IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
                return;
            }
            ExamListBean.DataDTO.RowsDTO rowsDTO = (ExamListBean.DataDTO.RowsDTO) adapter.getData().get(i);
            // Remembered for onResume, which refetches this row with request 87.
            resumeId = rowsDTO.getId();
            switch (view.getId()) {
                case R.id.tv_one:
                    // tv_one does two things depending on its current label: "成绩单" requests the
                    // scorecard by answerPaperRecordId, and any other text opens the exam the same
                    // way tv_two does.
                    if (((TextView) view).getText().equals("成绩单")) {
                        //查看成绩
                        mPresenter.getData(136, rowsDTO.getAnswerPaperRecordId());
                    } else {
                        //开始挑战
                        TopicDetailsActivity.actionStart(getContext(), rowsDTO.getTitle(), rowsDTO.getId(), 0);
                    }
                    break;
                case R.id.tv_two:
                    //查看详情
                    TopicDetailsActivity.actionStart(getContext(), rowsDTO.getTitle(), rowsDTO.getId(), 0);
                    break;
                case R.id.tv_three:
                    //再次挑战
                    QuestionAnswerActivity.actionStart(getContext(), 1, rowsDTO.getAnswerPaperRecordId(), rowsDTO.getAnswerMode());
                    break;
                // With no answer record the analysis opens by exam id with first flag 0; otherwise
                // it opens by answerPaperRecordId with flag 1.
                case R.id.tv_four:
                    //解析
                    if (TextUtils.isEmpty(rowsDTO.getAnswerPaperRecordId())) {
                        //没有答案记录
                        QuestionAnswerActivity.actionStartAnalysis(getContext(), 0, rowsDTO.getId(), rowsDTO.getAnswerMode(),1);
                    } else {
                        //有答案记录
                        QuestionAnswerActivity.actionStartAnalysis(getContext(), 1, rowsDTO.getAnswerPaperRecordId(), rowsDTO.getAnswerMode(),1);
                    }
                    break;
            }
        });
        topicListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the next page. Case 80 of onResponse then ends or completes the
                // load-more state.
                pageNum++;
                getNetData();

            }
        });
    }


    @Override
    public void onResponse(int whichApi, Object[] t) {
        // Replies are routed by the request id given to getData. Each case casts t[0] to that
        // request's bean and acts only on code "200".
        switch (whichApi) {
            case 80:
                ExamListBean examListBean = (ExamListBean) t[0];
                if ("200".equals(examListBean.getCode())) {
                    // Page 1 (first load or refreshType) replaces the list. Later pages append,
                    // and an empty page calls loadMoreEnd. Example with pageSize 10 and 23 exams:
                    // pages 1 to 3 bring 10, 10 and 3 rows, and page 4 brings 0 rows, which ends
                    // load-more.
                    if (pageNum == 1) {
                        topicListAdapter.setNewInstance(null);
                        topicListAdapter.setNewInstance(examListBean.getData().getRows());
                        topicListAdapter.setEmptyView(R.layout.view_empty);
                    } else {
                        if (examListBean.getData().getRows().size() == 0) {
                            topicListAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            topicListAdapter.getLoadMoreModule().loadMoreComplete();
                            topicListAdapter.addData(examListBean.getData().getRows());
                        }
                    }
                }
                break;
            case 87:
                ExamPreviewBean examPreviewBean = (ExamPreviewBean) t[0];
                if ("200".equals(examPreviewBean.getCode())) {
                    // Patches the row in the adapter's own list by id. Rows with an empty id are
                    // skipped, and the loop stops at the first match.
                    List<ExamListBean.DataDTO.RowsDTO> rowsDTOList = topicListAdapter.getData();
                    for (int i = 0; i < rowsDTOList.size(); i++) {
                        if (!TextUtils.isEmpty(rowsDTOList.get(i).getId()) && examPreviewBean.getData().getId().equals(rowsDTOList.get(i).getId())) {
                            rowsDTOList.get(i).setAnswerPaperRecordId(examPreviewBean.getData().getAnswerPaperRecordId());
                            rowsDTOList.get(i).setAnswerPersonNumber(examPreviewBean.getData().getAnswerPersonNumber());
                            rowsDTOList.get(i).setAnswerQuestionNumber(examPreviewBean.getData().getAnswerQuestionNumber());
                            rowsDTOList.get(i).setAnswerCorrectNumber(examPreviewBean.getData().getAnswerCorrectNumber());
                            rowsDTOList.get(i).setAnswerCorrectRatio(examPreviewBean.getData().getAnswerCorrectRatio());
                            rowsDTOList.get(i).setLastAnswerScore(examPreviewBean.getData().getLastAnswerScore());
                            // answerMode comes as a string in this reply but is stored as an int.
                            // An unparsable value leaves the row's previous mode in place.
                            try {
                                rowsDTOList.get(i).setAnswerMode(Integer.parseInt(examPreviewBean.getData().getAnswerMode()));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            rowsDTOList.get(i).setState(examPreviewBean.getData().getState());
                            break;
                        }
                    }
                    topicListAdapter.setList(rowsDTOList);
                }
                break;
            case 136:
                TopicSaveSuccessBean topicSaveSuccessBean = (TopicSaveSuccessBean) t[0];
                if ("200".equals(topicSaveSuccessBean.getCode())) {
                    // The scorecard is stored under "paperSuccess" because the launch 300 ms later
                    // passes only fixed numbers and "0".
                    DataBaseHolder.getInstance().setData("paperSuccess", topicSaveSuccessBean.getData());
                    // The no-argument Handler posts to the looper of the thread running
                    // onResponse.
                    Handler handler = new Handler();
                    handler.postDelayed(() -> {

                        ResultsPageActivity.actionStartFromList(
                                getContext(), 1, 8, 2, 1, "0");

                    }, 300);
                } else {
                    showLongToast(topicSaveSuccessBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String msg) {
        // Guard for an error arriving before initView created the adapter. Only a failing list
        // request ends load-more.
        if (topicListAdapter != null) {
            if (pageNum == 1) {
                topicListAdapter.setEmptyView(R.layout.view_empty);
            }
            if (whichApi == 80) {
                topicListAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    /**
     * Sends request 80 with the current projectId, subjectId, pageNum and pageSize. Callers set
     * pageNum before calling.
     */
    private void getNetData() {
        //模拟
        mPresenter.getData(80, projectId, subjectId, pageNum, pageSize);
    }

    /**
     * Switches subject and restarts at page 1, so the reply replaces the list instead of appending
     * to it.
     */
    public void refreshType(String subjectId) {
        this.subjectId = subjectId;
        pageNum = 1;
        getNetData();
    }

}
