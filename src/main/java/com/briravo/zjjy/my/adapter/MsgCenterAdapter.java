/*
 * Message center list with load-more paging. Each row shows the title, the content, a creation
 * time formatted by DateUtils.getSpecTimeStr, and an unread marker. The icon is loaded through
 * GlideEngine only when the message has one.
 */
package com.briravo.zjjy.my.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.my.bean.MessageListBean;
import com.torvaro.comment.utils.DateUtils;
import com.torvaro.comment.utils.GlideEngine;

public class MsgCenterAdapter extends BaseQuickAdapter<MessageListBean.DataDTO.DataDTO1, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;

    public MsgCenterAdapter(Context context) {
        super(R.layout.item_msg_center);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MessageListBean.DataDTO.DataDTO1 item) {

        helper.setText(R.id.ont_tv, item.getTitle());
        helper.setText(R.id.two_tv, item.getContent());
        helper.setText(R.id.time_tv, DateUtils.getSpecTimeStr(item.getCreateTime()));
        // setGone hides num_tv when isRead is true, so the marker shows only for unread messages.
        helper.setGone(R.id.num_tv, item.getIsRead());
        // A null icon skips the load, so iv keeps whatever image it last held.
        if (item.getIcon() != null) {
            GlideEngine.getInstance().loadImage(mContext, item.getIcon(), (ImageView) helper.getView(R.id.iv));
        }

    }
}
