/*
 * Shows course categories as an expandable grouped list. Each group has a header with its number,
 * name and arrow, and, while its isExpend flag is true, one child row per course. That flag lives
 * on the DataDTO objects in mGroups; getChildrenCount and the header read it, and expandGroup and
 * collapseGroup write it before notifying. A collapsed header also shows a line naming the course
 * to continue or start, and tapping that line hands the course id to the tag listener. Groups must
 * be supplied through setmGroups before calls that index mGroups directly, such as isExpand,
 * isCanExpand, expandGroup and collapseGroup.
 */
package com.briravo.zjjy.study.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.study.bean.GoCourseBean;

import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.IntStream;

/**
 * 跳转课程
 */

public class GoCourseOneNewAdapter extends GroupedRecyclerViewAdapter {
    private Context mContext;
    private List<GoCourseBean.DataDTO> mGroups;

    public GoCourseOneNewAdapter(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Stores the given list reference and refreshes the whole grouped view. A null list yields
     * zero groups through getGroupCount.
     */
    public void setmGroups(List<GoCourseBean.DataDTO> groups) {
        this.mGroups = groups;
        // 刷新数据
        notifyDataChanged();
    }

    @Override
    public int getGroupCount() {
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // A collapsed group reports zero children, so its child rows vanish. An expanded group
        // with a null course list also reports zero.
        if (!isExpand(groupPosition)){
            return 0;
        }
        List<GoCourseBean.DataDTO.CourseListDTO> courseList = mGroups.get(groupPosition).getCourseList();
        return courseList != null ? courseList.size() : 0;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    /**
     * Every group gets a header from the header layout, and no group gets a footer.
     */
    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_go_course_one_header;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_go_course_one_child;
    }

    /**
     * Returns true when the group has at least one course. It reads getCourseList() without a null
     * check, so it needs a non-null list.
     */
    public boolean isCanExpand(int groupPosition) {
        return mGroups.get(groupPosition).getCourseList().size() != 0;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {

        GoCourseBean.DataDTO dataDTO = mGroups.get(groupPosition);

        holder.setText(R.id.num_tv, "" + (groupPosition + 1));

        holder.setText(R.id.name_tv, dataDTO.getCourseClassifyName());

        RelativeLayout rl = holder.get(R.id.bottom_rl);

        // An expanded header shows the down arrow and hides the bottom line. A collapsed one shows
        // the right arrow and the continue/start line.
        if (dataDTO.isExpend()) {
            holder.setImageResource(R.id.right_iv, R.drawable.ic_down_item);
            rl.setVisibility(View.GONE);
        } else {
            holder.setImageResource(R.id.right_iv, R.drawable.ic_right_item);

            TextView tagTv = holder.get(R.id.tag_tv);
            rl.setVisibility(View.VISIBLE);

            //查找第一个正在学习的课程位置，没有则为-1
            int position = IntStream.range(0, dataDTO.getCourseList().size()).filter(i -> Objects.equals(dataDTO.getCourseList().get(i).getLearning(), "1")).findFirst().orElse(-1);

            // An empty course list shows a placeholder text and clears any click listener.
            if (mGroups.get(groupPosition).getCourseList().size() == 0) {
                // An empty course list shows a placeholder text and clears any earlier click
                // listener, so taps on a reused header do nothing.
                tagTv.setText("课程持续录制中...");
                tagTv.setOnClickListener(null);
                tagTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            } else {

                // Example: learning flags [null, "1", "1"] give position 1, so the line reads
                // "正在学习：" with the second title. If no course is "1", the position is -1 and the
                // first course is offered with "开始学习：".
                if (position == -1){
                    tagTv.setText("开始学习：" + dataDTO.getCourseList().get(0).getTitle());
                }else {
                    tagTv.setText("正在学习：" + dataDTO.getCourseList().get(position).getTitle());
                }
                tagTv.setTextColor(ContextCompat.getColor(mContext, R.color.c_blue_f0));

                int finalPosition1 = position;
                // The tap resolves the same course the text names: the first course when position
                // is -1, otherwise the one at position. The listener field is checked at tap time.
                tagTv.setOnClickListener(v -> {
                    if (onTagClickListener != null) {
                        onTagClickListener.onClick((position == -1 ? dataDTO.getCourseList().get(0) : dataDTO.getCourseList().get(finalPosition1)).getId());
                    }
                });
            }
        }
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {

        // childPosition indexes the group's course list directly, which matches because
        // getChildrenCount returns that list's size.
        GoCourseBean.DataDTO.CourseListDTO courseListDTO = mGroups.get(groupPosition).getCourseList().get(childPosition);

        holder.setText(R.id.name_tv, courseListDTO.getTitle());
        // A null progress shows "观课率：0%", and "45" shows "观课率：45%".
        holder.setText(R.id.progress_tv, "观课率：" + Optional.ofNullable(courseListDTO.getProgress()).orElse("0") + "%");

        if (!TextUtils.isEmpty(courseListDTO.getProgress())) {
            courseListDTO.getProgress().equals("100");
        }
    }

    /**
     * The flag is read from the group object itself with no bounds check, so groupPosition must
     * lie within mGroups.
     */
    public boolean isExpand(int groupPosition) {
        return mGroups.get(groupPosition).isExpend();
    }

    @Override
    public View getEmptyView(ViewGroup parent) {
        // The empty view is inflated with the parent only for layout params and is not attached to
        // it.
        return LayoutInflater.from(mContext).inflate(R.layout.view_empty , parent ,false);
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    public void expandGroup(int groupPosition) {
        // Negative positions are ignored here, so passing -1 does nothing. The one-argument
        // collapseGroup has no such guard.
        if (groupPosition > -1){
            expandGroup(groupPosition, false);
        }
    }

    public void expandGroup(int groupPosition, boolean animate) {
        mGroups.get(groupPosition).setExpend(true);
        // The flag is set before notifying so getChildrenCount already returns the new count. With
        // animate, only this group's children are reported as inserted; otherwise the whole list
        // refreshes.
        if (animate) {
            notifyChildrenInserted(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

    public void collapseGroup(int groupPosition) {
        collapseGroup(groupPosition, false);
    }

    public void collapseGroup(int groupPosition, boolean animate) {
        // The flag is cleared before notifying, so getChildrenCount reports zero when the removal
        // is announced.
        mGroups.get(groupPosition).setExpend(false);
        if (animate) {
            notifyChildrenRemoved(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    private OnTagClickListener onTagClickListener;

    public interface OnTagClickListener {
        void onClick(String childId);
    }
}
