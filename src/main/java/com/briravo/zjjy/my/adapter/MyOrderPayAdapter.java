/*
 * Lists the payment records of one order. Each row is numbered from its adapter position and shows
 * that record's amount.
 */
package com.briravo.zjjy.my.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.my.bean.OrderDetailsBean;

public class MyOrderPayAdapter extends BaseQuickAdapter<OrderDetailsBean.DataDTO.PayDetailList, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;

    public MyOrderPayAdapter(Context context)
    {
        super(R.layout.item_my_order_pay);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderDetailsBean.DataDTO.PayDetailList item)
    {
        // The position is zero-based, so 1 is added. The row at position 0 reads as the 1st
        // payment and position 2 as the 3rd.
        holder.setText(R.id.one_tv,"第"+(holder.getAbsoluteAdapterPosition()+1)+"笔付款：");
        holder.setText(R.id.two_tv,"￥"+item.getMoney());
    }
}
