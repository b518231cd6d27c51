/*
 * Lists question-number ranges as "start~end" chips and highlights at most one of them. A caller
 * picks a chip with setSelect, which stores the position and rebinds every row, so the old chip
 * and the new one both repaint.
 */
package com.briravo.zjjy.questionbank.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.questionbank.bean.CurrentBean;

public class SelectNumAdapter extends BaseQuickAdapter<CurrentBean.DataDTO.PageListDTO, BaseViewHolder> {
    private Context mContext;
    public SelectNumAdapter(Context context) {
        super(R.layout.item_page_split);
        mContext = context;
    }
    /**
     * -1 matches no adapter position, so no chip is highlighted until setSelect is called.
     */
    private int selPos = -1;

    public void setSelect(int pos){
        selPos = pos;
        // Rebinding all rows, not just one, is what clears the highlight from the chip that was
        // selected before.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CurrentBean.DataDTO.PageListDTO item) {
        TextView tv = baseViewHolder.getView(R.id.option_tv);
        tv.setText(item.getStartNum()+"~"+item.getEndNum());
        boolean selected = baseViewHolder.getAbsoluteAdapterPosition()==selPos;
        tv.setBackgroundResource(selected?R.drawable.bg_gr_btn_blue:R.drawable.bg_blue_circle);
        tv.setTextColor(ContextCompat.getColor(getContext(),selected? R.color.white: R.color.c_blue_f0));
    }
}
