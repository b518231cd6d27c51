/*
 * Lists course categories. Each row holds a numbered name, an arrow and a nested vertical list of
 * that category's courses built by a GoCourseTwoAdapter. The item's isExpend flag picks the arrow
 * icon and decides whether the nested list is visible, so a change to that flag shows only after
 * the row is bound again. A tap in any nested list is turned back into the tapped CourseListDTO
 * and passed to the single course listener set on this adapter.
 */
package com.briravo.zjjy.study.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.study.bean.GoCourseBean;

/**
 * 跳转课程
 */

public class GoCourseOneAdapter extends BaseQuickAdapter<GoCourseBean.DataDTO, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;

    public GoCourseOneAdapter(Context mContext) {
        super(R.layout.item_go_course_one);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, GoCourseBean.DataDTO item) {

        // The number is one-based from the absolute adapter position, so the first row shows "1"
        // and the tenth shows "10".
        holder.setText(R.id.num_tv, "" + (holder.getAbsoluteAdapterPosition() + 1));

        holder.setText(R.id.name_tv, item.getCourseClassifyName());

        RecyclerView rv = holder.getView(R.id.rv);

        // Every bind builds a fresh layout manager and child adapter, so no nested list is shared
        // between rows or carried over from a recycled view.
        rv.setLayoutManager(new LinearLayoutManager(mContext));

        GoCourseTwoAdapter goCourseTwoAdapter = new GoCourseTwoAdapter(mContext);

        rv.setAdapter(goCourseTwoAdapter);

        if (!item.isExpend()) {
            holder.setImageResource(R.id.right_iv, R.drawable.ic_down);
        } else {
            holder.setImageResource(R.id.right_iv, R.drawable.ic_up);
        }
        // The child list is shown when isExpend() is true and hidden when it is false.
        rv.setVisibility(item.isExpend() ? View.VISIBLE : View.GONE);

        // The child adapter takes the item's course list as its data, which is why the position in
        // the click callback below indexes that same list.
        goCourseTwoAdapter.setNewInstance(item.getCourseList());

        goCourseTwoAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (onCourseClickListener != null) {
                // The tapped course is read from the child adapter's data at tap time, using the
                // position it reports.
                GoCourseBean.DataDTO.CourseListDTO course = (GoCourseBean.DataDTO.CourseListDTO) adapter.getData().get(position);
                onCourseClickListener.courseItemClick(course);
            }
        });

    }

    public void setOnCourseClickListener(OnCourseClickListener onCourseClickListener) {
        this.onCourseClickListener = onCourseClickListener;
    }

    private OnCourseClickListener onCourseClickListener;

    public interface OnCourseClickListener{
        void courseItemClick(GoCourseBean.DataDTO.CourseListDTO course);
    }
}
