/*
 * Lists chapters for download selection, each with a nested DownloadPageTwoAdapter list of its
 * sections. Checkbox toggles in an inner list bubble up through OnNodeClickListener with the new
 * checked state, the section with the chapter id written onto it, its position in the inner list,
 * and the chapter.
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

public class DownloadPageAdapter extends BaseQuickAdapter<ChildrenDTO, BaseViewHolder> {

    private Context mContext;
    private OnNodeClickListener onNodeClickListener;

    public void setOnNodeClickListener(OnNodeClickListener onNodeClickListener) {
        this.onNodeClickListener = onNodeClickListener;
    }

    public DownloadPageAdapter(Context context) {
        super(R.layout.item_download_page_one);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ChildrenDTO item) {
        // A null title is shown as an empty string.
        holder.setText(R.id.name_tv, item.getTitle() == null ? "" : item.getTitle());

        RecyclerView rv = holder.getView(R.id.rv);

        rv.setLayoutManager(new LinearLayoutManager(getContext()));

        // A fresh inner adapter and listener are set on every bind, so each callback closes over
        // the chapter currently bound to this row.
        DownloadPageTwoAdapter adapter = new DownloadPageTwoAdapter(getContext());
        rv.setAdapter(adapter);
        adapter.setNewInstance(item.getChildren());
        adapter.setOnCbClickListener((checked, childrenDTO1, position) -> {
            if (onNodeClickListener != null) {
                // The chapter id is written onto the section only when a listener is set, just
                // before it is notified.
                childrenDTO1.setChapterId(item.getId());
                onNodeClickListener.nodeClick(checked, childrenDTO1, position, item);
            }
        });

    }

    public interface OnNodeClickListener {
        /**
         * checked is the box's state after the tap; position indexes the chapter's inner list.
         */
        void nodeClick(boolean checked, ChildrenDTO1 item, int position, ChildrenDTO chapter);
    }
}
