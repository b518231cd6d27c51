/*
 * Renders downloadable material rows, each with a title, a formatted size and a download control.
 * Taps on that control are passed to a single listener that the host sets, together with the
 * control's int state and the row's item. The control's look comes from the item's download type
 * and progress on every bind, so the host refreshes a row by updating its item and notifying the
 * adapter.
 */
package com.briravo.zjjy.study.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.study.bean.ElDataBean;
import com.briravo.zjjy.view.DownButtonView;

/**
 * 下载adapter
 */

public class ElDataAdapter extends BaseQuickAdapter<ElDataBean.DataDTO, BaseViewHolder> {
    private Context mContext;

    public ElDataAdapter(Context context) {
        super(R.layout.item_course_handout);
        mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, ElDataBean.DataDTO item) {

        holder.setText(R.id.name_tv, item.getTitle());
        holder.setText(R.id.size_tv, item.getFileSizeFormat());

        DownButtonView dbv = holder.getView(R.id.down_view);
        dbv.setType(item.getDownType(), item.getProgress());
        // The listener field is read when the tap happens, so a listener set after binding still
        // receives taps, and a null listener means taps are ignored.
        dbv.setOnDownCtrlClick(isDown -> {
            if (downBtnCtrlClickListener != null) {
                downBtnCtrlClickListener.downClick(isDown, item);
            }
        });

        // Each bound holder is kept out of the recycled pool, so a row's view is not reused for
        // another item while the adapter holds it.
        holder.setIsRecyclable(false);
    }

    public void setDownBtnCtrlClickListener(DownBtnCtrlClickListener downBtnCtrlClickListener) {
        this.downBtnCtrlClickListener = downBtnCtrlClickListener;
    }

    private DownBtnCtrlClickListener downBtnCtrlClickListener;

    public interface DownBtnCtrlClickListener{
        void downClick(int isDown, ElDataBean.DataDTO item);
    }
}
