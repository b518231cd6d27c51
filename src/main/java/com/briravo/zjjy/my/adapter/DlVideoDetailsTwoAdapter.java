/*
 * Draws one download per row: an optional checkbox, the title, a progress bar, and texts and
 * colors that depend on the download status. A row is checked when isCbCheck differs from whether
 * the item is in toggledItems; the parent can supply that set to share it across chapters.
 * Checkbox presses and row taps in edit mode both go through markChecked and report cbClick. A row
 * tap outside edit mode, or on a disabled checkbox, reports itemClick instead.
 */
package com.briravo.zjjy.my.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.torvaro.comment.db.AliyunDownloadMediaInfo;
import com.torvaro.comment.utils.FileOperationUtils;

import java.util.HashSet;
import java.util.Set;

//已下载详情的二级
public class DlVideoDetailsTwoAdapter extends BaseQuickAdapter<AliyunDownloadMediaInfo, BaseViewHolder> {

    private boolean  isShow;
    private Context mContext;
    private boolean  isCbCheck;
    private Set<AliyunDownloadMediaInfo> toggledItems = new HashSet<>();
    private OnCbClickListener onCbClickListener;

    /**
     * Records a row as an exception to the bulk flag. For example, with isCbCheck true (select
     * all), unchecking a row adds it, and checking it again removes it.
     */
    private void markChecked(AliyunDownloadMediaInfo item, boolean isChecked) {
        if (isChecked != isCbCheck) {
            toggledItems.add(item);
        } else {
            toggledItems.remove(item);
        }
    }

    /**
     * Replaces this adapter's own set with the caller's. Rows bound afterward read and write the
     * shared set.
     */
    public void setToggledItems(Set<AliyunDownloadMediaInfo> toggledItems) {
        this.toggledItems = toggledItems;
    }

    public void setOnCbClickListener(OnCbClickListener onCbClickListener) {
        this.onCbClickListener = onCbClickListener;
    }

    public DlVideoDetailsTwoAdapter(Context context) {
        super(R.layout.item_dl_video_details_two);
        this.mContext = context;
    }

    /**
     * Hiding the checkboxes also resets the bulk flag to false; toggledItems is left as it is.
     */
    public void showCheckBox(boolean isShow) {
        this.isShow = isShow;
        if (!isShow) {
            isCbCheck = false;
        }
        notifyDataSetChanged();
    }

    public void setCbIsCheck(boolean isCheck) {
        this.isCbCheck = isCheck;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, AliyunDownloadMediaInfo item) {

        CheckBox checkBox = helper.getView(R.id.cb);
        // One flag drives every row's checkbox, so select-all and clear-all are each a single
        // setCbIsCheck call; rows toggled individually since then hold the opposite value.
        checkBox.setChecked(isCbCheck != toggledItems.contains(item));
        // The checkbox is hidden rather than removed outside edit mode, so its state is still set
        // above.
        helper.setGone(R.id.cb, !isShow);
        helper.setText(R.id.name_tv, item.getTitle());
        ProgressBar progressBar = helper.getView(R.id.dl_progress);
        progressBar.setProgress(item.getProgress());
        // isPressed skips changes made in code, such as setChecked during binding or in the row
        // tap below. Those would otherwise be counted as user toggles, possibly against a recycled
        // row's old item.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isPressed()) {
                markChecked(item, isChecked);
                if (onCbClickListener != null) {
                    onCbClickListener.cbClick(isChecked, item, helper.getAbsoluteAdapterPosition());
                }
            }
        });

        // Replaces any row click listener, so taps are handled here.
        helper.itemView.setOnClickListener(v -> {
            if (onCbClickListener != null) {
                if (checkBox.isEnabled()&&isShow) {
                    // The new value is worked out before the checkbox flips. The callback and
                    // markChecked both see the state the row is about to have, and the later
                    // setChecked is not pressed, so the checkbox listener ignores it.
                    onCbClickListener.cbClick(!checkBox.isChecked(), item, helper.getAbsoluteAdapterPosition());
                    markChecked(item, !checkBox.isChecked());
                    checkBox.setChecked(!checkBox.isChecked());
                }else {
                    onCbClickListener.itemClick(item, helper.getAbsoluteAdapterPosition());
                }
            }
        });

        // Downloading: the progress bar and the size text are shown, the completion icon is
        // hidden, and the left text shows the percentage.
        if (item.getStatus()==AliyunDownloadMediaInfo.Status.Start){
            //加载中
            helper.setGone(R.id.dl_progress,false);
            helper.setGone(R.id.iv_compete,true);
            helper.setGone(R.id.right_tv,false);
            helper.setText(R.id.left_tv,item.getProgress()+"%");

            helper.setTextColorRes(R.id.left_tv,R.color.c_99);
            progressBar.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.bar_dl_video_color));
            // The total is backSize, or size when backSize is 0. For example, size 200, backSize 0
            // and progress 25 give 50 of 200, and both numbers pass through getFormatSize.
            double playSize = item.getBackSize() == 0 ? item.getSize() : item.getBackSize();
            helper.setText(R.id.right_tv,FileOperationUtils.getFormatSize(  playSize* item.getProgress()/100) +"/"+FileOperationUtils.getFormatSize(  item.getBackSize() == 0 ? item.getSize() : item.getBackSize()));
        }else if (item.getStatus()== AliyunDownloadMediaInfo.Status.Complete){
            //已完成
            helper.setGone(R.id.dl_progress,true);
            helper.setGone(R.id.iv_compete,false);
            helper.setGone(R.id.right_tv,true);
            helper.setText(R.id.left_tv,FileOperationUtils.getFormatSize(item.getSize()));
            helper.setTextColorRes(R.id.left_tv,R.color.c_99);

        }else {
            helper.setGone(R.id.dl_progress,false);
            helper.setGone(R.id.iv_compete,true);
            helper.setGone(R.id.right_tv,false);
            helper.setText(R.id.left_tv,"已暂停");
            // stopNetState 2 shows "paused (non-WiFi network)" and 3 shows "network disconnected";
            // any other value shows plain "paused".
            if (item.getStopNetState()==2){
                helper.setText(R.id.left_tv,"已暂停(非WIFI网络)");
            }else if (item.getStopNetState()==3){
                helper.setText(R.id.left_tv,"网络已断开...");
            }else {
                helper.setText(R.id.left_tv,"已暂停");
            }
            progressBar.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.bar_dl_video_stop_color));
            helper.setTextColor(R.id.left_tv, Color.parseColor("#FF5000"));
            double playSize = item.getBackSize() == 0 ? item.getSize() : item.getBackSize();
            helper.setText(R.id.right_tv,FileOperationUtils.getFormatSize(  playSize * item.getProgress()/100) +"/"+FileOperationUtils.getFormatSize(  item.getBackSize() == 0 ? item.getSize() : item.getBackSize()));
        }

    }

    /**
     * cbClick receives the row's new checked value, the item and the row position. itemClick
     * receives the tapped item and the row position.
     */
    public interface OnCbClickListener {
        void cbClick(boolean ischeck,AliyunDownloadMediaInfo item,int postion);
        void itemClick(AliyunDownloadMediaInfo item,int postion);
    }

}
