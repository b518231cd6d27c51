/*
 * Shows live sessions the user has subscribed to: cover, title, teacher, start time, project name
 * and an action label chosen from the webinar state.
 */
package com.briravo.zjjy.my.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.course.bean.LiveBean;
import com.torvaro.comment.utils.GlideEngine;

public class LiveSubscribeAdapter extends BaseQuickAdapter<LiveBean, BaseViewHolder> {


    private Context mContext;

    public LiveSubscribeAdapter(Context context) {
        super(R.layout.item_my_live_subscribe);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveBean item) {

        // The cover loads with bg_zw_item as its placeholder.
        GlideEngine.getInstance().loadImage(mContext,item.getCoverPicture(),R.drawable.bg_zw_item,helper.getView(R.id.cover_iv));
        helper.setText(R.id.live_name_tv, item.getTitle());
        helper.setText(R.id.teacher_name_tv, "主讲老师："+item.getTeacherName());
        helper.setText(R.id.time_tv,  item.getStartTime());
        // The start time is always drawn in c_red_28.
        helper.setTextColor(R.id.time_tv, ContextCompat.getColor(mContext,R.color.c_red_28));
        helper.setText(R.id.sub_tv, item.getProjectName());

        // Null or "3" shows "live ended". "1" shows "enter live", "2" "not started yet" and "5"
        // "view replay"; any other value leaves go_live as it was.
        if (item.getWebinarState() != null && !item.getWebinarState().equals("3")) {
            if (item.getWebinarState().equals("1")) {
                helper.setText(R.id.go_live, "进入直播");
            } else if (item.getWebinarState().equals("2")) {
                helper.setText(R.id.go_live, "暂未开始");
            } else if (item.getWebinarState().equals("5")) {
                helper.setText(R.id.go_live, "查看回放");
            }
        } else {
            helper.setText(R.id.go_live, "直播结束");
        }

    }
}
