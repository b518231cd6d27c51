/*
 * Shows the recorded courses for one id, type, subject and date as an expandable grouped list.
 * initView reads the arguments, sets up GoCourseOneNewAdapter and sends request 54. onResponse
 * fills the list, or shows the empty view when the reply is empty or unsuccessful. After loading,
 * the first group marked as learning (or else the first group) is expanded and scrolled to.
 * Tapping a course or its tag opens WatchCourseActivity with the course id, re_type and re_id.
 * onResume refetches when the host's filters change.
 */
package com.briravo.zjjy.study;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseFragment;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.course.WatchCourseActivity;
import com.briravo.zjjy.home.bean.PlayerLatestBean;
import com.briravo.zjjy.study.adapter.GoCourseOneNewAdapter;
import com.briravo.zjjy.study.bean.GoCourseBean;
import com.briravo.zjjy.study.model.StudyModel;

import java.util.Objects;
import java.util.stream.IntStream;

public class RecordCourseFragment extends BaseFragment<NetPresenter, StudyModel> {

    private String mCourseType = "";
    private String re_id = "";
    /**
     * Read from the "type" argument. It is sent as the first request parameter and passed on as
     * fromType when a course opens.
     */
    private int re_type;
    private String re_subject = "";
    private String re_date = "";
    private GoCourseBean goCourseBean;
    private GoCourseOneNewAdapter adapter;

    @BindView(R.id.rv)
    RecyclerView rv;

    public static RecordCourseFragment newInstance(String id, int type,String subjectId, String date) {
        RecordCourseFragment fragment = new RecordCourseFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putInt("type", type);
        args.putString("subjectId", subjectId);
        args.putString("date", date);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_record_course;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast assumes the host is EnterCourseActivity. A new fetch runs only when the subject
        // or date differs from the stored one.
        String stringExtra = ((EnterCourseActivity) getActivity()).getScreenStr();
        String stringExtraDate = ((EnterCourseActivity) getActivity()).getScreenDateStr();
        if (!stringExtra.equals(re_subject) || !stringExtraDate.equals(re_date)) {
            refresh(stringExtra, stringExtraDate);
        }
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected StudyModel initModel() {
        return new StudyModel();
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            re_id = getArguments().getString("id");
            re_type = getArguments().getInt("type");
            re_subject = getArguments().getString("subjectId");
            re_date = getArguments().getString("date");
        }

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new GoCourseOneNewAdapter(getContext());
        rv.setAdapter(adapter);
        // Unlike the live list, the request is sent here only after the adapter exists.
        mPresenter.getData(54, re_type,re_id, re_subject, re_date);
    }

    private void initAdapterData() {
        // The groups are set before expanding, so expandGroup works on the loaded data.
        adapter.setmGroups(goCourseBean.getData());
        // 找到第一个正在学习（learning为"1"）的分组
        int point = IntStream.range(0, goCourseBean.getData().size()) // 创建一个从 0 到 数组长度 的顺序整数流
                .filter(i -> Objects.equals(goCourseBean.getData().get(i).getLearning(), "1")) // 过滤出 learning为"1"的索引
                .findFirst() // 获取第一个匹配的索引
                .orElse(-1); // 如果没有找到匹配项，则返回 -1
        // A point of -1 falls back to group 0, which exists because onResponse calls this only for
        // non-empty data. For example, learning values "0","1","1" give point 1, while all "0"
        // gives group 0. The group is expanded only when it holds at least one course.
        if (goCourseBean.getData().get(point == -1 ? 0 : point).getCourseList().size() > 0) {
            adapter.expandGroup(point == -1 ? 0 : point);
            // Scrolls to the same index that was chosen for expansion.
            rv.scrollToPosition(point != -1 ? point : 0);
        }
        adapter.setOnHeaderClickListener((adapter, holder, groupPosition) -> {
            GoCourseOneNewAdapter mAdapter = (GoCourseOneNewAdapter) adapter;
            if (mAdapter.isCanExpand(groupPosition)) {
                if (mAdapter.isExpand(groupPosition)) {
                    mAdapter.collapseGroup(groupPosition);
                } else {
                    mAdapter.expandGroup(groupPosition);
                }
            }
        });

        adapter.setOnChildClickListener((adapter, holder, groupPosition, childPosition) -> {
            // The course is read from goCourseBean, the same data given to the adapter.
            GoCourseBean.DataDTO.CourseListDTO itemCourseBean = goCourseBean.getData().get(groupPosition).getCourseList().get(childPosition);
            // Only the course id and fromType are filled in before launching the player.
            PlayerLatestBean.DataDTO itemDataDTO = new PlayerLatestBean.DataDTO();
            itemDataDTO.setCourseId(itemCourseBean.getId());
            itemDataDTO.setFromType(re_type);
            WatchCourseActivity.actionStart(getContext(), itemDataDTO,re_id);
        });
        // The tag callback delivers a course id directly and launches the player in the same way
        // as a child tap.
        adapter.setOnTagClickListener(id -> {
            PlayerLatestBean.DataDTO itemDataDTO = new PlayerLatestBean.DataDTO();
            itemDataDTO.setCourseId(id);
            itemDataDTO.setFromType(re_type);
            WatchCourseActivity.actionStart(getContext(), itemDataDTO,re_id);
        });

    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 54:
                goCourseBean = ((GoCourseBean) t[0]);
                // The old groups are cleared before the reply is checked, so stale rows from a
                // previous filter do not remain.
                adapter.setmGroups(null);
                if (goCourseBean.getCode().equals("200")) {
                    if (goCourseBean.getData().size() == 0) {
                        adapter.showEmptyView(true);
                    } else {
                        initAdapterData();
                    }
                } else {
                    adapter.showEmptyView(true);
                }

                break;
        }
    }

    //按筛选条件刷新列表
    public void refresh(String subjectId, String date) {
        // The filters are stored before fetching, which keeps onResume from repeating the same
        // request.
        re_subject = subjectId;
        re_date = date;
        if (mPresenter != null)
            mPresenter.getData(54, re_type,re_id, re_subject, re_date);
    }

    @Override
    public void onError(int whichApi, String toastContent) {
        // The empty view appears only when no groups are listed, so an error keeps rows already on
        // screen.
        if (adapter != null) {
            if (adapter.getGroupCount() == 0) {
                adapter.showEmptyView(true);
            }
        }
    }
}
