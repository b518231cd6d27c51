/*
 * Renders one logistics trace entry per row. Each row shows either the normal flow icon or the
 * success icon, then the station message, then the accept time split by DateUtils into a clock
 * time and a month-day date.
 */
package com.briravo.zjjy.my.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.my.bean.LogisticsDetailsBean;
import com.torvaro.comment.utils.DateUtils;

public class LogisticsAdapter extends BaseQuickAdapter<LogisticsDetailsBean.DataDTO.TracesDTO, BaseViewHolder> {
    private Context mContext;

    public LogisticsAdapter(Context context) {
        super(R.layout.item_logistics_details);
        this.mContext = context;
    }

    /**
     * Only a type exactly equal to "success" shows the success icon. A null, empty or any other
     * type shows the flow icon. Both branches set one icon visible and the other gone, so a
     * recycled row never shows both icons.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, LogisticsDetailsBean.DataDTO.TracesDTO item) {
        // flow_type_iv
        if (TextUtils.isEmpty(item.getType()) || !item.getType().equals("success")) {
            //正常物流图标
            helper.setVisible(R.id.flow_type_iv, true);
            helper.setGone(R.id.success_iv, true);
        } else {
            //成功图标
            helper.setVisible(R.id.success_iv, true);
            helper.setGone(R.id.flow_type_iv, true);
        }
        helper.setText(R.id.msg_tv, item.getAcceptStation());
        // The same acceptTime string is formatted twice: getHHMM fills time_tv and getMMDD fills
        // date_tv.
        helper.setText(R.id.time_tv, DateUtils.getHHMM(item.getAcceptTime()));
        helper.setText(R.id.date_tv, DateUtils.getMMDD(item.getAcceptTime()));
    }
}
