/*
 * Binds one upcoming-live row from a LiveBean into item_home_near_live: cover image, title,
 * subject, live time, teacher and a go_live button whose label follows webinarState. HomeAdapter
 * registers go_live as the clickable child for this row.
 */
package com.briravo.zjjy.home.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.course.bean.LiveBean;
import com.torvaro.comment.utils.GlideEngine;

public class HomeLiveAdapter extends BaseQuickAdapter<LiveBean, BaseViewHolder> {
    private Context mContext;

    public HomeLiveAdapter(Context mContext) {
        super(R.layout.item_home_near_live);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveBean item) {
        GlideEngine.getInstance().loadImage(mContext, item.getCoverPicture(), R.drawable.zw_people,
                helper.getView(R.id.people_iv));

        helper.setText(R.id.live_name_tv, item.getTitle());
        helper.setText(R.id.course_dec_tv, item.getSubjectName());
        // The time divider is hidden when the formatted live time is null or empty.
        helper.setGone(R.id.time_line_view, TextUtils.isEmpty(item.getLiveTimeFormat()));
        helper.setText(R.id.course_time_tv, item.getLiveTimeFormat());
        helper.setText(R.id.teacher_name_tv, "讲师：" + item.getTeacherName());
        // Null is tested before any equals call, so the later branches cannot throw. Null and "3"
        // read as ended, "1" as live, "5" as replay. "2" shows a subscribe label chosen by
        // isWxNotifySign.
        if (item.getWebinarState() == null || item.getWebinarState().equals("3")) {
            helper.setText(R.id.go_live, "直播结束");
        } else if (item.getWebinarState().equals("1")) {
            helper.setText(R.id.go_live, "进入直播");
        } else if (item.getWebinarState().equals("2")) {
            if (item.isWxNotifySign()) {
                helper.setText(R.id.go_live, "已订阅");
            } else {
                helper.setText(R.id.go_live, "订阅提醒");
            }
        } else if (item.getWebinarState().equals("5")) {
            helper.setText(R.id.go_live, "查看回放");
        }
    }
}
