/*
 * Binds each NameIdBean as a selectable label: the name as text, selected when isCheck is "1", and
 * the row made non-clickable while it is selected.
 */
package com.briravo.zjjy.course.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.study.bean.NameIdBean;

public class MinzhuAdapter extends BaseQuickAdapter<NameIdBean, BaseViewHolder> {
    private Context mContext;


    public MinzhuAdapter(Context mContext) {
        super(R.layout.item_xueli);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, NameIdBean item) {
        TextView title_tv=holder.getView(R.id.title_tv);
        title_tv.setText(item.getName());
        // getIsCheck() must be non-null, since equals is called on it directly.
        title_tv.setSelected(item.getIsCheck().equals("1") ? true : false);
        // Must follow the previous line, because clickability is taken from the selection state
        // set there.
        holder.itemView.setClickable(!title_tv.isSelected());
    }
}
