/*
 * Lists SassInfosDTO entries as TextViewZj chips in item_choose_jms, blue when the entry's check
 * value is 1 and grey otherwise.
 */
package com.briravo.zjjy.home.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.home.bean.SassInfosDTO;
import com.torvaro.comment.widget.TextViewZj;

public class SassAdapter extends BaseQuickAdapter<SassInfosDTO, BaseViewHolder> {
    private Context mContext;

    public SassAdapter(Context mContext) {
        super(R.layout.item_choose_jms);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, SassInfosDTO item) {
        TextViewZj textViewZj = helper.getView(R.id.option_tv);
        textViewZj.setText(item.getName());
        // Any check value other than 1, such as 0, takes the grey branch. Both branches set both
        // colours, so recycled chips are reset.
        if (item.getCheck() == 1) {
            textViewZj.setContentColor(ContextCompat.getColor(mContext, R.color.c_blue_fb));
            textViewZj.setTextColor(ContextCompat.getColor(mContext, R.color.c_blue_f0));
        } else {
            textViewZj.setContentColor(ContextCompat.getColor(mContext, R.color.c_f6));
            textViewZj.setTextColor(ContextCompat.getColor(mContext, R.color.c_33));
        }
        helper.setText(R.id.option_tv, item.getName());
    }
}
