/*
 * Notice list with load-more paging. Each row shows the title and a creation time formatted by
 * DateUtils.getSpecTimeStr. The num_tv marker is hidden once the notice is read.
 */
package com.briravo.zjjy.my.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.my.bean.NoticeListBean;
import com.torvaro.comment.utils.DateUtils;

public class MsgNoticeAdapter extends BaseQuickAdapter<NoticeListBean.DataDTO.DataDTO1, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;

    public MsgNoticeAdapter(Context context) {
        super(R.layout.item_msg_notice);
        this.mContext = context;

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NoticeListBean.DataDTO.DataDTO1 item) {
        helper.setText(R.id.ont_tv, item.getTitle());
        helper.setText(R.id.time_tv, DateUtils.getSpecTimeStr(item.getCreateTime()));
        // setGone with isRead true hides the marker, leaving it visible only for unread notices.
        helper.setGone(R.id.num_tv, item.getIsRead());
    }
}
