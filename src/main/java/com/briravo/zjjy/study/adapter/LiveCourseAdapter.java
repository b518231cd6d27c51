/*
 * Binds each LiveBean into an item_home_near_live card for a flat list that supports load-more.
 * convert fills in the teacher picture, title, subject and time, then picks the action label and
 * an optional progress note from webinarState.
 */
package com.briravo.zjjy.study.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.course.bean.LiveBean;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.TextStyleUtils;

public class LiveCourseAdapter extends BaseQuickAdapter<LiveBean, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;


    public LiveCourseAdapter(Context context) {
        super(R.layout.item_home_near_live);
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, LiveBean item) {
        GlideEngine.getInstance().loadImage(mContext, item.getTeacherPicture(), R.drawable.zw_people, (ImageView) helper.getView(R.id.people_iv));
        helper.setText(R.id.live_name_tv, item.getTitle());
        helper.setText(R.id.course_dec_tv, item.getSubjectName());
        // The free tag is always hidden, and the time separator is hidden when there is no
        // formatted time.
        helper.setGone(R.id.free_tag_tv, true);
        helper.setGone(R.id.time_line_view, TextUtils.isEmpty(item.getLiveTimeFormat()));
        helper.setText(R.id.course_time_tv, item.getLiveTimeFormat());
        TextView teacherViewById = helper.getView(R.id.teacher_name_tv);
        // Cleared first because the branches below only append, and the holder may still hold text
        // from its previous item.
        teacherViewById.setText("");
        // "1" is live, "2" not started, "4" or "5" replay, and anything else ended; only replays
        // add progress text.
        if (item.getWebinarState().equals("1")) {//直播中
            helper.setText(R.id.go_live, "进入直播");
        } else if (item.getWebinarState().equals("2")) {//未开始
            if (item.isWxNotifySign()) {
                helper.setText(R.id.go_live, "已订阅");
            } else {
                helper.setText(R.id.go_live, "订阅提醒");
            }
        } else if (item.getWebinarState().equals("5") || item.getWebinarState().equals("4")) {//可回放
            helper.setText(R.id.go_live, "查看回放");
            if (item.getProgress() != null) {
                // At exactly "100" the figure is colored: for "100%" the range 0 to length+1 is 0
                // to 4, the whole four-character string. Other values are appended uncolored, for
                // example "已学 60%".
                if (item.getProgress().equals("100")) {
                    teacherViewById.append("已学 ");
                    teacherViewById.append(TextStyleUtils.changeTextColor(item.getProgress() + "%",
                            0, item.getProgress().length() + 1, "#4C7AF2"));
                } else {
                    teacherViewById.append("已学 " + item.getProgress() + "%");
                }
            }
        } else {//直播完结
            helper.setText(R.id.go_live, "直播结束");
        }

    }
}
