/*
 * Binds one teacher entry from OpenDetailsBean into the same item layout the course teacher list
 * uses. The picture is loaded into head_iv with bg_zw_people passed along to loadImage, the name
 * goes into name_tv, and the introduction and trait fill desc_tv.
 */
package com.briravo.zjjy.course.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.course.bean.OpenDetailsBean;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;

public class TeacherOpenAdapter extends BaseQuickAdapter<OpenDetailsBean.DataDTO.TeacherDTO, BaseViewHolder> {

    private Context mContext;

    public TeacherOpenAdapter(Context context) {
        super(R.layout.item_course_teacher);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OpenDetailsBean.DataDTO.TeacherDTO item) {
        GlideEngine.getInstance().loadImage(mContext, item.getPicture(), R.drawable.bg_zw_people, (ImageView) helper.getView(R.id.head_iv));
        helper.setText(R.id.name_tv, item.getName());
        // Introduction and trait are each passed through nullToEmpty and then concatenated with no
        // separator, so "A" and "B" become "AB".
        helper.setText(R.id.desc_tv, AppUtils.getInstance().nullToEmpty(item.getIntroduction()) + AppUtils.getInstance().nullToEmpty(item.getTrait()));
    }
}
