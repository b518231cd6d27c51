/*
 * Binds one course row with its title, teacher name and watch progress. GoCourseOneAdapter uses it
 * as the nested list inside each category row and reads taps from it.
 */
package com.briravo.zjjy.study.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.study.bean.GoCourseBean;

/**
 * 跳转课程
 */

public class GoCourseTwoAdapter extends BaseQuickAdapter<GoCourseBean.DataDTO.CourseListDTO, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;

    public GoCourseTwoAdapter(Context mContext) {
        super(R.layout.item_go_course_two);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, GoCourseBean.DataDTO.CourseListDTO item) {

        holder.setText(R.id.name_tv, item.getTitle());
        holder.setText(R.id.teacher_tv, item.getTeacherName());

        // A null or empty progress leaves the progress text and color untouched. "100" is shown
        // blue, and any other value, such as "40" shown as "40%", is grey.
        if (!TextUtils.isEmpty(item.getProgress())){
            holder.setText(R.id.progress_tv, item.getProgress() + "%");

            if (item.getProgress().equals("100")){
                holder.setTextColorRes(R.id.progress_tv, R.color.c_blue_f0);
            }else {
                holder.setTextColorRes(R.id.progress_tv, R.color.c_99);
            }
        }

    }
}
