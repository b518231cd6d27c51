/*
 * Shows the user's chosen projects as option chips. One adapter-wide flag decides whether every
 * chip's clear_v delete mark is visible.
 */
package com.briravo.zjjy.home.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.home.bean.SelectedProjectBean;

public class ProjectSelectedAdapter extends BaseQuickAdapter<SelectedProjectBean.DataDTO, BaseViewHolder> {
    private Context mContext;
    private boolean isShow;

    public ProjectSelectedAdapter(Context mContext) {
        super(R.layout.item_choose_p_c);
        this.mContext = mContext;
    }

    /**
     * Rebinds every row because the flag affects all chips at once. isShow starts false, so the
     * marks stay hidden until this is called with true.
     */
    public void showDel(boolean isShow) {
        this.isShow = isShow;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectedProjectBean.DataDTO item) {
        helper.setText(R.id.option_tv, item.getName());
        helper.getView(R.id.clear_v).setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
