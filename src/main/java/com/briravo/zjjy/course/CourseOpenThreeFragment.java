/*
 * Lists a course's teachers, or shows an empty placeholder when there are none. The host passes
 * the list through setTeacherData, which only stores it. The list reaches the adapter in
 * initDataView, which runs on every resume, so a list set before the fragment resumes shows up
 * then. The adapter is filled only while it is empty, so a list set later does not replace one
 * already shown.
 */
package com.briravo.zjjy.course;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.imageview.ShapeableImageView;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseFragment;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.course.adapter.TeacherOpenAdapter;
import com.briravo.zjjy.course.bean.OpenDetailsBean;
import com.briravo.zjjy.course.model.CourseModel;

import java.util.ArrayList;
import java.util.List;

public class CourseOpenThreeFragment extends BaseFragment<NetPresenter, CourseModel> {


    @BindView(R.id.desc_tv)
    TextView descTv;
    @BindView(R.id.head_iv)
    ShapeableImageView headIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.empty_view)
    ConstraintLayout emptyView;
    @BindView(R.id.rv)
    RecyclerView rv;

    private List<OpenDetailsBean.DataDTO.TeacherDTO> re_teacherList = new ArrayList<>();
    private TeacherOpenAdapter adapter;

    @Override
    public void onResume() {
        super.onResume();
        initDataView();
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
    protected int getLayoutId() {
        return R.layout.fragment_open_teacher;
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TeacherOpenAdapter(getContext());
        rv.setAdapter(adapter);
    }

    /**
     * A null or empty list, or an unbound RecyclerView, shows the placeholder and stops here.
     */
    private void initDataView() {
        if (re_teacherList == null || re_teacherList.size() == 0 || rv == null)  {
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
            return;
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }

        // Filling only an empty adapter means a repeat resume does not load the same list twice.
        if (adapter != null && adapter.getData().isEmpty()) {
            adapter.setNewInstance(re_teacherList);
        }
    }

    /**
     * Keeps the given list as it is, with no display update; the change appears at the next
     * onResume, and only if the adapter is still empty.
     */
    public void setTeacherData(List<OpenDetailsBean.DataDTO.TeacherDTO> dataDTO) {
        re_teacherList = dataDTO;
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
    }
}
