/*
 * Binds subject entries into item_el_checkt rows and marks the entry whose isCheck is "1" as the
 * current choice. The chosen row enables name_tv, shows the tick iv, takes the c_f6_f9 background
 * and becomes unclickable, so tapping it again fires nothing. Every other row, including one with
 * null or empty isCheck, gets a disabled name, a hidden tick, a white background and stays
 * clickable.
 */
package com.briravo.zjjy.course.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.course.bean.SystemCourseTypeBean;

public class CourseCheckAdapter extends BaseQuickAdapter<SystemCourseTypeBean.DataDTO.SubjectListDTO, BaseViewHolder> {

    private Context mContext;

    public CourseCheckAdapter(Context context) {
        super(R.layout.item_el_checkt);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, SystemCourseTypeBean.DataDTO.SubjectListDTO item) {
        TextView name_tv = holder.getView(R.id.name_tv);
        ImageView iv = holder.getView(R.id.iv);
        name_tv.setText(item.getName());
        // isEmpty runs first so that equals is never called on a null isCheck.
        if (!TextUtils.isEmpty(item.getIsCheck()) && item.getIsCheck().equals("1")) {
            name_tv.setEnabled(true);
            iv.setVisibility(View.VISIBLE);
            holder.itemView.setClickable(false);
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c_f6_f9));
        } else {
            name_tv.setEnabled(false);
            iv.setVisibility(View.GONE);
            holder.itemView.setClickable(true);
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }
    }

}
