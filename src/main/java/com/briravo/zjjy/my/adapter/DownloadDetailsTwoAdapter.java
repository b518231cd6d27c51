/*
 * Draws one cached download per row: an optional checkbox, the title, the formatted duration, and
 * a status icon and text. A row is checked when isCbCheck differs from whether the item is in
 * toggledItems, and only user presses change that set and reach OnCbClickListener. Row taps are
 * not handled here; the parent attaches an item click listener instead.
 */
package com.briravo.zjjy.my.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.torvaro.comment.db.AliyunDownloadMediaInfo;
import com.torvaro.comment.utils.TimeUtils;

import java.util.HashSet;
import java.util.Set;

//缓存详情的二级
public class DownloadDetailsTwoAdapter extends BaseQuickAdapter<AliyunDownloadMediaInfo, BaseViewHolder> {

    private boolean  isShow;
    private Context mContext;
    private boolean  isCbCheck;
    private Set<AliyunDownloadMediaInfo> toggledItems = new HashSet<>();
    private OnCbClickListener onCbClickListener;

    /**
     * Lets the parent share a single set across every chapter's adapter.
     */
    public void setToggledItems(Set<AliyunDownloadMediaInfo> toggledItems) {
        this.toggledItems = toggledItems;
    }

    public void setOnCbClickListener(OnCbClickListener onCbClickListener) {
        this.onCbClickListener = onCbClickListener;
    }

    public DownloadDetailsTwoAdapter(Context context) {
        super(R.layout.item_download_details_two);
        this.mContext = context;
    }

    /**
     * Unlike the completed-downloads list, hiding checkboxes here keeps isCbCheck as it is.
     */
    public void showCheckBox(boolean isShow) {
        this.isShow = isShow;
        notifyDataSetChanged();
    }

    public void setCbIsCheck(boolean isCheck) {
        this.isCbCheck = isCheck;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, AliyunDownloadMediaInfo item) {

        CheckBox checkBox=helper.getView(R.id.cb);
        // All rows share one check flag; rows toggled individually since then hold the opposite
        // value.
        checkBox.setChecked(isCbCheck != toggledItems.contains(item));
        helper.setGone(R.id.cb,!isShow);
        helper.setText(R.id.name_tv,item.getTitle());
        // The duration is passed to TimeUtils.formatMsStr as the row's time text.
        helper.setText(R.id.time_tv,TimeUtils.formatMsStr(item.getDuration()));
        // Downloading shows the pause icon and the percentage. Finished shows the complete icon
        // and "downloaded". Any other status shows the start icon and "paused".
        if (item.getStatus()== AliyunDownloadMediaInfo.Status.Start){
            //加载中
            helper.setImageResource(R.id.iv,R.drawable.ic_dl_item_pause);
            helper.setText(R.id.status_tv,item.getProgress()+"%");
        }else if (item.getStatus()== AliyunDownloadMediaInfo.Status.Complete){
            //已完成
            helper.setImageResource(R.id.iv,R.drawable.ic_dl_item_complete);
            helper.setText(R.id.status_tv,"已下载");
        }else {
            helper.setImageResource(R.id.iv,R.drawable.ic_dl_item_start);
            helper.setText(R.id.status_tv,"暂停");
        }

        // Attached after setChecked, and filtered by isPressed, so binding a recycled row never
        // counts as a user toggle.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isPressed()) {
                // With isCbCheck true, unchecking a row adds it to the set, and checking it again
                // removes it.
                if (isChecked != isCbCheck) toggledItems.add(item);
                else toggledItems.remove(item);
                if (onCbClickListener != null) {
                    onCbClickListener.cbClick(isChecked, item, helper.getAbsoluteAdapterPosition());
                }
            }
        });

    }

    /**
     * Receives the new checked value, the item and the row position.
     */
    public interface OnCbClickListener {
        void cbClick(boolean ischeck,AliyunDownloadMediaInfo item,int postion);
    }

}
