/*
 * Renders a two-level course menu. Each first-level ChildrenDTO row shows its title and builds a
 * nested, non-scrolling list of its children with CourseMenuTwoAdapter. A tap on a child reaches
 * TwoClickListener only when a listener is set, AppUtils.isCanClick(1000l) returns true and the
 * child's size is above 0. Children with size 0 are therefore never reported.
 */
package com.briravo.zjjy.course.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.course.bean.ChildrenDTO;
import com.briravo.zjjy.course.bean.ChildrenDTO1;
import com.torvaro.comment.utils.AppUtils;

public class CourseMenuAdapter extends BaseQuickAdapter<ChildrenDTO, BaseViewHolder> {
    private Context mContext;

    private TwoClickListener twoClickListener;

    public void setTwoClickListener(TwoClickListener twoClickListener) {
        this.twoClickListener = twoClickListener;
    }

    public CourseMenuAdapter(Context context) {
        super(R.layout.item_course_menu_one);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ChildrenDTO item) {
        holder.setText(R.id.name_tv, item.getTitle());
        RecyclerView rv = holder.getView(R.id.rv);
        // A new layout manager and child adapter are created on every bind, so a recycled row
        // never shows the previous item's children.
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setNestedScrollingEnabled(false);
        CourseMenuTwoAdapter twoAdapter = new CourseMenuTwoAdapter(getContext());
        rv.setAdapter(twoAdapter);
        twoAdapter.setNewInstance(item.getChildren());
        twoAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (twoClickListener!=null){
                if (AppUtils.isCanClick(1000l)){
                    // The cast holds because the nested adapter is filled only with ChildrenDTO1
                    // items from getChildren.
                    ChildrenDTO1 item1 = (ChildrenDTO1) adapter.getData().get(position);
                    if (item1.getSize()>0){
                        twoClickListener.onTwoClick(item1);
                    }
                }
            }
        });
    }

    public interface TwoClickListener {
        void onTwoClick(ChildrenDTO1 item);
    }
}
