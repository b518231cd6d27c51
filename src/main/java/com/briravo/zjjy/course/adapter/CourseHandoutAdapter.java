/*
 * Lists handout files with their name, formatted size and a DownButtonView. The button is given
 * each item's download type and progress. Taps on the button go to the listener set through
 * setDownBtnCtrlClickListener, together with the type the button reports and the item bound to
 * that row.
 */
package com.briravo.zjjy.course.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.course.bean.WatchKjListBean;
import com.briravo.zjjy.view.DownButtonView;

public class CourseHandoutAdapter extends BaseQuickAdapter<WatchKjListBean.DataDTO, BaseViewHolder> {

    private Context mContext;

    private DownBtnCtrlClickListener downBtnCtrlClickListener;

    public void setDownBtnCtrlClickListener(DownBtnCtrlClickListener downBtnCtrlClickListener) {
        this.downBtnCtrlClickListener = downBtnCtrlClickListener;
    }

    public CourseHandoutAdapter(Context context) {
        super(R.layout.item_course_handout);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, WatchKjListBean.DataDTO item) {
        holder.setText(R.id.name_tv, item.getName());
        holder.setText(R.id.size_tv, item.getSizeFormat());
        DownButtonView down_view = holder.getView(R.id.down_view);

        down_view.setType(item.getDownType(), item.getProgress());
        // A new callback is attached on every bind, so a tap always reports the item currently
        // bound. While no listener is set, taps do nothing.
        down_view.setOnDownCtrlClick(type -> {
            if (downBtnCtrlClickListener != null) {
                downBtnCtrlClickListener.downClick(type, item);
            }
        });
        // Combined with the per-position view type below, this keeps a holder from being handed to
        // another row.
        holder.setIsRecyclable(false);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView never shares a
        // holder between two positions.
        return position;
    }

    public interface DownBtnCtrlClickListener {
        void downClick(int type, WatchKjListBean.DataDTO item);
    }
}
