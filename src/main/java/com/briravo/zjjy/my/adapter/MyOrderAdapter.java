/*
 * Binds order-list rows for a paging list, since LoadMoreModule lets the library drive load-more.
 * The order status string picks one of three branches. Together with the state flag, it sets the
 * status label, the visibility and enabled state of the pay button, and which amount is shown.
 * After that come the shared fields, the visibility of the agreement view, and a final override
 * that can hide both price and pay views.
 */
package com.briravo.zjjy.my.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.my.bean.OrderListBean;
import com.briravo.zjjy.my.bean.SendOrderVOListDTO;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;

import java.util.List;

public class MyOrderAdapter extends BaseQuickAdapter<OrderListBean.DataDTO.DataDTO1, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;
    private int mType;

    public MyOrderAdapter(Context context,int type)
    {
        super(R.layout.item_my_order);
        mContext = context;
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderListBean.DataDTO.DataDTO1 item)
    {
        // price_tv holds either a plain completed amount or a label followed by a red amount,
        // depending on the branch.
        TextView viewById = holder.getView(R.id.price_tv);
        List<SendOrderVOListDTO> sendOrderVOList = item.getSendOrderVOList();
        // Visibility is set explicitly both ways, so a recycled row never keeps the logistics view
        // from another order.
        if (sendOrderVOList!=null&&item.getSendOrderVOList().size()>0)
        {
            holder. getView(R.id.logistics_tv).setVisibility(View.VISIBLE);
        }
        else
        {
            holder. getView(R.id.logistics_tv).setVisibility(View.GONE);
        }

        // convert assumes orderStatus is non-null, because equals is called on it directly in the
        // branches below.
        String orderStatus = item.getOrderStatus();
        // state 为 1 表示已失效

        String state = item.getState() != null ? item.getState() : "";
        // pay_tv is the pay button. Its visibility and enabled state depend on the branch.
        TextView viewById1 = holder.getView(R.id.pay_tv);
        // 已完成
        if (orderStatus.equals("3")||orderStatus.equals("4"))
        {
            // Statuses "3" and "4" show details and hide both the pay button and part_ll. The
            // amount is payMoney as plain text with no span.
            holder.getView(R.id.details_tv).setVisibility(View.VISIBLE);
            viewById1.setVisibility(View.GONE);
            holder.getView(R.id.part_ll).setVisibility(View.GONE);

            // State "1" labels the order expired, and any other state labels it completed.
            holder.setText(R.id.state_tv,state.equals(("1"))?"已失效":"已完成");
            viewById.setText("成交金额："+"￥"+item.getPayMoney());
        }
        else
            if (orderStatus.equals("2"))
            {
                // Status "2" shows the pay button. It is disabled when state is "1", so expired
                // orders cannot be paid.
                viewById1.setVisibility(View.VISIBLE);
                holder.getView(R.id.part_ll).setVisibility(View.GONE);

                if (state.equals("1"))
                {
                    holder.setText(R.id.state_tv,"已失效");
                    viewById1.setEnabled(false);
                }
                else
                {
                    holder.setText(R.id.state_tv,"未付款");
                    viewById1.setEnabled(true);
                }
                // Arrears take precedence when non-empty. For example, arrears "200" with
                // orderMoney "500" shows ￥200, and empty arrears show ￥500.
                String sss = "￥" + (TextUtils.isEmpty(item.getArrears())?item.getOrderMoney():item.getArrears());
                SpannableString ss = new SpannableString(sss);

                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#E73928")),0,ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//设置需要更改的文字的起始位置以及颜色的改变

                viewById.setText("应付金额：");
                viewById.append(ss); //非输入内容，并且带格式需要这种方法控制
            }
            else
            { // 其他状态：未付款
                // Every status except "2", "3" and "4" lands here. It acts like status "2", except
                // the amount is always orderMoney.
                viewById1.setVisibility(View.VISIBLE);
                holder.getView(R.id.part_ll).setVisibility(View.GONE);

                if (state.equals("1"))
                {
                    holder.setText(R.id.state_tv,"已失效");
                    viewById1.setEnabled(false);
                }
                else
                {
                    holder.setText(R.id.state_tv,"未付款");
                    viewById1.setEnabled(true);
                }
                String sss = "￥" + item.getOrderMoney();
                SpannableString ss = new SpannableString(sss);

                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#E73928")),0,ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//设置需要更改的文字的起始位置以及颜色的改变

                viewById.setText("应付金额：");
                viewById.append(ss); //非输入内容，并且带格式需要这种方法控制
            }
        holder.setText(R.id.code_tv,"订单编号："+item.getId());
        holder.setText(R.id.time_tv,"订单时间："+item.getCreateTime());

        // Only the first detail supplies the product name and icon.
        if (item.getOrderDetailList()!=null&&item.getOrderDetailList().size()>0){
            OrderListBean.DataDTO.DataDTO1.OrderDetailListDTO orderDetailListDTO = item.getOrderDetailList().get(0);
            holder.setText(R.id.name_tv,orderDetailListDTO.getProductName());
            GlideEngine.getInstance().loadImage(mContext,orderDetailListDTO.getIcon(), R.drawable.bg_zw_item,(ImageView)holder.getView(R.id.order_iv));
        }

        // Hides the agreement view when there is no detail, the first detail is null, or its URL
        // is empty. Short-circuiting keeps get(0) from running on a null or empty list.
        holder.setGone(R.id.xieyi_tv,item.getOrderDetailList()==null|| item.getOrderDetailList().size() <= 0||item.getOrderDetailList().get(0)==null|| TextUtils.isEmpty(item.getOrderDetailList().get(0).getUrl()));

        // Runs last so it overrides the visibility set in every branch above. When AppUtils' isjms
        // check is true, both the price and the pay button are hidden.
        if (AppUtils.getInstance().isjms(mContext)){
            viewById.setVisibility(View.GONE);
            viewById1.setVisibility(View.GONE);
        }
    }
}
