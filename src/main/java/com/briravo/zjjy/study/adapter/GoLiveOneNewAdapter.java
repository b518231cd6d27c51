/*
 * Shows live sessions grouped under course classifications in an expandable list built on
 * GroupedRecyclerViewAdapter. Each group has one header, and one child row per LiveBean only while
 * its DataDTO expend flag is true; no group has a footer. The list given to setmGroups is the only
 * data source. The expand and collapse methods change the flag on its elements before notifying,
 * so getChildrenCount sees the new state. Taps on the header tag and on each child's button go to
 * the one OnTagClickListener set by the host.
 */
package com.briravo.zjjy.study.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.course.bean.LiveBean;
import com.briravo.zjjy.study.bean.LiveGroupBean;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.SysUtils;
import com.torvaro.comment.widget.TextViewZj;

import java.util.List;

public class GoLiveOneNewAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Held by reference, so flag changes made by expandGroup and collapseGroup land in the
     * caller's own DataDTO objects.
     */
    private List<LiveGroupBean.DataDTO> mGroups;
    private Context mContext;
    /**
     * Receives both header tag clicks and child button clicks.
     */
    private OnTagClickListener onTagClickListener;

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;

    }

    /**
     * onClick gets the LiveBean picked by a header tag; onBtnClick gets the LiveBean of the child
     * whose button was tapped.
     */
    public  interface  OnTagClickListener{
        void onClick(LiveBean bean);

        void onBtnClick(LiveBean bean);
    }

    public GoLiveOneNewAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Replaces the whole data set and redraws every group; passing null shows no groups because
     * getGroupCount then returns 0.
     */
    public void setmGroups(List<LiveGroupBean.DataDTO> mGroups) {
        this.mGroups = mGroups;
        notifyDataChanged();
    }

    public List<LiveGroupBean.DataDTO> getmGroups() {
        return this.mGroups;
    }

    @Override
    public int getGroupCount() {
        return mGroups == null ? 0 : mGroups.size();
    }

    /**
     * A collapsed group reports zero children, which is how collapsing hides its rows; an expanded
     * group with a null LiveBean list also reports zero.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        if (isExpand(groupPosition)) {
            List<LiveBean> liveBeans = mGroups.get(groupPosition).getLiveBean();
            return liveBeans == null ? 0 : liveBeans.size();
        } else {
            return 0;
        }
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_go_course_one_header;
    }

    /**
     * Never inflated, since hasFooter returns false for every group.
     */
    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_course_live;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        LiveGroupBean.DataDTO courseGroupBean = mGroups.get(groupPosition);
        // Headers are numbered from 1, so the group at position 0 shows "1".
        holder.setText(R.id.num_tv, (groupPosition + 1) + "");
        holder.setText(R.id.name_tv, courseGroupBean.getCourseClassifyName());

        RelativeLayout bottomLl = holder.get(R.id.bottom_rl);
        TextView tagTv;
        // Expanded headers hide the bottom row. Collapsed ones show it with either placeholder
        // text or the group's title as a tappable tag.
        if (courseGroupBean.isExpend()) {
            holder.setImageResource(R.id.right_iv, R.drawable.ic_down_item);
            bottomLl.setVisibility(View.GONE);
        } else {
            holder.setImageResource(R.id.right_iv, R.drawable.ic_right_item);
            tagTv = holder.get(R.id.tag_tv);
            bottomLl.setVisibility(View.VISIBLE);
            // With no sessions the tag is plain black text, and any listener left over from a
            // recycled view is cleared.
            if (mGroups.get(groupPosition).getLiveBean().size() == 0) {
                tagTv.setText("课程持续录制中...");
                tagTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                tagTv.setOnClickListener(null);
            } else {
                String seriesTitle = mGroups.get(groupPosition).getTitle();
                String id = mGroups.get(groupPosition).getId();
                tagTv.setText(mGroups.get(groupPosition).getTitle());
                tagTv.setTextColor(ContextCompat.getColor(mContext, R.color.c_blue_f0));
                // Picks the first LiveBean whose id equals the group's own id. For example, a
                // group id of "7" with sessions "3" and "7" selects the second; with no match bean
                // is null and taps do nothing.
                LiveBean bean = mGroups.get(groupPosition).getLiveBean().stream().filter(e -> e.getId().equals(id)).findFirst().orElse(null);
                // id, seriesTitle and bean are captured at bind time, so a tap acts on the data as
                // it stood when the header was last bound.
                tagTv.setOnClickListener(v -> {
                    if (!TextUtils.isEmpty(id)
                            && !TextUtils.isEmpty(seriesTitle)
                            && bean != null) {
                        onTagClickListener.onClick(bean);
                    }
                });
            }
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // childPosition indexes the group's LiveBean list directly, which lines up because
        // getChildrenCount returns that list's size.
        LiveBean bean = this.mGroups.get(groupPosition).getLiveBean().get(childPosition);
        GlideEngine.getInstance().loadImage(mContext, bean.getCoverPicture(), R.drawable.zw_banner, holder.get(R.id.people_iv));
        holder.setText(R.id.live_name_tv, bean.getTitle());
        // For example, subject "Math" with progress "40" gives "Math | 已学40%".
        holder.setText(R.id.course_dec_tv, bean.getSubjectName() + " | 已学" + bean.getProgress() + "%");
        holder.setText(R.id.teacher_name_tv, bean.getTeacherName() + " | " + bean.getLiveTimeFormat());
        TextViewZj viewById = holder.get(R.id.go_live);
        viewById.setClickable(false);
        // The button state comes from webinarState: "1" live, "2" not started, "4" or "5" replay,
        // anything else ended. Every branch resets the text, text color, fill color, stroke width
        // and row clickability because the holder may be recycled from a row in another state.
        if (bean.getWebinarState().equals("1")) {//直播中
            viewById.setText("进入直播");
            viewById.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            viewById.setPressedColor(ContextCompat.getColor(mContext, R.color.c_blue_ef));
            viewById.setContentColor(ContextCompat.getColor(mContext, R.color.c_blue_ef));
            viewById.setStrokeWidth(0);
            holder.itemView.setClickable(true);
        } else if (bean.getWebinarState().equals("2")) {//未开始
            viewById.setText("暂未开始");
            // A not-started session shows a subscribed label when isWxNotifySign is true,
            // otherwise an offer to subscribe.
            if (bean.isWxNotifySign()) {
                viewById.setText("已订阅");
            } else {
                viewById.setText("订阅提醒");
            }
            viewById.setTextColor(ContextCompat.getColor(mContext, R.color.c_blue_ef));
            viewById.setContentColor(ContextCompat.getColor(mContext, R.color.white));
            viewById.setStrokeColor(ContextCompat.getColor(mContext, R.color.c_blue_ef));
            // Only this state draws an outline, 2 dp converted to pixels for the screen density.
            viewById.setStrokeWidth(SysUtils.dp2px(mContext, 2));
            holder.itemView.setClickable(true);
        } else if (bean.getWebinarState().equals("5") || bean.getWebinarState().equals("4")) {//可回放
            viewById.setText("查看回放");
            viewById.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            viewById.setPressedColor(ContextCompat.getColor(mContext, R.color.c_blue_ef));
            viewById.setContentColor(ContextCompat.getColor(mContext, R.color.c_blue_ef));
            viewById.setStrokeWidth(0);
            holder.itemView.setClickable(true);
        } else {//直播完结
            viewById.setText("直播结束");
            viewById.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            viewById.setContentColor(Color.parseColor("#ADB1B7"));
            viewById.setStrokeWidth(0);
            // Ended sessions are the only state whose whole row stops being clickable.
            holder.itemView.setClickable(false);
        }
        //按钮点击回调
        viewById.setOnClickListener(v -> {
            if (onTagClickListener!=null){
                onTagClickListener.onBtnClick(bean);
            }
        });
    }

    /**
     * 判断分组是否可以展开
     */
    public boolean isCanExpand(int groupPosition) {
        // True when the group has at least one LiveBean; the header uses the same size test to
        // choose between placeholder and tag.
        return !(mGroups.get(groupPosition).getLiveBean().size() == 0);
    }

    /**
     * 判断分组是否已经展开
     */
    public boolean isExpand(int groupPosition) {
        return mGroups.get(groupPosition).isExpend();
    }

    public void expandGroup(int groupPosition) {
        expandGroup(groupPosition, false);
    }

    /**
     * The flag is set before notifying so that the count lookups see the group as expanded. With
     * animate only this group's children are inserted; otherwise the whole list is redrawn.
     */
    public void expandGroup(int groupPosition, boolean animate) {
        mGroups.get(groupPosition).setExpend(true);
        if (animate) {
            notifyChildrenInserted(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

    public void collapseGroup(int groupPosition) {
        collapseGroup(groupPosition, false);
    }

    /**
     * Mirror of expandGroup: the flag is cleared first, then this group's children are removed
     * with animation or everything is redrawn.
     */
    public void collapseGroup(int groupPosition, boolean animate) {
        mGroups.get(groupPosition).setExpend(false);
        if (animate) {
            notifyChildrenRemoved(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

    @Override
    public View getEmptyView(ViewGroup parent) {
        // Inflated with attachToRoot false, so the view is returned detached and the caller adds
        // it to parent.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.view_empty, parent, false);
        return itemView;
    }


}
