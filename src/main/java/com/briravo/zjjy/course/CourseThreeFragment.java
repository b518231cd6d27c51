/*
 * Loads the teacher list for one course id and shows it in a RecyclerView. newInstance stores the
 * id as an argument, and initView reads it, builds the TeacherAdapter and sends request 30.
 * onResponse then puts the returned CourseTeacherListBean data into the adapter.
 */
package com.briravo.zjjy.course;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseFragment;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.course.adapter.TeacherAdapter;
import com.briravo.zjjy.course.bean.CourseTeacherListBean;
import com.briravo.zjjy.course.model.CourseModel;

public class CourseThreeFragment extends BaseFragment<NetPresenter, CourseModel> {


    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Stays an empty string when the fragment has no arguments. Otherwise it takes the "id"
     * argument as is, which can be null, and that value is sent with request 30.
     */
    private String re_id = "";
    private TeacherAdapter adapter;

    public static CourseThreeFragment newInstance(String id) {
        CourseThreeFragment fragment = new CourseThreeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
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
        if (getArguments() != null) {
            re_id = getArguments().getString("id");
        }
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TeacherAdapter(getContext());
        rv.setAdapter(adapter);
        mPresenter.getData(30, re_id);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_three;
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        if (whichApi == 30) {
            CourseTeacherListBean listBean = (CourseTeacherListBean) t[0];
            // On a "200" code the data replaces the adapter's rows, and the empty layout is set on
            // every success whatever the list size. Any other code changes nothing.
            if (listBean.getCode().equals("200")) {
                adapter.setNewInstance(listBean.getData());
                adapter.setEmptyView(R.layout.view_empty);
            }
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }
}
