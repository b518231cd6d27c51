/*
 * Binds downloaded courses for the download centre in one of two modes chosen at construction:
 * type 1 shows in-progress rows with a darkened cover, progress bar and state text, and any other
 * type shows finished rows with a cached count and an expiry check. In both modes a checkbox can
 * be shown for selection. Its checked state comes from one shared flag for all rows, and only user
 * taps are reported to OnCbClickListener. Calling showCheckBox or setCbIsCheck rebinds every row.
 */
package com.briravo.zjjy.my.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.torvaro.comment.db.DlBkinfoEntity;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;

import jp.wasabeef.glide.transformations.ColorFilterTransformation;

/**
 * @Description 下载中心适配器
 */
public class DlVideoCenterAdapter extends BaseQuickAdapter<DlBkinfoEntity, BaseViewHolder> {
    private Context mContext;
    // 1是未完成 2是已完成
    private int mType;
    /**
     * isShow controls checkbox visibility for all rows, and isCbCheck is one value applied to
     * every row, so it works as select all or select none rather than per-row state.
     */
    private boolean isShow, isCbCheck;
    private OnCbClickListener onCbClickListener;

    public void setOnCbClickListener(OnCbClickListener cbClickListener) {
        onCbClickListener = cbClickListener;
    }

    public DlVideoCenterAdapter(Context context, int type) {
        // The type picks the row layout: 1 inflates the in-progress layout and any other value
        // inflates the completed layout, matching the branch in convert.
        super(type == 1 ? R.layout.item_dl_video_center_one : R.layout.item_dl_video_center_two);
        mType = type;
        mContext = context;
    }


    /**
     * Hiding the checkboxes also resets the shared check flag, so showing them again starts with
     * nothing selected.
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
    protected void convert(BaseViewHolder helper, DlBkinfoEntity item) {
        helper.getView(R.id.cb).setVisibility(isShow ? View.VISIBLE : View.GONE);
        helper.setText(R.id.name_tv, item.getBkName());
        CheckBox view = helper.getView(R.id.cb);
        // A recycled row may still hold the listener from its previous item, and the isPressed
        // guard below stops this programmatic setChecked from being reported as a user choice.
        view.setChecked(isCbCheck);
        view.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isPressed()) {
                if (onCbClickListener != null) {
                    // The position is read when the box is tapped, not at bind time, so it stays
                    // correct after items are inserted or removed.
                    onCbClickListener.cbClick(isChecked, item, helper.getAbsoluteAdapterPosition());
                }
            }
        });

        if (mType == 1) {
            ProgressBar progressBar = helper.getView(R.id.dl_progress);
            TextView progressTv = helper.getView(R.id.progress_tv);
            TextView sizeTv = helper.getView(R.id.size_tv);
            RequestOptions sharedOptions1 = new RequestOptions();
            // The cover is loaded with a colour filter that darkens it for unfinished downloads,
            // with the same placeholder used while loading and on error.
            Glide.with(mContext)
                    .load(item.getBkCover())
                    .apply(RequestOptions.bitmapTransform(new ColorFilterTransformation(0x80000000))
                            .placeholder(R.drawable.bg_zw_item)
                            .error(R.drawable.bg_zw_item)
                    )
                    .into((ImageView) helper.getView(R.id.iv));
            helper.setText(R.id.num1_tv, item.getBkDlNum() + "个内容");
            progressBar.setProgress(item.getSavePress());
            // A null state is treated as paused. Each branch below sets the text, both text
            // colours and the progress drawable, so a recycled row never keeps the look of its
            // previous state.
            if (item.getDlState() == null) {
                progressTv.setTextColor(Color.parseColor("#FF5000"));
                sizeTv.setTextColor(Color.parseColor("#FF5000"));
                progressTv.setText("已暂停 ");
                progressBar.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.bar_dl_video_stop_color));
            } else {
                // State 2 is the only one shown as downloading, in grey with the normal bar.
                // States 3 and 4 show their own pause messages, and any other value falls back to
                // the plain paused text with the orange stop bar.
                if (item.getDlState() == 2) {
                    progressTv.setTextColor(ContextCompat.getColor(mContext, R.color.c_99));
                    sizeTv.setTextColor(ContextCompat.getColor(mContext, R.color.c_99));
                    progressTv.setText("下载中 ");
                    progressBar.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.bar_dl_video_color));
                } else if (item.getDlState() == 3) {
                    progressTv.setTextColor(Color.parseColor("#FF5000"));
                    sizeTv.setTextColor(Color.parseColor("#FF5000"));
                    progressTv.setText("已暂停(非WIFI网络)");
                    progressBar.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.bar_dl_video_stop_color));
                } else if (item.getDlState() == 4) {
                    progressTv.setTextColor(Color.parseColor("#FF5000"));
                    sizeTv.setTextColor(Color.parseColor("#FF5000"));
                    progressTv.setText("网络已断开...");
                    progressBar.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.bar_dl_video_stop_color));
                } else {
                    progressTv.setTextColor(Color.parseColor("#FF5000"));
                    sizeTv.setTextColor(Color.parseColor("#FF5000"));
                    progressTv.setText("已暂停 ");
                    progressBar.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.bar_dl_video_stop_color));
                }
            }
            // Renders as saved size over total size: getHasSaveSize is passed through stringSubEnd
            // with 2, then joined with getBkDlSize using a slash.
            sizeTv.setText(AppUtils.getInstance().stringSubEnd(item.getHasSaveSize(), 2) + "/" + item.getBkDlSize());
        } else {
            GlideEngine.getInstance().loadImage(mContext, item.getBkCover(),
                    R.drawable.bg_zw_item, helper.getView(R.id.iv));
            // Expired course: the control icon and size are hidden, the tag is shown and the name
            // is greyed. Both branches set ctrl_iv, tag_iv and the name colour, so recycled rows do
            // not keep the other state.
            if (!AppUtils.getInstance().isValidTime(item.getEndTime())) {
                // setGone(id, true) hides the view, so here the control icon is hidden and the
                // expired tag is shown.
                helper.setGone(R.id.ctrl_iv, true);
                helper.setGone(R.id.tag_iv, false);
                helper.setText(R.id.num_tv, "课程已失效");
                helper.setText(R.id.size_tv, "");
                helper.setTextColorRes(R.id.name_tv, R.color.c_99);
            } else {
                // nullToEmpty keeps a missing count or size from being printed as the text null.
                helper.setText(R.id.num_tv, "已缓存" + AppUtils.getInstance().nullToEmpty(item.getBkDlComNum()));
                helper.setText(R.id.size_tv, AppUtils.getInstance().nullToEmpty(item.getHasComSize()));
                helper.setGone(R.id.tag_iv, true);
                helper.setGone(R.id.ctrl_iv, false);
                helper.setTextColorRes(R.id.name_tv, R.color.c_33);
            }

        }
    }

    /**
     * Called only for real user taps on a row's checkbox, with the new checked state, the entity
     * and the row's current position.
     */
    public interface OnCbClickListener {
        void cbClick(boolean isCheck, DlBkinfoEntity entity, int position);
    }
}
