/*
 * Reuses the order-row layout for receipt entries. It hides the order state, logistics and details
 * views, and turns ask_invoice_tv into a view-receipt button. The order number, time, first
 * product and amount paid are filled much as in the order list.
 */
package com.briravo.zjjy.my.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.my.bean.ReceiptListBean;
import com.torvaro.comment.utils.GlideEngine;

public class MyReceiptAdapter extends BaseQuickAdapter<ReceiptListBean.DataDTO.DataDTO1, BaseViewHolder> {

    private Context mContext;

    public MyReceiptAdapter(Context context){
        super(R.layout.item_my_order);
        mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, ReceiptListBean.DataDTO.DataDTO1 item) {
        // These views belong to the shared order layout and have no meaning for a receipt. They
        // are hidden on every bind.
        holder.setGone(R.id.state_tv,true);
        holder.setGone(R.id.logistics_tv,true);
        holder.setGone(R.id.details_tv,true);
        // The invoice button slot is shown and relabelled as view receipt.
        holder.setGone(R.id.ask_invoice_tv,false);
        holder.setText(R.id.ask_invoice_tv,"查看收据");
        holder.setText(R.id.code_tv,"订单编号："+item.getOrderId());
        holder.setText(R.id.time_tv,"订单时间："+item.getCreateTime());
        // Only the first detail supplies the name and icon.
        if (item.getOrderDetailList()!=null&&item.getOrderDetailList().size()>0){
            ReceiptListBean.DataDTO.DataDTO1.OrderDetailListDTO orderDetailListDTO = item.getOrderDetailList().get(0);
            holder.setText(R.id.name_tv,orderDetailListDTO.getProductName());
            GlideEngine.getInstance().loadImage(mContext,orderDetailListDTO.getIcon(), R.drawable.bg_zw_item,(ImageView)holder.getView(R.id.order_iv));
        }

        // The paid amount is shown in red after a plain label, using the same setText-then-append
        // pattern.
        String s = "￥" + item.getPayMoney();
        SpannableString ss = new SpannableString(s);

        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#E73928")), 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//设置需要更改的文字的起始位置以及颜色的改变

        TextView viewById = holder.getView(R.id.price_tv);

        viewById.setText("实付：");
        viewById.append(ss); //非输入内容，并且带格式需要这种方法控制
    }
}
