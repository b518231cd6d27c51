/*
 * Draws filter chips as TextViewZj labels. A chip is outlined and tinted blue when the item's
 * selected field is "1", and it is flat grey with dark text otherwise. Only appearance depends on
 * selection; clicks are left to whoever attaches listeners to the adapter.
 */
package com.briravo.zjjy.study.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.course.bean.ScreenBean;
import com.torvaro.comment.widget.TextViewZj;

/**
 * 进入筛选adapter
 */

public class EnterScreenViewAdapter extends BaseQuickAdapter<ScreenBean.DataDTO, BaseViewHolder> {
    private Context mContext;
    public EnterScreenViewAdapter(Context context) {
        super(R.layout.item_screen_view);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ScreenBean.DataDTO item) {
        holder.setText(R.id.tv, item.getName());

        TextViewZj tv = holder.getView(R.id.tv);
        // Calling equals on the literal tolerates a null selected value, which renders as
        // unselected.
        if ("1".equals(item.getSelected())) {
            tv.setStrokeWidth(2);
            tv.setStrokeColor(ContextCompat.getColor(mContext, R.color.c_blue_f0));
            tv.setContentColor(ContextCompat.getColor(mContext, R.color.c_blue_fb));
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.c_blue_f0));
        } else {
            // The unselected branch resets stroke width, fill and text color, so a recycled chip
            // does not keep the blue look of a previously selected item.
            tv.setStrokeWidth(0);
            tv.setContentColor(ContextCompat.getColor(mContext, R.color.c_f6));
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.c_33));
        }
    }
}
