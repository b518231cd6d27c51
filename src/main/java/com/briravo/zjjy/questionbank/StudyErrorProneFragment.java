/*
 * Shows a paged list of chapters fetched with request 82, where each chapter can expand to list
 * its exam papers. initView builds a custom empty view and the adapter, and initData requests page
 * 1; load-more raises pageNum and refreshType goes back to page 1 with a new subject id. A tap on
 * a chapter toggles its isOpen flag, while a tap on a paper button records the paper id in
 * resumeId, which onResume uses to send request 87 and update that paper in place.
 */
package com.briravo.zjjy.questionbank;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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
import com.briravo.zjjy.questionbank.adapter.StudyErrorOneAdapter;
import com.briravo.zjjy.questionbank.bean.ExamChapterBean;
import com.briravo.zjjy.questionbank.bean.ExamPreviewBean;
import com.briravo.zjjy.questionbank.model.QBModel;
import com.torvaro.comment.utils.MMKVUtils;

import java.util.List;

public class StudyErrorProneFragment extends BaseFragment<NetPresenter, QBModel> {
    @BindView(R.id.rv)
    RecyclerView rv;
    private StudyErrorOneAdapter oneAdapter;

    /**
     * Page index that starts at 1; page 1 replaces the chapters, and later pages are appended.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private String projectId = "";
    private String subjectId = "";

    /**
     * Stays empty until a paper button is tapped, so onResume sends nothing before that; once set,
     * it is fetched again on every later resume.
     */
    private String resumeId = "";

