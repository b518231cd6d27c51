/*
 * Lists quality tracks in the same row layout as the speed list, labelling each row from the
 * track's VOD definition through PlayerUtils.getDefinition.
 */
package com.briravo.zjjy.aliyun.view;

import android.content.Context;
import android.text.TextUtils;

import com.aliyun.player.nativeclass.TrackInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;

public class BKVideoTrackAdapter extends BaseQuickAdapter<TrackInfo, BaseViewHolder> {

    private Context mContext;

    public BKVideoTrackAdapter(Context context) {
        super(R.layout.item_video_f);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrackInfo item) {
        // An unknown definition code gives an empty label, and the row's text view is then hidden.
        String definition = PlayerUtils.getDefinition(item.getVodDefinition());
        if (!TextUtils.isEmpty(definition)) {
            helper.setText(R.id.tv, definition);
            // The view is made visible again explicitly, because a recycled holder may have been
            // hidden by an earlier unknown track.
            helper.setVisible(R.id.tv, true);
        } else {
            helper.setGone(R.id.tv, true);
        }
    }
}
