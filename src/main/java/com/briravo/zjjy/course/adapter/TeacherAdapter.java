/*
 * Binds one CourseTeacherListBean teacher entry. GlideEngine loads the picture into head_iv, with
 * bg_zw_people also passed to loadImage. The row shows the teacher's name and a description made
 * from the introduction followed directly by the trait.
 */
package com.briravo.zjjy.course.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.course.bean.CourseTeacherListBean;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;

public class TeacherAdapter extends BaseQuickAdapter<CourseTeacherListBean.DataDTO, BaseViewHolder> {

    private Context mContext;

    public TeacherAdapter(Context context) {
        super(R.layout.item_course_teacher);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseTeacherListBean.DataDTO item) {
        GlideEngine.getInstance().loadImage(mContext, item.getPicture(), R.drawable.bg_zw_people, (ImageView) helper.getView(R.id.head_iv));
        helper.setText(R.id.name_tv, item.getName());
        // Both parts pass through nullToEmpty before being joined with no separator, so an
        // introduction "A" and a trait "B" display as "AB".
        helper.setText(R.id.desc_tv, AppUtils.getInstance().nullToEmpty(item.getIntroduction()) + AppUtils.getInstance().nullToEmpty(item.getTrait()));
    }
}
