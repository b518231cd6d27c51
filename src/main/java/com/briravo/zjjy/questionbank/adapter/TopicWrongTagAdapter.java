/*
 * Binds tag chips that show a name and a single-selection highlight: the selected position shows
 * its bar and darker c_33 text, while every other row hides the bar and uses grey c_99.
 */
package com.briravo.zjjy.questionbank.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.questionbank.bean.WrongTagBean;

public class TopicWrongTagAdapter extends BaseQuickAdapter<WrongTagBean.DataDTO, BaseViewHolder> {

    /**
     * -1 means no selection, so every row starts without the highlight.
     */
    private int selPos = -1;

    private Context mContext;

    public TopicWrongTagAdapter(Context mContext) {
        super(R.layout.item_topic_wrong_tag);
        this.mContext = mContext;
    }

    public void setSelect(int index) {
        selPos = index;
        // A full rebind redraws both the old and the new selected rows; an index that matches no
        // row highlights nothing.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, WrongTagBean.DataDTO item) {
        helper.setText(R.id.tv, item.getName());
        helper.setGone(R.id.bar, helper.getAbsoluteAdapterPosition() != selPos);
        helper.setTextColorRes(R.id.tv, helper.getAbsoluteAdapterPosition() == selPos ? R.color.c_33 : R.color.c_99);
    }
}
