/*
 * Binds each education-level entry to a one-line text row. The entry's isCheck flag sets both the
 * selected look and whether the row still takes clicks.
 */
package com.briravo.zjjy.study.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.study.bean.EduWorthBean;

public class EduWorthAdapter extends BaseQuickAdapter<EduWorthBean.DataDTO, BaseViewHolder> {
    private Context mContext;

    public EduWorthAdapter(Context mContext) {
        super(R.layout.item_xueli);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, EduWorthBean.DataDTO item) {

        TextView xlTv = holder.getView(R.id.title_tv);

        xlTv.setText(item.getShowStr());

        // Only the exact string "1" selects the row, and getIsCheck() must not be null here. A
        // selected row then turns off its own clickability.
        xlTv.setSelected(item.getIsCheck().equals("1"));

        holder.itemView.setClickable(!xlTv.isSelected());
    }
}
