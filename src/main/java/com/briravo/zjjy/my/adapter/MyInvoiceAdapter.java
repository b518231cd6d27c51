/*
 * Binds each invoice-list entry to one row of item_my_order_invoice when the adapter's convert
 * callback runs. Each call first hides the three invoice views. It then picks a single tip or the
 * apply button from the invoice type and the openable amount, and shows the view-invoice button
 * when invoices exist. Finally it fills in the order number, the time, the first product's name
 * and icon, and the openable amount in red.
 */
package com.briravo.zjjy.my.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.my.bean.InvoiceListBean;
import com.torvaro.comment.utils.GlideEngine;

import java.math.BigDecimal;

public class MyInvoiceAdapter extends BaseQuickAdapter<InvoiceListBean.DataDTO.DataDTO1, BaseViewHolder> {
    /**
     * Used only to pass to GlideEngine when loading the product icon.
     */
    private Context mContext;

    public MyInvoiceAdapter(Context context)
    {
        super(R.layout.item_my_order_invoice);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, InvoiceListBean.DataDTO.DataDTO1 item)
    {

        // A null open amount becomes "0". Any other string must be numeric, or the BigDecimal
        // constructor throws NumberFormatException. For example, "12.50" compares above zero and
        // ends in the apply-button branch.
        BigDecimal openMoney = new BigDecimal(item.getOpenmoney()!=null?item.getOpenmoney():"0");
        // All three views start hidden because a recycled holder may still show what a previous
        // item set. The branches below then reveal at most one of the tip and the apply button.
        holder.setGone(R.id.invoice_tips_tv,true);
        holder.setGone(R.id.ask_invoice_tv,true);
        holder.setGone(R.id.see_invoice_tv,true);


        // Invoice type "1" is checked before the amount, so such orders always get the
        // contact-support tip, even with a positive amount.
        if (!TextUtils.isEmpty(item.getInvoiceType())&&item.getInvoiceType().equals("1"))
        {
            holder.setGone(R.id.invoice_tips_tv,false);
            holder.setText(R.id.invoice_tips_tv,"学历类订单暂不支持线上申请开票，如需发票请联系客服。");
        }
        else if (openMoney.compareTo(BigDecimal.ZERO)<=0)
        {

            // With a zero or negative amount, the submitted tip appears only when applyInvoice is
            // non-empty and not "0". A null or empty value leaves it hidden.
            if (!TextUtils.isEmpty(item.getApplyInvoice()))
            {
                holder.setGone(R.id.invoice_tips_tv,item.getApplyInvoice().equals("0"));
                holder.setText(R.id.invoice_tips_tv,"发票申请已提交，会在提交申请后的7个工作日内开具请留意您的邮箱或快递查收");
            }

        }
        else
        {
            // A positive amount with any invoice type other than "1" shows the apply button.
            holder.setGone(R.id.ask_invoice_tv,false);
            holder.setText(R.id.ask_invoice_tv,"申请发票");
        }

        // Decided on its own, apart from the branch above, so an order can show both a tip or
        // button and the view-invoice button.
        if (item.getInvoiceVOList()!=null&&item.getInvoiceVOList().size()>0)
        {
            holder.setGone(R.id.see_invoice_tv,false);
        }
        holder.setText(R.id.code_tv,"订单编号："+item.getOrderId());
        holder.setText(R.id.time_tv,"订单时间："+item.getCreateTime());
        if (item.getOrderDetailList()!=null&&item.getOrderDetailList().size()>0)
        {
            // Only the first order detail supplies the name and icon.
            InvoiceListBean.DataDTO.DataDTO1.OrderDetailListDTO orderDetailListDTO = item.getOrderDetailList().get(0);
            holder.setText(R.id.name_tv,orderDetailListDTO.getProductName());
            GlideEngine.getInstance().loadImage(mContext,orderDetailListDTO.getIcon(), R.drawable.bg_zw_item,(ImageView)holder.getView(R.id.order_iv));

        }
        else
        {
            // Clears the name and resets the placeholder so a recycled row does not keep the
            // previous order's product.
            holder.setText(R.id.name_tv,"");
            ((ImageView)holder.getView(R.id.order_iv)).setImageResource(R.drawable.bg_zw_item);
        }
        // The raw string is shown here (zero when missing), not the parsed BigDecimal.
        String s = "￥" + (item.getOpenmoney()!=null?item.getOpenmoney():"0");
        SpannableString ss = new SpannableString(s);

        // The span runs from index 0 to the end, so the ￥ sign is red along with the digits.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#E73928")), 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//设置需要更改的文字的起始位置以及颜色的改变

        TextView viewById = holder.getView(R.id.price_tv);

        // setText followed by append keeps the label plain while only the appended amount carries
        // the colour.
        viewById.setText("可开票金额：");
        viewById.append(ss); //非输入内容，并且带格式需要这种方法控制

    }
}
