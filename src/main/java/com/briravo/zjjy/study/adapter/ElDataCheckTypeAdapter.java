/*
 * Shows material-type options from ElDataTypeBean in the same row layout and with the same rules
 * as ElDataCheckAdapter. A row whose isCheck is "1" shows its icon, tinted background and enabled
 * name, and it stops taking clicks. Other rows stay clickable and plain white.
 */
package com.briravo.zjjy.study.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.study.bean.ElDataTypeBean;

/**
 * 资料类型adapter
 */

public class ElDataCheckTypeAdapter extends BaseQuickAdapter<ElDataTypeBean.DataDTO, BaseViewHolder> {
    private Context mContext;

    public ElDataCheckTypeAdapter(Context context) {
        super(R.layout.item_el_checkt);
        mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, ElDataTypeBean.DataDTO item) {

        TextView cTv = holder.getView(R.id.name_tv);
        ImageView iv = holder.getView(R.id.iv);

        cTv.setText(item.getName());

        // A null or empty isCheck counts as unchecked instead of throwing, and so does any value
        // other than "1".
        if (!TextUtils.isEmpty(item.getIsCheck()) && item.getIsCheck().equals("1")) {
            cTv.setEnabled(true);
            iv.setVisibility(View.VISIBLE);

            // Each branch sets every property it touches, so a recycled row never shows the
            // previous item's checked state.
            holder.itemView.setClickable(false);
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c_f6_f9));
        } else {
            cTv.setEnabled(false);
            iv.setVisibility(View.GONE);

            holder.itemView.setClickable(true);
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }
    }
}
