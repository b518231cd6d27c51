/*
 * Shows a live session's teacher. setTeacherData is the only way data enters: it loads the picture
 * into the shaped image with a placeholder and fills in the name and the combined description. A
 * null teacher shows the empty view instead. The fragment makes no requests of its own, so its
 * network callbacks are left empty.
 */
package com.briravo.zjjy.course;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.google.android.material.imageview.ShapeableImageView;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseFragment;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.course.bean.LiveDetailsBean;
import com.briravo.zjjy.course.model.CourseModel;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;

public class LiveTeacherFragment extends BaseFragment<NetPresenter, CourseModel> {

    @BindView(R.id.head_iv)
    ShapeableImageView headIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.desc_tv)
    TextView descTv;
    @BindView(R.id.empty_view)
    ConstraintLayout emptyView;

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
        return R.layout.fragment_live_teacher;
    }

    @Override
    protected void initView() {

    }

    /**
     * Needs the views bound first. The description is the introduction followed directly by the
     * trait, each passed through nullToEmpty, so a teacher with only a trait shows just that. A
     * non-null call does not hide emptyView again.
     */
    public void setTeacherData(LiveDetailsBean.DataDTO.TeacherDTO teacherDTO){
        if (teacherDTO==null){
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        GlideEngine.getInstance().loadImage(getContext(), teacherDTO.getPicture(),
                R.drawable.bg_zw_people,headIv);
        nameTv.setText(teacherDTO.getName());
        descTv.setText(AppUtils.getInstance().nullToEmpty(teacherDTO.getIntroduction())+
                AppUtils.getInstance().nullToEmpty(teacherDTO.getTrait()));
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    @Override
    public void onResponse(int whichApi, Object[] t) {

    }
}