    /**
     * Built once in initView and reused each time the list needs an empty state.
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
    protected void initView() {
        emptyView = View.inflate(getContext(), R.layout.view_empty, null);
        TextView textView = emptyView.findViewById(R.id.tv);
        // Puts fixed text in place of the layout's default empty message.
        textView.setText("暂无章节");
        projectId = MMKVUtils.getInstance().getString("classify_id");
        rv.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white));
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        oneAdapter = new StudyErrorOneAdapter(getContext());
        rv.setAdapter(oneAdapter);

    }


    @Override
    protected void initData() {
        // The first request goes out with subjectId still empty; refreshType supplies a subject
        // later.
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
        oneAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                List<ExamChapterBean.DataDTO.RowsDTO> lists = (List<ExamChapterBean.DataDTO.RowsDTO>) adapter.getData();
                // Flips the flag between 0 and 1; any value other than 0 becomes 0.
                if (lists.get(position).getIsOpen() == 0) {
                    lists.get(position).setIsOpen(1);
                } else {
                    lists.get(position).setIsOpen(0);
                }
                // Redraws only the tapped chapter, which shows or hides its papers.
                oneAdapter.notifyItemChanged(position);
            }
        });
        oneAdapter.setTwoChildItemClickListener(new StudyErrorOneAdapter.TwoChildItemClickListener() {
            @Override
            public void twoChildItemClick(int viewIds, ExamChapterBean.DataDTO.RowsDTO.ExamPaperListDTO data) {
                // When the login check returns true the tap is dropped and resumeId keeps its old
                // value.
                if (IconJumpUtils.getInstance().checkLoginAndJump(getContext())) return;
                resumeId = data.getId();
                switch (viewIds) {
                    case R.id.tv_one:
                    case R.id.tv_two:
                        // tv_one and tv_two act the same: a question count that is null or "0"
                        // shows a toast, and otherwise answering starts by paper id.
                        if (data.getQuestionNumber() == null || data.getQuestionNumber().equals("0"))
                            showLongToast("暂无题目");
                        else
                            QuestionAnswerActivity.actionStart(getContext(), 0, data.getId(), 0);
                        break;
                    case R.id.tv_three:
                        // Opens answering by the paper's answer record id rather than by the paper
                        // id.
                        QuestionAnswerActivity.actionStart(getContext(), 1, data.getAnswerPaperRecordId(), 0);
                        break;
                }
            }
        });
        oneAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised before the request; a failed non-200 response later lowers it again.
                pageNum++;
                getNetData();
            }
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 82:
                ExamChapterBean examChapterBean = (ExamChapterBean) t[0];
                if ("200".equals(examChapterBean.getCode())) {
                    if (pageNum == 1) {
                        oneAdapter.setNewInstance(null);
                        // The first chapter is opened so that its papers show at once; with no
                        // rows the adapter stays cleared and shows the empty view.
                        if (examChapterBean.getData().getRows().size() > 0) {
                            examChapterBean.getData().getRows().get(0).setIsOpen(1);
                            oneAdapter.setNewInstance(examChapterBean.getData().getRows());
                        }
                        oneAdapter.setEmptyView(emptyView);
                    } else {
                        // A page with no rows ends load-more, and a page with rows is appended.
                        if (examChapterBean.getData().getRows().size() == 0) {
                            oneAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            oneAdapter.getLoadMoreModule().loadMoreComplete();
                            oneAdapter.addData(examChapterBean.getData().getRows());
                        }
                    }
                } else if (pageNum == 1) {
                    oneAdapter.setEmptyView(emptyView);
                } else {
                    pageNum--;
                    oneAdapter.getLoadMoreModule().loadMoreFail();
                }
                break;
            case 87:
                ExamPreviewBean examPreviewBean = (ExamPreviewBean) t[0];
                if ("200".equals(examPreviewBean.getCode())) {
                    List<ExamChapterBean.DataDTO.RowsDTO> lists = oneAdapter.getData();
                    // The label lets the search leave both loops at the first matching paper.
                    outer:
                    for (int i = 0; i < lists.size(); i++) {
                        for (int j = 0; j < lists.get(i).getExamPaperList().size(); j++) {
                            // Papers are matched by id across all chapters in the adapter's own
                            // list, so the setters change the shown data in place.
                            if (!TextUtils.isEmpty(lists.get(i).getExamPaperList().get(j).getId()) && examPreviewBean.getData().getId().equals(lists.get(i).getExamPaperList().get(j).getId())) {
                                lists.get(i).getExamPaperList().get(j).setAnswerPaperRecordId(examPreviewBean.getData().getAnswerPaperRecordId());
                                lists.get(i).getExamPaperList().get(j).setAnswerPersonNumber(examPreviewBean.getData().getAnswerPersonNumber());
                                lists.get(i).getExamPaperList().get(j).setAnswerQuestionNumber(examPreviewBean.getData().getAnswerQuestionNumber());
                                lists.get(i).getExamPaperList().get(j).setAnswerCorrectNumber(examPreviewBean.getData().getAnswerCorrectNumber());
                                lists.get(i).getExamPaperList().get(j).setAnswerCorrectRatio(examPreviewBean.getData().getAnswerCorrectRatio());
                                lists.get(i).getExamPaperList().get(j).setQuestionNumber(examPreviewBean.getData().getQuestionNumber());
                                lists.get(i).getExamPaperList().get(j).setState(examPreviewBean.getData().getState());
                                break outer;
                            }
                        }
                    }
                    // Hands back the same list and notifies a full change, so the adapter redraws
                    // the updated paper.
                    oneAdapter.setList(lists);
                    oneAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // Only chapter request failures are handled; a failed request 87 leaves the list as it is.
        if (oneAdapter != null && whichApi == 82) {
            // Only a failed first page shows the empty view. Any chapter failure ends load-more.
            if (pageNum == 1) {
                oneAdapter.setEmptyView(emptyView);
            }
            oneAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    private void getNetData() {
        // Every page uses request 82 with the current project, subject and page.
        mPresenter.getData(82, projectId, subjectId, pageNum, pageSize);
    }

    /**
     * Resetting to page 1 makes the response replace the chapter list instead of appending to it.
     */
    public void refreshType(String id) {
        this.subjectId = id;
        pageNum = 1;
        getNetData();
    }


}
