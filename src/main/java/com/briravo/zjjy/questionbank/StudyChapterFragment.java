/*
 * Shows exam chapters as an expandable list, each chapter holding papers with buttons to practise
 * or to view an answer record. No chapters load until refreshType supplies a subject id; it resets
 * to page 1 and calls getNetData, which sends request 78 with the project id read from MMKV in
 * initView. onResponse replaces the list on page 1 and opens the first chapter, while later pages
 * from the load-more listener are appended. Tapping a paper stores its id in resumeId, and every
 * later onResume sends request 87 to update that one paper's figures in place.
 */
package com.briravo.zjjy.questionbank;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseFragment;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.base.utils.IconJumpUtils;
import com.briravo.zjjy.questionbank.adapter.StudyChapterOneAdapter;
import com.briravo.zjjy.questionbank.bean.ExamChapterBean;
import com.briravo.zjjy.questionbank.bean.ExamPreviewBean;
import com.briravo.zjjy.questionbank.model.QBModel;
import com.torvaro.comment.utils.MMKVUtils;

import java.util.List;

/**
 * 刷题-章节
 */
public class StudyChapterFragment extends BaseFragment<NetPresenter, QBModel> {
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Shared by the click listeners, the load-more listener and both response branches.
     */
    private StudyChapterOneAdapter oneAdapter;
    /**
     * pageNum is the page of the latest request: 1 makes the response replace the list and any
     * higher value appends. pageSize is sent as 10 with every request.
     */
    private int pageNum = 1, pageSize = 10;
    /**
     * projectId is filled in initView and subjectId by refreshType. resumeId stays empty until a
     * paper tap passes the login check, so onResume sends nothing before that.
     */
    private String projectId = "", subjectId = "", resumeId = "";//resumeId记录当前操作的试卷id
    /**
     * Built once in initView and reused by setEmptyView in both onResponse and onError.
     */
    private View emptyView = null;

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
        // Inflated with no parent and labelled "暂无章节" once, so each empty or failed first page
        // shows the same view.
        emptyView = View.inflate(getContext(), R.layout.view_empty, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tv);
        tvEmpty.setText("暂无章节");

        // Read only here, so a later change to the stored classify_id is not picked up by this
        // fragment.
        projectId = MMKVUtils.getInstance().getString("classify_id");

