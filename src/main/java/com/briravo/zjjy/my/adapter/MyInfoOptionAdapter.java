/*
 * Shows menu options, each with a name and an icon. The icon is loaded from a local drawable
 * resource id through GlideEngine.loadDrawable, not from a URL.
 */
package com.briravo.zjjy.my.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.my.bean.InfoOptionBean;
import com.torvaro.comment.utils.GlideEngine;

public class MyInfoOptionAdapter extends BaseQuickAdapter<InfoOptionBean, BaseViewHolder> {
    private Context mContext;
    public MyInfoOptionAdapter(Context context) {
        super(R.layout.item_my_info_option);
        this.mContext=context;

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, InfoOptionBean item) {
        helper.setText(R.id.tv,item.getName());
        // getResourceId supplies a drawable resource id, which loadDrawable loads into iv.
        GlideEngine.getInstance().loadDrawable(mContext,item.getResourceId(), (ImageView) helper.getView(R.id.iv));

    }
}
