/*
 * Binds course classification entries into the same item_el_checkt rows that CourseCheckAdapter
 * uses, with the same rule: only the entry whose isCheck is "1" is drawn as chosen.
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

public class CourseCheckTypeAdapter extends BaseQuickAdapter<SystemCourseTypeBean.DataDTO.CourseClassifyListDTO, BaseViewHolder> {

    private Context mContext;

    public CourseCheckTypeAdapter(Context context) {
        super(R.layout.item_el_checkt);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, SystemCourseTypeBean.DataDTO.CourseClassifyListDTO item) {
        TextView name_tv = holder.getView(R.id.name_tv);
        ImageView iv = holder.getView(R.id.iv);
        name_tv.setText(item.getName());
        // The chosen row is made unclickable, so an item click listener only ever reports rows
        // that are not the current choice. Both branches set every view they touch, so a recycled
        // row never keeps the previous entry's state.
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