        rv.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white));
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        oneAdapter = new StudyChapterOneAdapter(getContext());
        rv.setAdapter(oneAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // After the first paper tap, every resume re-requests the last tapped paper, including the
        // resume right after its answer screen closes.
        if (!TextUtils.isEmpty(resumeId)) {//刷新当前数据
            mPresenter.getData(87, resumeId);
        }
    }

    /**
     * Left empty, because the first chapter request is made by refreshType.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        oneAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, View view, int position) {
                List<ExamChapterBean.DataDTO.RowsDTO> beans = (List<ExamChapterBean.DataDTO.RowsDTO>) adapter.getData();
                // Flips the chapter's isOpen flag. 0 becomes 1 and any other value becomes 0, then
                // only that row is redrawn.
                if (beans.get(position).getIsOpen() == 0) {
                    beans.get(position).setIsOpen(1);
                } else {
                    beans.get(position).setIsOpen(0);
                }
                oneAdapter.notifyItemChanged(position);
            }
        });
        oneAdapter.setTwoChildItemClickListener(new StudyChapterOneAdapter.TwoChildItemClickListener() {
            @Override
            public void twoChildItemClick(int viewIds, ExamChapterBean.DataDTO.RowsDTO.ExamPaperListDTO twoBean) {
                // When the login helper returns true, the tap stops here, before resumeId changes.
                if (IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
                    return;
                }
                // Stored before branching, so even a tap that only shows the no-questions toast
                // makes the next onResume refresh this paper.
                resumeId = twoBean.getId();
                switch (viewIds) {
                    case R.id.tv_one:
                    case R.id.tv_two:
                        // questionNumber is a string, and null or exactly "0" counts as no
                        // questions. Any other value opens the paper in mode 0 with its paper id.
                        if (twoBean.getQuestionNumber() == null || twoBean.getQuestionNumber().equals("0")) {
                            showLongToast("暂无题目");
                        } else {
                            QuestionAnswerActivity.actionStart(getContext(), 0, twoBean.getId(), 0);
                        }
                        break;
                    case R.id.tv_three://查看答题记录
                        // Mode 1 receives the answer record id rather than the paper id.
                        QuestionAnswerActivity.actionStart(getContext(), 1, twoBean.getAnswerPaperRecordId(), 0);
                        break;
                }
            }
        });
        oneAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request, and onResponse reads pageNum to choose
                // between replacing and appending.
                pageNum++;
                getNetData();
            }
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 78://章节列表
                ExamChapterBean baseBean = (ExamChapterBean) t[0];
                if ("200".equals(baseBean.getCode())) {
                    if (pageNum == 1) {
                        // Clearing first means a first page with no rows leaves nothing from the
                        // previous subject, and the empty view then shows. Otherwise the first
                        // chapter is marked open before the rows are handed over.
                        oneAdapter.setNewInstance(null);
                        if (baseBean.getData().getRows().size() > 0) {
                            //展开第一个
                            baseBean.getData().getRows().get(0).setIsOpen(1);
                            oneAdapter.setNewInstance(baseBean.getData().getRows());
                        }
                        oneAdapter.setEmptyView(emptyView);
                    } else {
                        // An empty later page ends load-more. A non-empty one is appended and
                        // allows another load, even when it is shorter than pageSize.
                        if (baseBean.getData().getRows().size() == 0) {
                            oneAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            oneAdapter.getLoadMoreModule().loadMoreComplete();
                            oneAdapter.addData(baseBean.getData().getRows());
                        }
                    }
                }
                break;
            case 87://试卷
                ExamPreviewBean couDetBean = (ExamPreviewBean) t[0];
                if ("200".equals(couDetBean.getCode())) {
                    // Scans chapters and then their papers for the paper whose id equals the
                    // response id, skipping empty ids. The labelled break stops both loops at the
                    // first match, and only the answer figures, the question count and the state
                    // are copied.
                    List<ExamChapterBean.DataDTO.RowsDTO> rowsDTOS = oneAdapter.getData();
                    outer:
                    for (int i = 0; i < rowsDTOS.size(); i++) {
                        for (int j = 0; j < rowsDTOS.get(i).getExamPaperList().size(); j++) {
                            if (!TextUtils.isEmpty(rowsDTOS.get(i).getExamPaperList().get(j).getId())
                                    && couDetBean.getData().getId().equals(rowsDTOS.get(i).getExamPaperList().get(j).getId())) {
                                rowsDTOS.get(i).getExamPaperList().get(j).setAnswerPaperRecordId(couDetBean.getData().getAnswerPaperRecordId());
                                rowsDTOS.get(i).getExamPaperList().get(j).setAnswerPersonNumber(couDetBean.getData().getAnswerPersonNumber());
                                rowsDTOS.get(i).getExamPaperList().get(j).setAnswerQuestionNumber(couDetBean.getData().getAnswerQuestionNumber());
                                rowsDTOS.get(i).getExamPaperList().get(j).setAnswerCorrectNumber(couDetBean.getData().getAnswerCorrectNumber());
                                rowsDTOS.get(i).getExamPaperList().get(j).setAnswerCorrectRatio(couDetBean.getData().getAnswerCorrectRatio());
                                rowsDTOS.get(i).getExamPaperList().get(j).setQuestionNumber(couDetBean.getData().getQuestionNumber());
                                rowsDTOS.get(i).getExamPaperList().get(j).setState(couDetBean.getData().getState());
                                break outer;
                            }
                        }
                    }
                    // The same list is handed back and every row redrawn, since the position of
                    // the matched paper inside the nested lists is not kept.
                    oneAdapter.setList(rowsDTOS);
                    oneAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String msg) {
        // oneAdapter is null only before initView. A failure on page 1 shows the empty view, and
        // any failure ends load-more.
        if (oneAdapter != null) {
            if (pageNum == 1) {
                oneAdapter.setEmptyView(emptyView);
            }
            oneAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    /**
     * Request 78 takes projectId, subjectId, pageNum and pageSize in that order, and answers
     * through onResponse or onError.
     */
    private void getNetData() {
        mPresenter.getData(78
                , projectId, subjectId
                , pageNum, pageSize);
    }

    /**
     * 切换科目
     */
    public void refreshType(String mSubjectId) {
        // A subject switch restarts at page 1, so the response replaces the current list rather
        // than extending it.
        subjectId = mSubjectId;
        pageNum = 1;
        getNetData();
    }
}
