/*
 * Binds LiveBean entries into rows of a RecyclerView, and implements LoadMoreModule so the list
 * can page in more entries. convert loads the cover through GlideEngine with a placeholder
 * drawable. It fills the title, the teacher line, the start time and the project name, then
 * chooses the go_live label from the webinar state string.
 */
package com.briravo.zjjy.my.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.course.bean.LiveBean;
import com.torvaro.comment.utils.GlideEngine;

public class LiveSubscribeHistoryAdapter extends BaseQuickAdapter<LiveBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Held only so GlideEngine can load the cover image with a Context.
     */
    private Context mContext;

    public LiveSubscribeHistoryAdapter(Context context) {
        super(R.layout.item_my_live_subscribe);

        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LiveBean item) {
        //cover_iv
        GlideEngine.getInstance().loadImage(mContext, item.getCoverPicture(), R.drawable.bg_zw_item, (ImageView) helper.getView(R.id.cover_iv));
        helper.setText(R.id.live_name_tv, item.getTitle());
        helper.setText(R.id.teacher_name_tv, "主讲老师：" + item.getTeacherName());
        helper.setText(R.id.time_tv, item.getStartTime());
        helper.setText(R.id.sub_tv, item.getProjectName());
        // A null state or "3" gives "直播结束", and "1", "2" and "5" each get their own label. Any
        // other non-null value, for example "4", sets no text, so go_live keeps whatever text it
        // held before.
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
