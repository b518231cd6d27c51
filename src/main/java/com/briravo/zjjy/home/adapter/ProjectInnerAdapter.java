/*
 * Renders each ChildrenDTO as a TextViewZj option chip in item_choose_p_c. The chip is blue when
 * the option is selected and grey otherwise.
 */
package com.briravo.zjjy.home.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.home.bean.ChooseProjectBean;
import com.torvaro.comment.widget.TextViewZj;

public class ProjectInnerAdapter extends BaseQuickAdapter<ChooseProjectBean.DataDTO.ChildrenDTO, BaseViewHolder> {
    private Context mContext;

    public ProjectInnerAdapter(Context mContext) {
        super(R.layout.item_choose_p_c);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseProjectBean.DataDTO.ChildrenDTO item) {
        TextViewZj textViewZj = helper.getView(R.id.option_tv);
        textViewZj.setText(item.getName());
        // getSelected is boxed: null counts as unselected and only 1 counts as selected. Both
        // branches set fill and text colour, so a recycled chip never keeps the other state's
        // colours.
        if (item.getSelected() != null && item.getSelected() == 1) {
            textViewZj.setContentColor(ContextCompat.getColor(mContext, R.color.c_blue_fb));
            textViewZj.setTextColor(ContextCompat.getColor(mContext, R.color.c_blue_f0));
        } else {
            textViewZj.setContentColor(ContextCompat.getColor(mContext, R.color.c_f6));
            textViewZj.setTextColor(ContextCompat.getColor(mContext, R.color.c_33));
        }
        helper.setText(R.id.option_tv, item.getName());
    }
}
