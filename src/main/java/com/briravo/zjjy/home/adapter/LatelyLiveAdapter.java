/*
 * Binds LiveBean rows into the same layout as HomeLiveAdapter for a longer, pageable list.
 * Implementing LoadMoreModule lets BaseQuickAdapter attach its load-more support. Unlike the home
 * row, it shows teacher and time together and treats any unlisted state as ended.
 */
package com.briravo.zjjy.home.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.course.bean.LiveBean;
import com.torvaro.comment.utils.GlideEngine;

public class LatelyLiveAdapter extends BaseQuickAdapter<LiveBean, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;

    public LatelyLiveAdapter(Context mContext) {
        super(R.layout.item_home_near_live);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveBean item) {
        GlideEngine.getInstance().loadImage(mContext, item.getCoverPicture(), R.drawable.bg_zw_item,
                helper.getView(R.id.people_iv));

        helper.setText(R.id.live_name_tv, item.getTitle());
        helper.setText(R.id.course_dec_tv, item.getSubjectName());
        helper.setGone(R.id.time_line_view, TextUtils.isEmpty(item.getLiveTimeFormat()));
        helper.setText(R.id.course_time_tv, item.getLiveTimeFormat());
        // Example: teacher name T and time 10:00 give "T | 10:00".
        helper.setText(R.id.teacher_name_tv, item.getTeacherName() + " | " + item.getLiveTimeFormat());
        // webinarState may be null; equals is called on the constant so a null state shows as ended.
        if ("1".equals(item.getWebinarState())) {
            helper.setText(R.id.go_live, "进入直播");
        } else if ("2".equals(item.getWebinarState())) {
            helper.setText(R.id.go_live, "暂未开始");
            // For state 2 the label left on the button depends only on isWxNotifySign: subscribed
            // when true, subscribe reminder when false.
            if (item.isWxNotifySign()) {
                helper.setText(R.id.go_live, "已订阅");
            } else {
                helper.setText(R.id.go_live, "订阅提醒");
            }
        } else if ("5".equals(item.getWebinarState()) || "4".equals(item.getWebinarState())) {
            helper.setText(R.id.go_live, "查看回放");
        } else {
            helper.setText(R.id.go_live, "直播结束");
        }
    }
}
