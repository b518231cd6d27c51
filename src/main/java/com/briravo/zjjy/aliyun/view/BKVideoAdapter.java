/*
 * Shows each playback speed in the list as its number followed by "x", so 1.5f becomes "1.5x" and
 * 2.0f becomes "2.0x".
 */
package com.briravo.zjjy.aliyun.view;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;

/**
 * Binds Float speeds to rows of item_video_f; the popup uses it when show is called with type 1.
 */
public class BKVideoAdapter extends BaseQuickAdapter<Float, BaseViewHolder> {

    private Context mContext;

    public BKVideoAdapter(Context context) {
        super(R.layout.item_video_f);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Float item) {
        helper.setText(R.id.tv, item + "x");
    }
}
