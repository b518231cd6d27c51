package com.briravo.zjjy.my.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.my.bean.ReceiptListBean;
import com.torvaro.comment.utils.DateUtils;

/**
 * Shows each receipt record as its amount plus a creation time that DateUtils.getDateStrToStr
 * converts from the raw createTime string.
 */
public class ReceiptListAdapter extends BaseQuickAdapter<ReceiptListBean.DataDTO.DataDTO1.ReceiptVOListDTO, BaseViewHolder> {


    private Context mContext;

    public ReceiptListAdapter(Context context){
        super(R.layout.item_receipt_list);
        mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, ReceiptListBean.DataDTO.DataDTO1.ReceiptVOListDTO item) {
        // The amount is concatenated as-is, after the fixed label and ￥ sign.
        holder.setText(R.id.price_tv,"收据金额：￥"+item.getPayMoney());
        holder.setText(R.id.time_tv, DateUtils.getDateStrToStr(item.getCreateTime()));
    }
}
