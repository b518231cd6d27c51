/*
 * Binds screening options to label views, drawing one row as selected with a blue border, light
 * blue fill and blue text, and every other row with no border, a grey fill and dark text.
 * setSelect stores the chosen position and rebinds the whole list, so both the old and the new
 * selected rows repaint.
 */
package com.briravo.zjjy.home.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.course.bean.ScreenBean;
import com.torvaro.comment.widget.TextViewZj;

public class ScreenViewAdapter extends BaseQuickAdapter<ScreenBean.DataDTO, BaseViewHolder> {
    private Context mContext;
    /**
     * -1 marks no selection, because no adapter position is ever negative.
     */
    private int selPos = -1;
    public ScreenViewAdapter(Context mContext) {
        super(R.layout.item_screen_view);
        this.mContext = mContext;
    }

    /**
     * The whole list is rebound rather than two rows, so this works without knowing the previous
     * position.
     */
    public void setSelect(int position){
        this.selPos = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ScreenBean.DataDTO item) {
        helper.setText(R.id.tv,item.getName());

        TextViewZj view = helper.getView(R.id.tv);
        // A row matches by its absolute adapter position. For example, after setSelect(2), only
        // the third row takes the selected style.
        if(helper.getAbsoluteAdapterPosition() == selPos){
            view.setStrokeWidth(2);
            view.setStrokeColor(ContextCompat.getColor(mContext, R.color.c_blue_f0));
            view.setContentColor(ContextCompat.getColor(mContext, R.color.c_blue_fb));
            view.setTextColor(ContextCompat.getColor(mContext, R.color.c_blue_f0));
        }else {
            // A zero width hides the border, so the stroke colour is left unchanged here.
            view.setStrokeWidth(0);
            view.setContentColor(ContextCompat.getColor(mContext, R.color.c_f6));
            view.setTextColor(ContextCompat.getColor(mContext, R.color.c_33));
        }
    }
}
