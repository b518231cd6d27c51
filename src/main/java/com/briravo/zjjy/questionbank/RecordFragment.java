/*
 * Shows a paged list of the user's answer records for one project, filtered by subject and exam
 * type, and lets each row reopen or review a paper. Requests go through the presenter with API id
 * 84 and come back in onResponse, where page 1 replaces the list and later pages are appended
 * until an empty or failed page ends loading. refreshType resets to page 1 with new filters, and
 * the adapter's load-more callback advances pageNum before fetching the next page. Row buttons
 * either start an answering or analysis screen, or request a transcript via API id 136, whose
 * successful result is stored in DataBaseHolder before the results page is opened after a 200 ms
 * delay.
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
import com.briravo.zjjy.questionbank.adapter.TopicRecordAdapter;
import com.briravo.zjjy.questionbank.bean.RecordListBean;
import com.briravo.zjjy.questionbank.bean.TopicSaveSuccessBean;
import com.briravo.zjjy.questionbank.model.QBModel;
import com.briravo.zjjy.questionbank.view.DataBaseHolder;
import com.torvaro.comment.utils.MMKVUtils;

public class RecordFragment extends BaseFragment<NetPresenter, QBModel> {
    /**
     * projectId is read from MMKV in initView; subjectId and examType stay empty until refreshType
     * supplies them.
     */
    private String projectId = "";
    private String subjectId = "";
    private String examType = "";

    /**
     * pageNum is 1-based: load-more increments it before each request and refreshType resets it to
     * 1, and the page-1 branches in onResponse and onError depend on that value.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    private TopicRecordAdapter recordAdapter;
    @BindView(R.id.rv)
    RecyclerView rv;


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
        // The project filter is read once per view creation from the "classify_id" key, so a later
        // change to that stored value is not picked up until initView runs again.
        projectId = MMKVUtils.getInstance().getString("classify_id");

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        recordAdapter = new TopicRecordAdapter(getContext());
        rv.setAdapter(recordAdapter);
    }

    @Override
    protected void initData() {

        getNetData();
    }

    private void getNetData() {
        // The argument order here (project, subject, page number, page size, exam type) is what
        // the presenter forwards for API 84; for example the second load-more call sends pageNum 3
        // with pageSize 10.
        mPresenter.getData(84, projectId, subjectId, pageNum, pageSize, examType);
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 84:
                RecordListBean rowsBeans = (RecordListBean) t[0];
                if ("200".equals(rowsBeans.getCode())) {
                    if (pageNum == 1) {
                        // Page 1 first clears the list so rows from earlier filters disappear even
                        // when the new page is empty; the empty layout is then set and shows only
                        // while the adapter holds no rows.
                        recordAdapter.setNewInstance(null);
                        if (rowsBeans.getData().getRows().size() > 0) {
                            recordAdapter.setNewInstance(rowsBeans.getData().getRows());
                        }
                        recordAdapter.setEmptyView(R.layout.view_empty);
                    } else {
                        // On later pages an empty result marks the end of the list and disables
                        // further load-more; otherwise the pending load-more is completed and the
                        // rows are appended after the existing ones.
                        if (rowsBeans.getData().getRows().size() == 0) {
                            recordAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            recordAdapter.getLoadMoreModule().loadMoreComplete();
                            recordAdapter.addData(rowsBeans.getData().getRows());
                        }
                    }

                } else if (pageNum != 1) {
                    recordAdapter.getLoadMoreModule().loadMoreEnd();
                }
                break;
            case 136:
                TopicSaveSuccessBean successBean = (TopicSaveSuccessBean) t[0];
                if ("200".equals(successBean.getCode())) {
                    // The transcript data is stored under "paperSuccess" in the shared
                    // DataBaseHolder before the results page is started 200 ms later.
                    DataBaseHolder.getInstance().setData("paperSuccess", successBean.getData());
                    Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        ResultsPageActivity.actionStartFromList(getContext(), 1, 8, 2, 1, "0");
                    }, 200);
                } else {
                    showLongToast(successBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        if (recordAdapter!=null){
            if (pageNum==1){
                recordAdapter.setEmptyView(R.layout.view_empty);
            }
            recordAdapter.getLoadMoreModule().loadMoreEnd();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wrong;
    }

    @Override
    protected void initListener() {
        // Only these three child ids reach the item-child listener below; other views in a row do
        // not trigger it.
        recordAdapter.addChildClickViewIds(R.id.tv_one, R.id.tv_two,R.id.tv_three);
        recordAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            RecordListBean.DataDTO.RowsDTO rowsDTO = (RecordListBean.DataDTO.RowsDTO) adapter.getData().get(position);
            // answerMode stays 0 when the record's mode is null or not a number, since
            // Integer.parseInt throws NumberFormatException in both cases and the exception is
            // only printed.
            int answerMode = 0;
            try {
                answerMode = Integer.parseInt(rowsDTO.getAnswerMode());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            switch (view.getId()) {
                case R.id.tv_one:
                    // A paper state of "0" blocks tv_one and tv_two with a toast, and the break
                    // leaves the switch without starting anything; tv_three is not checked against
                    // this state.
                    if (!TextUtils.isEmpty(rowsDTO.getExamPaperState()) && rowsDTO.getExamPaperState().equals("0")) {
                        showLongToast("该试卷已下架，无法做题");
                        break;
                    }else {
                        TextView tvView=(TextView)view;
                        // The button's current text chooses the action: when it reads 成绩单 the
                        // transcript is requested with the record id through API 136, otherwise
                        // answering starts in mode 0 using the exam paper id.
                        if (tvView.getText().equals("成绩单")){
                            mPresenter.getData(136, rowsDTO.getAnswerPaperRecordId());
                        }else {
                            QuestionAnswerActivity.actionStart(getContext(), 0, rowsDTO.getExamPaperId(), answerMode);
                        }
                    }
                    break;
                case R.id.tv_three:
                    // Analysis uses the record's own id, not the exam paper id, together with the
                    // parsed answerMode.
                    QuestionAnswerActivity.actionStartAnalysis(getContext(), 1, rowsDTO.getId(), answerMode, 1);
                    break;
                case R.id.tv_two:
                    if (!TextUtils.isEmpty(rowsDTO.getExamPaperState()) && rowsDTO.getExamPaperState().equals("0")) {
                        showLongToast("该试卷已下架，无法做题");
                        break;
                    }else {
                        // Unlike tv_one, this button starts answering in mode 1 and passes the
                        // record id rather than the exam paper id.
                        QuestionAnswerActivity.actionStart(getContext(), 1, rowsDTO.getId(), answerMode);
                    }
                    break;
            }
        });

        recordAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is advanced before the request, so onResponse sees the new page
                // and takes the append branch.
                pageNum++;
                getNetData();
            }
        });
    }


    /**
     * Replaces both filters and restarts from page 1; the resulting response clears the list
     * before showing the new rows.
     */
    public void refreshType(String subjectId,String examType) {
        this.examType=examType;
        this.subjectId=subjectId;
        pageNum = 1;
        getNetData();
    }
}
