/*
 * Lists the downloaded videos of one chapter with the title, a formatted file size and an optional
 * selection checkbox. One shared isCbCheck flag sets every row's box, and showCheckBox toggles
 * selection mode. Row taps and box taps both go to OnCbClickListener: in selection mode a tap
 * reports cbClick, otherwise itemClick.
 */
package com.briravo.zjjy.my.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.torvaro.comment.db.AliyunDownloadMediaInfo;
import com.torvaro.comment.utils.FileOperationUtils;

/**
 * @Description 下载完成video详情
 */
public class DlVideoCompleteDetailsTwoAdapter extends BaseQuickAdapter<AliyunDownloadMediaInfo, BaseViewHolder> {
    private Context mContext;
    private boolean isShow;
    private boolean isCbCheck;
    private OnCbClickListener onCbClickListener;

    public void setOnCbClickListener(OnCbClickListener cbClickListener) {
        onCbClickListener = cbClickListener;
    }


    public DlVideoCompleteDetailsTwoAdapter(Context context) {
        super(R.layout.item_dl_video_details_com_two);
        mContext = context;
    }


    /**
     * Leaving selection mode clears the shared check flag, so boxes start unchecked the next time
     * they appear.
     */
    public void showCheckBox(boolean isShowVal) {
        isShow = isShowVal;
        if (!isShow) {
            isCbCheck = false;
        }
        notifyDataSetChanged();
    }

    public void setCbIsCheck(boolean isCheck) {
        isCbCheck = isCheck;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, AliyunDownloadMediaInfo item) {
        CheckBox view = helper.getView(R.id.cb);
        // This is set before the new listener is attached, and the isPressed guard below also
        // filters calls from a recycled row's old listener.
        view.setChecked(isCbCheck);
        // setGone with true hides the box, so it is visible only in selection mode.
        helper.setGone(R.id.cb, !isShow);
        helper.setText(R.id.name_tv, item.getTitle());
        view.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isPressed()) {
                if (onCbClickListener != null) {
                    onCbClickListener.cbClick(isChecked, item, helper.getAbsoluteAdapterPosition());
                }
            }
        });

        // In selection mode a row tap reports the negated state first, then flips the box. For
        // example, an unchecked box sends cbClick(true) and then becomes checked. The flip is not
        // pressed, so the checkbox listener does not report it a second time.
        helper.itemView.setOnClickListener(v -> {
            if (onCbClickListener != null) {
                // A disabled box sends the tap to itemClick even in selection mode.
                if (view.isEnabled() && isShow) {
                    onCbClickListener.cbClick(!view.isChecked(), item, helper.getAbsoluteAdapterPosition());
                    view.setChecked(!view.isChecked());
                } else {
                    onCbClickListener.itemClick(item, helper.getAbsoluteAdapterPosition());
                }
            }
        });
        // The byte size from getSize is turned into readable text by
        // FileOperationUtils.getFormatSize.
        helper.setText(R.id.left_tv, FileOperationUtils.getFormatSize(item.getSize()));
    }

    public interface OnCbClickListener {
        void cbClick(boolean isCheck, AliyunDownloadMediaInfo entity, int position);

        void itemClick(AliyunDownloadMediaInfo entity, int position);
    }
}
