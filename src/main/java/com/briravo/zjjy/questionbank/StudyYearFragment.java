/*
 * Shows one paged list of exam papers, using request 79, 144 or 137 depending on the type passed
 * to newInstance. initView reads the project id and builds the adapter. initData reads the type
 * and asks for page one, and refreshType swaps the subject id and starts again at page one.
 * onResponse handles results by request id: list pages replace or extend the adapter, request 87
 * patches one row after the user returns, and request 136 stores a score sheet and opens a results
 * screen. resumeId links a tapped row to the refresh done in onResume.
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

public class StudyYearFragment extends BaseFragment<NetPresenter, QBModel> {

    @BindView(R.id.rv)
    RecyclerView rv;
    private TopicListAdapter topicListAdapter;
    /**
     * List type read from the arguments; only 6, 11 and 13 lead to a request in getNetData, and
     * any other value makes getNetData send nothing.
     */
    private int re_type;
    private String projectId = "";
    /**
     * Empty until refreshType supplies a subject id, so the first request goes out with an empty
     * subject.
     */
    private String subjectId = "";
    /**
     * Page index starting at 1; a response while this is 1 replaces the list, and any higher value
     * appends to it.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Holds the id of the last tapped row and stays empty until a row is tapped, so onResume sends
     * nothing when the fragment first shows.
     */
    private String resumeId = "";//是为了刷新列表数据

    /**
     * Stores the type under key "type"; initData reads it back, so the type only takes effect once
     * initData runs.
     */
    public static StudyYearFragment newInstance(int re_type) {
        StudyYearFragment fragment = new StudyYearFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", re_type);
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
        projectId = MMKVUtils.getInstance().getString("classify_id");
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        topicListAdapter = new TopicListAdapter(getContext());
        rv.setAdapter(topicListAdapter);
    }

    @Override
    protected void initData() {
        if (getArguments()!=null){
            re_type = getArguments().getInt("type");
        }
        // If the arguments are missing, re_type stays 0 and this call sends no request.
        getNetData();
    }

    @Override
    public void onResume() {
        super.onResume();

        // After a row has been tapped, every resume fetches that paper again with request 87, so
        // its row shows the state left by the screen the user just came back from.
        if (!TextUtils.isEmpty(resumeId)) {
            mPresenter.getData(87,resumeId);
        }
    }

    @Override
    protected void initListener() {
        // Only these four ids trigger the child-click listener below.
        topicListAdapter.addChildClickViewIds(R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four);
        topicListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // When this returns true the tap is dropped before resumeId is set, so onResume will
            // not refresh a row for it.
            if (IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
                return;
            }
            ExamListBean.DataDTO.RowsDTO dtos = (ExamListBean.DataDTO.RowsDTO) adapter.getData().get(position);
            // Remembered so that onResume can ask request 87 for this paper's latest state.
            resumeId = dtos.getId();
            switch (view.getId()) {
                case R.id.tv_one:
                     //做题详情   成绩单
                    CharSequence sth = ((TextView) view).getText();
                    // tv_one does two jobs, chosen by its current label: the label 成绩单 fetches the
                    // score sheet by answer record id, which is handled in onResponse case 136,
                    // and any other label opens the detail screen.
                    if (sth.equals("成绩单")) {
                        mPresenter.getData(136, dtos.getAnswerPaperRecordId());//获取做题详情成绩单
                    } else {
                        TopicDetailsActivity.actionStart(getContext(),dtos.getTitle(),dtos.getId(),0);
                    }
                    break;
                case R.id.tv_two:
                    //试题详情
                    TopicDetailsActivity.actionStart(getContext(),dtos.getTitle(),dtos.getId(),0);
                    break;
                case R.id.tv_three:
                    //查看答案
                    QuestionAnswerActivity.actionStart(getContext(),1,dtos.getAnswerPaperRecordId(),dtos.getAnswerMode());
                    break;
                case R.id.tv_four:
                    //开始答卷 0    继续答卷1
                    if (TextUtils.isEmpty(dtos.getAnswerPaperRecordId())){
                        QuestionAnswerActivity.actionStartAnalysis(getContext(),0,dtos.getId(),dtos.getAnswerMode(),1);
                    }else {
                        QuestionAnswerActivity.actionStartAnalysis(getContext(),1,dtos.getAnswerPaperRecordId(),dtos.getAnswerMode(),1);
                    }
                    break;
                default:
                    break;
            }
        });

        //加载更多----------
        topicListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number goes up before the request, so onResponse sees pageNum above 1
                // and appends the rows.
                pageNum++;
                getNetData();


            }
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi){
            case 79:       //真题解析
            case 144:       //全真模考
            case 137:      //专业认证
                // All three list requests share one bean type and one handling path.
                ExamListBean bean=(ExamListBean) t[0];
                if("200".equals(bean.getCode())){

                    if (pageNum == 1) {
                        // Page one replaces the whole list, whether it came from initData or from
                        // refreshType.
                        topicListAdapter.setNewInstance(null);
                        topicListAdapter.setNewInstance(bean.getData().getRows());
                        // The empty view is set after the rows, so the adapter shows it only when
                        // page one has no rows.
                        topicListAdapter.setEmptyView(R.layout.view_empty);
                    } else {
                        // An empty later page ends load-more. For example, with pageSize 10 and 23
                        // rows, page 3 brings 3 rows and completes, and page 4 brings 0 rows and
                        // ends.
                        if (bean.getData().getRows().size() == 0){
                            topicListAdapter.getLoadMoreModule().loadMoreEnd();
                        }else {
                            topicListAdapter.getLoadMoreModule().loadMoreComplete();
                            topicListAdapter.addData(bean.getData().getRows());
                        }
                    }
                }
                break;
            case 87:    // 试题预览
                ExamPreviewBean bean3 = (ExamPreviewBean) t[0];
                if ("200".equals(bean3.getCode())) {
                    // Rows are changed in place in the adapter's own list, and setList below
                    // redraws from it.
                    List<ExamListBean.DataDTO.RowsDTO> mData = topicListAdapter.getData();
                    for (int i = 0; i < mData.size(); i++) {
                        // Rows with an empty id are skipped before the comparison, and the loop
                        // stops at the first match.
                        if (!TextUtils.isEmpty(mData.get(i).getId())) {
                            if (bean3.getData().getId().equals(mData.get(i).getId())) {
                                mData.get(i).setAnswerPaperRecordId(bean3.getData().getAnswerPaperRecordId());
                                mData.get(i).setAnswerPersonNumber(bean3.getData().getAnswerPersonNumber());
                                mData.get(i).setAnswerQuestionNumber(bean3.getData().getAnswerQuestionNumber());
                                mData.get(i).setAnswerCorrectNumber(bean3.getData().getAnswerCorrectNumber());
                                mData.get(i).setAnswerCorrectRatio(bean3.getData().getAnswerCorrectRatio());
                                mData.get(i).setLastAnswerScore(bean3.getData().getLastAnswerScore());
                                mData.get(i).setAllowmultianswer(bean3.getData().getAllowmultianswer());
                                // answerMode arrives as a string here. A non-numeric value keeps
                                // the row's old mode, while the fields before and after it still
                                // update.
                                try {
                                    mData.get(i).setAnswerMode(Integer.parseInt(bean3.getData().getAnswerMode()));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                mData.get(i).setState(bean3.getData().getState());
                                break;
                            }
                        }
                    }

                    topicListAdapter.setList(mData);
                }

                break;
            case 136://保存成绩单详情
                TopicSaveSuccessBean bean2 = (TopicSaveSuccessBean) t[0];
                if ("200".equals(bean2.getCode())) {
                    // The sheet is handed over through the shared holder under key paperSuccess,
                    // not through the launch arguments.
                    DataBaseHolder.getInstance().setData("paperSuccess", bean2.getData());
                    // The results page opens 200 ms after the sheet is stored.
                    new Handler().postDelayed(() -> {
                        ResultsPageActivity.actionStartFromList(getContext(),1,8,2,1,"0");
                    }, 200);
                } else {
                    showLongToast(bean2.getMsg());
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // The adapter is null until initView has run. A failed list request ends load-more on the
        // list; failures of 87 and 136 leave paging untouched.
        if(topicListAdapter!=null && whichApi!=87 && whichApi!=136) {
            if (pageNum == 1) {
                topicListAdapter.setEmptyView(R.layout.view_empty);
            }
            topicListAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wrong;
    }

    /**
     * Maps the list type to its request (6 to 79, 11 to 144, 13 to 137), each sent with the
     * current project, subject, page and page size.
     */
    private void getNetData(){
        if (re_type==6){
            mPresenter.getData(79,projectId,subjectId,pageNum,pageSize);
        }else if (re_type==11){
            mPresenter.getData(144,projectId,subjectId,pageNum,pageSize);
        }else if (re_type==13){
            mPresenter.getData(137,projectId,subjectId,pageNum,pageSize);
        }
    }

    /**
     * Takes a new subject id; resetting pageNum to 1 makes the response replace the list instead
     * of appending to it.
     */
    public void refreshType(String classifyId){
        this.subjectId=classifyId;

        pageNum=1;
        getNetData();
    }
}
