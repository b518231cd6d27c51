/*
 * Lists the exam papers of one course and opens a paper's question screen when its tv_one child is
 * tapped. The course id comes from newInstance arguments, and initView requests list 138 for it
 * once the adapter is set up. onResponse fills the adapter on a "200" code. Both the response path
 * and the error path attach the empty layout. After a paper opens, the host's ClickEventListener
 * is called if one has been set.
 */
package com.briravo.zjjy.course;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseFragment;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.course.adapter.CoursePaperAdapter;
import com.briravo.zjjy.course.model.CourseModel;
import com.briravo.zjjy.questionbank.TopicDetailsActivity;
import com.briravo.zjjy.questionbank.bean.ExamListBean;

public class CourseExamPaperFragment extends BaseFragment<NetPresenter, CourseModel> {
    private String re_id;
    private CoursePaperAdapter coursePaperAdapter;
    @BindView(R.id.paper_rv)
    RecyclerView paperRv;
    private ClickEventListener clickEvent;

    /**
     * Callback the host registers through setClickEvent. stopClick fires right after a paper
     * screen is launched.
     */
    public interface ClickEventListener {
        void stopClick();
    }

    public void setClickEvent(ClickEventListener listener) {
        this.clickEvent = listener;
    }

    public static CourseExamPaperFragment newInstance(String courseId) {
        CourseExamPaperFragment fragment = new CourseExamPaperFragment();
        Bundle args = new Bundle();
        args.putString("courseId", courseId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected CourseModel initModel() {
        return new CourseModel();
    }

    @Override
    protected void initView() {
        coursePaperAdapter = new CoursePaperAdapter(getContext());
        paperRv.setLayoutManager(new LinearLayoutManager(getContext()));
        paperRv.setAdapter(coursePaperAdapter);
        if (getArguments() != null) {
            re_id = getArguments().getString("courseId");
        }
        // Sent from initView, so the list loads once each time the view is created. re_id is null
        // when no arguments were given.
        mPresenter.getData(138, re_id);


    }

    @Override
    protected void initListener() {
        // Only taps on the tv_one child react; the row itself has no click handler.
        coursePaperAdapter.addChildClickViewIds(R.id.tv_one);
        coursePaperAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ExamListBean.DataDTO.RowsDTO dto = (ExamListBean.DataDTO.RowsDTO) adapter.getData().get(position);
            TopicDetailsActivity.actionStart(getContext(), dto.getTitle(), dto.getId(), 0);
            // The listener is optional; without one, only the paper screen opens.
            if (clickEvent != null) {
                clickEvent.stopClick();
            }
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        if (whichApi == 138) {
            ExamListBean bean = (ExamListBean) t[0];
            if ("200".equals(bean.getCode())) {
                coursePaperAdapter.setNewInstance(bean.getData().getRows());
            }
            // The empty layout is attached after every reply to 138, whatever its code.
            coursePaperAdapter.setEmptyView(R.layout.view_empty);
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // Checks the adapter first, so an error arriving before initView has built it does not
        // throw.
        if (whichApi == 138 && coursePaperAdapter != null) {
            coursePaperAdapter.setEmptyView(R.layout.view_empty);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_paper;
    }
}
