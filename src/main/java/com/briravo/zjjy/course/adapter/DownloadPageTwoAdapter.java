/*
 * Binds a section row with title, duration, and a TextView used as a checkbox whose state comes
 * from checkType: "1" is enabled and selected, "2" is disabled with the bg_check_circle_dot_f
 * background, and any other value (null or empty too) is enabled and unselected. Tapping anywhere
 * on the row flips the box and reports the new state through OnCbClickListener.
 */
package com.briravo.zjjy.course.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.course.bean.ChildrenDTO1;

public class DownloadPageTwoAdapter extends BaseQuickAdapter<ChildrenDTO1, BaseViewHolder> {

    private Context mContext;
    private OnCbClickListener onCbClickListener;

    public void setOnCbClickListener(OnCbClickListener onCbClickListener) {
        this.onCbClickListener = onCbClickListener;
    }

    public DownloadPageTwoAdapter(Context mContext) {
        super(R.layout.item_download_page_two);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, ChildrenDTO1 item) {
        holder.setText(R.id.name_tv,item.getTitle());
        holder.setText(R.id.time_tv,item.getVideoDurationString());
        TextView cb = holder.getView(R.id.cb);

        // isEmpty is checked first so equals is never called on a null checkType.
        if(!TextUtils.isEmpty(item.getCheckType())&&item.getCheckType().equals("1")){
            cb.setBackground(ContextCompat.getDrawable(mContext,R.drawable.selector_radio_dl_blue_dot));
            cb.setEnabled(true);
            cb.setSelected(true);
        }else if(!TextUtils.isEmpty(item.getCheckType())&&item.getCheckType().equals("2")) {
            cb.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_check_circle_dot_f));
            // A disabled box makes row taps do nothing, because the click handler below checks
            // isEnabled.
            cb.setEnabled(false);
        } else{
            cb.setBackground(ContextCompat.getDrawable(mContext,R.drawable.selector_radio_dl_blue_dot));
            cb.setEnabled(true);
            cb.setSelected(false);
        }

        // A new click listener replaces the old one on every bind, so it always refers to the
        // current item and checkbox view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onCbClickListener!=null&&cb.isEnabled()){

                    // The negated current state is reported before the view flips, so the value
                    // passed equals the state after the tap: an unselected box calls cbClick(true,
                    // …) and then becomes selected. The position is read at click time.
                    onCbClickListener.cbClick(!cb.isSelected(),item,holder.getAbsoluteAdapterPosition());
                    // Only the view's selected state changes here; the item's checkType is
                    // untouched, so a later rebind shows whatever checkType holds then.
                    cb.setSelected(!cb.isSelected());
                }
            }
        });
    }
    public interface OnCbClickListener{
        void cbClick(boolean is_checked,ChildrenDTO1 item,int position);
    }
}
