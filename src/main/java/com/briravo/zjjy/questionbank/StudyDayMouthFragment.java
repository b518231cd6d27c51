/*
 * Shows a paged list of exam papers, with the request picked by the "type" argument given to
 * newInstance. initView reads the stored project id, wires the adapter and asks for page 1;
 * load-more raises pageNum, and refreshType sets a new subject id and goes back to page 1.
 * onResponse switches on the request id: list pages replace or extend the adapter data, request 87
 * updates one row in place, and request 136 hands its data to the results screen. A tap on a row
 * button stores that row's id in resumeId so that onResume can fetch it again.
 */
package com.briravo.zjjy.questionbank;

import android.os.Bundle;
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

public class StudyDayMouthFragment extends BaseFragment<NetPresenter, QBModel> {
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Chooses the list request in getNetData: 9, 10 or 11; any other value sends no request.
     */
    private int re_type;
    private TopicListAdapter topicListAdapter;
    private String projectId = "";
    private String subjectId = "";
    /**
     * Page index that starts at 1; a response for page 1 replaces the list and a response for a
     * higher page is appended.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * Stays empty until a row button is tapped, so onResume sends nothing before that; once set,
     * every later resume fetches that row again.
     */
    private String resumeId = "";

    /**
     * The type goes into the arguments bundle, which Android keeps when it recreates the fragment.
     */
    public static StudyDayMouthFragment newInstance(int type) {
        StudyDayMouthFragment fragment = new StudyDayMouthFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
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
        // With no arguments re_type stays 0, so getNetData matches no branch and no list is
        // loaded.
        if (getArguments() != null) {
            re_type = getArguments().getInt("type");
        }
        // projectId is read from MMKV only here; subjectId is still empty, so the first load has
        // no subject until refreshType supplies one.
        projectId = MMKVUtils.getInstance().getString("classify_id");
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        topicListAdapter = new TopicListAdapter(getContext());
        rv.setAdapter(topicListAdapter);

        getNetData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(resumeId))
            mPresenter.getData(87, resumeId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wrong;
    }

