/*
 * Lists chapters, each with a nested DlPopTwoAdapter list of its sections. A tap on a section goes
 * to OnTwoClickListener with the section, its position in that chapter's list and the chapter,
 * after the chapter id is written onto the section. Sections whose checkType is "2", "3" or "4",
 * the same values DlPopTwoAdapter greys out, ignore taps.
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

public class DlPopOneAdapter extends BaseQuickAdapter<ChildrenDTO, BaseViewHolder> {

    private Context mContext;
    private OnTwoClickListener onTwoClickListener;

    public void setOnTwoClickListener(OnTwoClickListener onTwoClickListener) {
        this.onTwoClickListener = onTwoClickListener;
    }

    public DlPopOneAdapter(Context mContext) {
        super(R.layout.item_dl_pop_one);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, ChildrenDTO item) {
        holder.setText(R.id.title_tv,item.getTitle());
        RecyclerView rv = holder.getView(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // Rebuilt on every bind so a recycled row lists only this chapter's sections.
        DlPopTwoAdapter adapter = new DlPopTwoAdapter(mContext);
        rv.setAdapter(adapter);
        adapter.setNewInstance(item.getChildren());
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if(onTwoClickListener!=null){
                ChildrenDTO1 childrenDTO1 = (ChildrenDTO1) adapter1.getData().get(position);
                // A null checkType, or any value outside "2", "3" and "4", lets the tap through.
                if(childrenDTO1.getCheckType()!=null&&
                        (childrenDTO1.getCheckType().equals("2")||childrenDTO1.getCheckType().equals("3")||childrenDTO1.getCheckType().equals("4"))) {
                    return;
                }
                // Sets the chapter id on the tapped section before the callback, so the listener
                // can tell which chapter it came from.
                childrenDTO1.setChapterId(item.getId());
                // position is the index within this chapter's inner list, not within the outer
                // chapter list.
                onTwoClickListener.onTwoClick(childrenDTO1,position,item);
            }
        });
    }

    public interface OnTwoClickListener{
        void onTwoClick(ChildrenDTO1 item,int position,ChildrenDTO chapter);
    }
}
