/*
 * Shows the question-and-answer list for a subject and opens either a question's details or the
 * form for asking a new one. The host passes subject, project and student values through
 * setDetailsData, and the list id and an optional type through newInstance arguments. Each
 * onResume sends request 43 for the first page. onResponse replaces the adapter's rows and
 * attaches an empty view when no rows come back. Item taps open QaDetailsActivity, and the ask
 * button opens QaSubmitActivity.
 */
package com.briravo.zjjy.course;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseFragment;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.course.adapter.CourseCurrentQaAdapter;
import com.briravo.zjjy.course.bean.QaListBean;
import com.briravo.zjjy.course.model.CourseModel;

public class CourseCurrentQaFragment extends BaseFragment<NetPresenter, CourseModel> {
    @BindView(R.id.top_rl)
    RelativeLayout top_rl;
    @BindView(R.id.to_ask_tv)
    TextView toAskTv;
    @BindView(R.id.rv)
    RecyclerView rv;
    private CourseCurrentQaAdapter currentQaAdapter;
    /**
     * Sent unchanged with every request, so each load asks for page 1 with size 10.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private String re_id;
    private String re_subjectId = "";
    private String re_projectId = "";
    private String re_projectName = "";
    private String re_studentId = "";
    /**
     * Read from the arguments in initView; it stays 0 when the type is absent.
     */
    private int re_type;//1：隐藏顶部栏

    /**
     * 从课程详情获取传参
     */
    public void setDetailsData(String subjectId, String projectId, String projectName, String studentId) {
        // Must be called before the fragment resumes. Otherwise the request in onResume and the
        // ask form go out with the "" defaults.
        this.re_subjectId = subjectId;
        this.re_projectId = projectId;
        this.re_projectName = projectName;
        this.re_studentId = studentId;
    }

    /**
     * Leaves out the type, so initView reads 0 and the top bar stays visible.
     */
    public static CourseCurrentQaFragment newInstance(String param1) {
        CourseCurrentQaFragment fragment = new CourseCurrentQaFragment();
        Bundle args = new Bundle();
        args.putString("id", param1);
        fragment.setArguments(args);
        return fragment;
    }

    public static CourseCurrentQaFragment newInstance(int type, String param1) {
        CourseCurrentQaFragment fragment = new CourseCurrentQaFragment();
        Bundle args = new Bundle();
        args.putString("id", param1);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from the ask or detail screen refreshes the
        // list.
        mPresenter.getData(43, pageNum, pageSize, 0, re_subjectId, "", 2);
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

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        currentQaAdapter = new CourseCurrentQaAdapter(getContext());
        rv.setAdapter(currentQaAdapter);

        // With no arguments, re_id stays null and re_type stays 0.
        if (getArguments() != null) {
            re_id = getArguments().getString("id");
            re_type = getArguments().getInt("type", 0);
        }
        if (re_type == 1) {
            top_rl.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        currentQaAdapter.setOnItemClickListener((adapter, view, position) -> {
            QaListBean.DataDTO.DataDTO1 data = (QaListBean.DataDTO.DataDTO1) adapter.getData().get(position);
            // Passes the question id together with the list id from the arguments and the student
            // id from setDetailsData.
            QaDetailsActivity.actionStart(getContext(), data.getId(), re_id, re_studentId);
        });

    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        if (whichApi == 43) {
            QaListBean bean = (QaListBean) t[0];
            // Only a "200" code touches the list; other codes and onError leave the rows as they
            // were.
            if (bean.getCode().equals("200")) {
                if (bean.getData().getData().size() > 0) {
                    currentQaAdapter.setNewInstance(bean.getData().getData());
                } else {
                    currentQaAdapter.setNewInstance(bean.getData().getData());
                    // Both branches replace the rows; the empty layout is attached only when the
                    // list has no rows.
                    currentQaAdapter.setEmptyView(R.layout.view_empty);
                }
            }
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }


    @OnClick(R.id.to_ask_tv)
    public void onClick() {
        QaSubmitActivity.actionStart(getContext(), re_projectId, re_projectName, re_subjectId, re_studentId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_current_qa;
    }
}
