/*
 * Fills each home-screen entry with a name and a description. It also loads the entry's icon from
 * a drawable resource id through GlideEngine into the row's ImageView.
 */
package com.briravo.zjjy.questionbank.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.questionbank.bean.TkHomeItemBean;
import com.torvaro.comment.utils.GlideEngine;

/**
 * 我的题库首页条目的适配器
 */
public class MyTkItemAdapter extends BaseQuickAdapter<TkHomeItemBean, BaseViewHolder> {

    private Context mContext;

    public MyTkItemAdapter(Context context) {
        super(R.layout.item_my_tk_home);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TkHomeItemBean item) {
        helper.setText(R.id.name_tv, item.getName());
        helper.setText(R.id.des_tv, item.getDes());
        GlideEngine.getInstance().loadDrawable(mContext, item.getResourceId(), (ImageView) helper.getView(R.id.ic_iv));
        // The holder is marked non-recyclable, so RecyclerView builds a fresh holder rather than
        // rebinding this one with its loaded icon.
        helper.setIsRecyclable(false);
    }


}
