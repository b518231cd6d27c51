/*
 * Binds each String item as a row with empty text and an image loaded through GlideEngine with
 * bg_zw_banner as the drawable argument; the item value itself is not used by either view.
 */
package com.briravo.zjjy.course.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.torvaro.comment.utils.GlideEngine;

public class CourseOneAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;
    public CourseOneAdapter(Context context) {
        super(R.layout.item_course_one);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv,"");

        GlideEngine.getInstance().loadImage(mContext,"", Integer.valueOf(R.drawable.bg_zw_banner), (ImageView) holder.getView(R.id.iv));
    }
}
