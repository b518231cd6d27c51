/*
 * Renders a list of strings into item_video_f rows, each row's tv showing the text
 * PelvadorUtils.getDefinition derives from its item. The raw item and that text are logged on
 * every bind.
 */
package com.briravo.zjjy.pelvador;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.torvaro.comment.utils.LogUtils;

public class PelvadorFAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;

    public PelvadorFAdapter(Context context) {
        super(R.layout.item_video_f);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // convert runs each time a row is bound, so these logs repeat whenever recycled rows are
        // rebound.
        LogUtils.getInstance().d("item--- " + item);
        LogUtils.getInstance().d("item--- " + PelvadorUtils.getDefinition(item));
        helper.setText(R.id.tv, PelvadorUtils.getDefinition(item));
    }
}
