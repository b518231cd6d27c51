/*
 * Renders a collapsible chapter list. Each ChapterNewBean.DataDTO row shows its title, an arrow
 * that matches its expend flag and a nested list of its children built with
 * CourseNewChapterTwoAdapter. The nested list is visible only while expend is true, so expanding
 * or collapsing a row needs the item's flag changed and the row rebound. Clicks that the nested
 * adapter reports through setThreeClickListener are passed on to this adapter's TwoClickListener
 * when AppUtils.isCanClick(1000l) returns true.
 */
package com.briravo.zjjy.course.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.course.bean.ChapterNewBean;
import com.briravo.zjjy.course.bean.ChildrenDTO1;
import com.torvaro.comment.utils.AppUtils;

public class CourseNewChapterAdapter extends BaseQuickAdapter<ChapterNewBean.DataDTO, BaseViewHolder> {

    private Context mContext;

    private TwoClickListener twoClickListener;
    /**
     * Received in the constructor and handed unchanged to each nested adapter built in convert.
     */
    private int re_type;

    public void setTwoClickListener(TwoClickListener twoClickListener) {
        this.twoClickListener = twoClickListener;
    }

    public CourseNewChapterAdapter(Context context,int re_type) {
        super(R.layout.item_node_new_first);
        mContext = context;
        this.re_type = re_type;
    }

    @Override
    protected void convert(BaseViewHolder holder, ChapterNewBean.DataDTO item) {
        RecyclerView rv = holder.getView(R.id.rv);
        holder.setGone(R.id.rv, !item.isExpend());
        holder.setText(R.id.one_name_tv, item.getTitle());
        if (item.isExpend()) {
            // ic_down is shown while the row is expanded and ic_up while it is collapsed.
            holder.setImageResource(R.id.right_iv, R.drawable.ic_down);
        } else {
            holder.setImageResource(R.id.right_iv, R.drawable.ic_up);
        }

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // The child adapter is rebuilt and refilled on every bind, even for collapsed rows whose
        // list is hidden.
        CourseNewChapterTwoAdapter adapter = new CourseNewChapterTwoAdapter(mContext,re_type);
        rv.setAdapter(adapter);
        rv.setNestedScrollingEnabled(false);
        adapter.setNewInstance(item.getChildren());
        adapter.setThreeClickListener(item1 -> {
            if (twoClickListener != null) {
                if (AppUtils.isCanClick(1000l)) {
                    twoClickListener.onTwoClick(item1);
                }
            }
        });
    }

    public interface TwoClickListener {
        void onTwoClick(ChildrenDTO1 item);
    }
}
