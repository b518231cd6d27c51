/*
 * Shows one invoice per row: its amount, a fixed "view invoice" label and its creation date.
 */
package com.briravo.zjjy.my.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.my.bean.InvoiceListBean;
import com.torvaro.comment.utils.DateUtils;

public class InvoiceListAdapter extends BaseQuickAdapter<InvoiceListBean.DataDTO.DataDTO1.InvoiceVOList, BaseViewHolder> {


    private Context mContext;

    public InvoiceListAdapter(Context context) {
        super(R.layout.item_receipt_list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceListBean.DataDTO.DataDTO1.InvoiceVOList item) {

        // The label reads "invoice amount:" followed by the yuan sign and the raw payMoney value.
        helper.setText(R.id.price_tv,"发票金额："+"￥"+item.getPayMoney());
        helper.setText(R.id.see_tv,"查看发票");
        // The creation time string is reformatted by DateUtils.getDateStrToStr.
        helper.setText(R.id.time_tv, DateUtils.getDateStrToStr(item.getCreateTime()));

    }
}