    @Override
    protected void initListener() {
        // Only taps on these four ids reach the child click listener below.
        topicListAdapter.addChildClickViewIds(R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four);
        topicListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // When the login check returns true the tap is dropped and resumeId keeps its old
            // value.
            if (IconJumpUtils.getInstance().checkLoginAndJump(getContext())) return;
            ExamListBean.DataDTO.RowsDTO rowsDTO = (ExamListBean.DataDTO.RowsDTO) adapter.getData().get(position);
            // Set before leaving the screen so that the next onResume fetches this row's current
            // state with request 87.
            resumeId = rowsDTO.getId();
            switch (view.getId()) {
                case R.id.tv_one:
                    // The current label of tv_one decides the action: when it equals the fixed
                    // text, request 136 goes out with the row's answer record id; otherwise the
                    // topic details open, the same as for tv_two.
                    if (((TextView) view).getText().equals("成绩单"))
                        mPresenter.getData(136, rowsDTO.getAnswerPaperRecordId());
                    else {
                        TopicDetailsActivity.actionStart(getContext(), rowsDTO.getTitle(), rowsDTO.getId(), 0);
                    }
                    break;
                case R.id.tv_two:
                    TopicDetailsActivity.actionStart(getContext(), rowsDTO.getTitle(), rowsDTO.getId(), 0);

                    break;
                case R.id.tv_three:
                    QuestionAnswerActivity.actionStart(getContext(), 1, rowsDTO.getAnswerPaperRecordId(), rowsDTO.getAnswerMode());
                    break;
                case R.id.tv_four:
                    // With no answer record the analysis opens by paper id with flag 0; otherwise
                    // it opens by answer record id with flag 1.
                    if (TextUtils.isEmpty(rowsDTO.getAnswerPaperRecordId())) {
                        QuestionAnswerActivity.actionStartAnalysis(getContext(), 0, rowsDTO.getId(), rowsDTO.getAnswerMode(), 1);
                    } else {
                        QuestionAnswerActivity.actionStartAnalysis(getContext(), 1, rowsDTO.getAnswerPaperRecordId(), rowsDTO.getAnswerMode(), 1);
                    }
                    break;
            }
        });
        topicListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // pageNum is raised before the request, and onError does not lower it again.
                pageNum++;
                getNetData();
            }
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 101:
            case 102:
            case 135:
                // The three list requests differ only in type, so they share one bean and one
                // handler.
                ExamListBean examListBean = (ExamListBean) t[0];
                // A code other than "200" leaves both the list and the load-more state as they
                // are.
                if ("200".equals(examListBean.getCode())) {
                    if (pageNum == 1) {
                        topicListAdapter.setNewInstance(null);
                        topicListAdapter.setNewInstance(examListBean.getData().getRows());
                        topicListAdapter.setEmptyView(R.layout.view_empty);
                    } else {
                        // A page with no rows ends load-more. For example, with 23 papers and
                        // pageSize 10, page 3 brings 3 rows and completes, and page 4 brings 0
                        // rows and ends.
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
                    // getData returns the adapter's own list, so the setters below change the
                    // displayed rows in place.
                    List<ExamListBean.DataDTO.RowsDTO> lists = topicListAdapter.getData();
                    for (int i = 0; i < lists.size(); i++) {
                        // Rows are matched by id, and only the first match is updated before the
                        // loop stops.
                        if (!TextUtils.isEmpty(lists.get(i).getId()) && examPreviewBean.getData().getId().equals(lists.get(i).getId())) {
                            lists.get(i).setAnswerPaperRecordId(examPreviewBean.getData().getAnswerPaperRecordId());
                            lists.get(i).setAnswerPersonNumber(examPreviewBean.getData().getAnswerPersonNumber());
                            lists.get(i).setAnswerQuestionNumber(examPreviewBean.getData().getAnswerQuestionNumber());
                            lists.get(i).setAnswerCorrectNumber(examPreviewBean.getData().getAnswerCorrectNumber());
                            lists.get(i).setAnswerCorrectRatio(examPreviewBean.getData().getAnswerCorrectRatio() );
                            lists.get(i).setLastAnswerScore(examPreviewBean.getData().getLastAnswerScore());
                            try {
                                // answerMode arrives as a string; when it is not a number the row
                                // keeps its previous mode, and the remaining fields are still set.
                                lists.get(i).setAnswerMode(Integer.parseInt(examPreviewBean.getData().getAnswerMode()));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            lists.get(i).setState(examPreviewBean.getData().getState());
                            break;
                        }
                    }
                    // Hands the same list back so that the adapter redraws the updated row.
                    topicListAdapter.setList(lists);
                }
                break;
            case 136:
                TopicSaveSuccessBean topicSaveSuccessBean = (TopicSaveSuccessBean) t[0];
                if ("200".equals(topicSaveSuccessBean.getCode())) {
                    // The data is stored under "paperSuccess" for the results screen to read.
                    DataBaseHolder.getInstance().setData("paperSuccess", topicSaveSuccessBean.getData());
                    // The results screen opens 200 ms later through a Handler on the current
                    // thread's looper.
                    new Handler().postDelayed(() ->
                            ResultsPageActivity.actionStartFromList(getContext(), 1, 9, 2, 1, "0"), 200);

                } else {
                    showLongToast(topicSaveSuccessBean.getMsg());
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        if (topicListAdapter != null && (whichApi == 101 || whichApi == 102 || whichApi == 135)) {
            // Only a failed first page shows the empty view. Any list-page failure ends load-more,
            // so further scrolling requests no more pages.
            if (pageNum == 1) {
                topicListAdapter.setEmptyView(R.layout.view_empty);
            }
            topicListAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    private void getNetData() {
        // Maps type 9 to request 101, type 10 to 102 and type 11 to 135, each with the same paging
        // arguments.
        if (re_type == 9) {
            mPresenter.getData(101, projectId, subjectId, pageNum, pageSize);
        } else if (re_type == 10) {
            mPresenter.getData(102, projectId, subjectId, pageNum, pageSize);
        } else if (re_type == 11) {
            mPresenter.getData(135, projectId, subjectId, pageNum, pageSize);
        }
    }


    /**
     * Resetting to page 1 makes the response replace the list instead of appending to it.
     */
    public void refreshType(String id) {
        this.subjectId = id;
        pageNum = 1;
        getNetData();
    }

}
