/*
 * Renders shipment rows from SendOrderVOListDTO. The send status string decides the status label,
 * whether see_msg_tv shows, and whether the whole row is clickable. The carrier, tracking number,
 * recipient, phone and full address are then filled in.
 */
package com.briravo.zjjy.my.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.my.bean.SendOrderVOListDTO;
import com.torvaro.comment.utils.AppUtils;

public class LogisticsItemAdapter extends BaseQuickAdapter<SendOrderVOListDTO, BaseViewHolder> {
    private Context mContext;

    public LogisticsItemAdapter(Context context) {
        super(R.layout.item_logistics);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SendOrderVOListDTO item) {
        //发货状态：1：未发货（待发货）；2：取消发货；3：已发货
        if (item.getSendStatus() != null) {
            // setGone with false keeps see_msg_tv visible, so it shows only for status "3", and
            // only those rows accept clicks.
            helper.setGone(R.id.see_msg_tv, item.getSendStatus().equals("3") ? false : true);
            helper.itemView.setClickable(item.getSendStatus().equals("3") ? true : false);
            // "3" gives 已发货 and "2" gives 取消发货. Every other value, including "1", falls through to
            // 未发货.
            helper.setText(R.id.one_tv, item.getSendStatus().equals("3") ? "已发货" : item.getSendStatus().equals("2") ? "取消发货" : "未发货");
        } else {
            // With a null status, see_msg_tv stays visible but the row is not clickable, and
            // one_tv is given no text here.
            helper.setGone(R.id.see_msg_tv, false);
            helper.itemView.setClickable(false);
        }

        // With a null company name the line is blank. Otherwise it reads "company：number".
        helper.setText(R.id.two_tv, item.getCompanyName() != null ? item.getCompanyName() + "：" + item.getLogisticsNumber() : "");
        helper.setText(R.id.three_tv, "收货人：" + item.getAddressName());
        helper.setText(R.id.four_tv, AppUtils.getInstance().nullToEmpty(item.getAddressPhone()));
        helper.setText(R.id.five_tv, "收货地址：" + item.getAddressProvince() + item.getAddressCity() + item.getAddressTown() + item.getAddress());

    }
}
