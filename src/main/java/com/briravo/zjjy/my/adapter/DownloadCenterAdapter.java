/*
 * Lists downloaded courses, each with a cover, a name, the cached count and size, a download-state
 * icon, and a checkbox that shows only in edit mode. Unlike the detail adapters, there is no set
 * of per-row choices: every row's checkbox is set from isCbCheck on each bind. Each user press is
 * reported through OnCbClickListener. Courses whose end time is no longer valid are drawn as
 * expired.
 */
package com.briravo.zjjy.my.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.torvaro.comment.db.DlBkinfoEntity;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;

public class DownloadCenterAdapter extends BaseQuickAdapter<DlBkinfoEntity, BaseViewHolder> {

    private boolean  isShow;
    private Context mContext;
    private boolean  isCbCheck;
    private OnCbClickListener onCbClickListener;

    public void setOnCbClickListener(OnCbClickListener onCbClickListener) {
        this.onCbClickListener = onCbClickListener;
    }

    public DownloadCenterAdapter(Context context) {
        super(R.layout.item_download_center);
        this.mContext = context;
    }

    /**
     * Leaving edit mode also clears the bulk flag, so the checkboxes start unchecked the next time
     * they are shown.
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
    protected void convert(BaseViewHolder helper, DlBkinfoEntity item) {

        helper.getView(R.id.cb).setVisibility(isShow?View.VISIBLE:View.GONE);
        helper.setText(R.id.name_tv,item.getBkName());
        CheckBox checkBox=helper.getView(R.id.cb);
        // Set before the new listener is attached. The old listener from a recycled row then
        // ignores this change, because it is not pressed.
        checkBox.setChecked(isCbCheck);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isPressed()) {
                    if (onCbClickListener != null) {
                        onCbClickListener.cbClick(isChecked, item, helper.getAbsoluteAdapterPosition());
                    }
                }
            }
        });

        // bg_zw_item is the placeholder drawable passed for the cover.
        GlideEngine.getInstance().loadImage(mContext,item.getBkCover(), R.drawable.bg_zw_item,helper.getView(R.id.iv));
        // The course has expired: the download icon is hidden, the expired tag is shown, the count
        // reads "course expired", the size is blank and the name is gray.
        if (!AppUtils.getInstance().isValidTime(item.getEndTime())){
            //课程失效
            helper.setGone(R.id.ctrl_iv,true);
            helper.setGone(R.id.tag_iv,false);
            helper.setText(R.id.num_tv,"课程已失效");
            helper.setText(R.id.size_tv,"");
            helper.setTextColorRes(R.id.name_tv,R.color.c_99);
        }else {
            // Text for "cached" and "size", with nullToEmpty applied to the possibly missing
            // values.
            helper.setText(R.id.num_tv,"已缓存"+AppUtils.getInstance().nullToEmpty(item.getBkDlNum()));
            helper.setText(R.id.size_tv,"大小"+AppUtils.getInstance().nullToEmpty(item.getBkDlSize()));
            helper.setGone(R.id.tag_iv,true);
            helper.setTextColorRes(R.id.name_tv,R.color.c_33);
            // dlState 1 hides the download icon. 2 shows the stop icon and 3 the downloading icon.
            // For null or any other value, ctrl_iv keeps whatever it showed before.
            if (item.getDlState()!=null&&item.getDlState()==1){
                helper.setGone(R.id.ctrl_iv,true);
            }else if (item.getDlState()!=null&&item.getDlState()==2){
               helper.setGone(R.id.ctrl_iv,false);
               helper.setImageResource(R.id.ctrl_iv,R.drawable.ic_downstop);
            }else if (item.getDlState()!=null&&item.getDlState()==3){
                helper.setGone(R.id.ctrl_iv,false);
                helper.setImageResource(R.id.ctrl_iv,R.drawable.ic_downloading);
            }
        }
    }

    /**
     * Receives the new checked value, the course and the row position.
     */
    public interface OnCbClickListener {
        void cbClick(boolean ischeck,DlBkinfoEntity item,int position);
    }

}
