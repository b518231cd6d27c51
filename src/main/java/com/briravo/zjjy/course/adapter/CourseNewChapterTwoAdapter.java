/*
 * Renders one row per ChildrenDTO chapter: its title and, below it, a vertical list of that
 * chapter's ChildrenDTO1 children drawn by a CourseNewChapterThreeAdapter. Taps on any nested row
 * reach the single ThreeClickListener held by this outer adapter, so callers register once here
 * instead of on each inner adapter.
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

public class CourseNewChapterTwoAdapter extends BaseQuickAdapter<ChildrenDTO, BaseViewHolder> {

    private Context mContext;
    /**
     * Handed unchanged to every inner CourseNewChapterThreeAdapter; not read anywhere else here.
     */
    private int re_type;

    private ThreeClickListener threeClickListener;

    public void setThreeClickListener(ThreeClickListener threeClickListener) {
        this.threeClickListener = threeClickListener;
    }

    /**
     * Receives the tapped child item from whichever chapter's inner list was tapped.
     */
    public interface ThreeClickListener{
        void onThreeClick(ChildrenDTO1 childrenDTO1);
    }

    public CourseNewChapterTwoAdapter(Context mContext, int re_type) {
        super(R.layout.item_node_second);
        this.mContext = mContext;
        this.re_type = re_type;

    }

    @Override
    protected void convert(BaseViewHolder holder, ChildrenDTO item) {
        holder.setText(R.id.two_name_tv,item.getTitle());

        RecyclerView recyclerView = holder.getView(R.id.two_rv);
        // A new layout manager and inner adapter are built on every bind, so a recycled row never
        // keeps the previous chapter's children.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        CourseNewChapterThreeAdapter adapter = new CourseNewChapterThreeAdapter(mContext,re_type);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setNewInstance(item.getChildren());
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The listener field is read at tap time, so a listener set after binding still gets
            // taps; while it is null, taps are ignored.
            if(threeClickListener!=null){
                threeClickListener.onThreeClick((ChildrenDTO1) adapter1.getData().get(position));
            }
        });
    }
}
