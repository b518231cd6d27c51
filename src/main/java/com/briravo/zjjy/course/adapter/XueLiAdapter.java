/*
 * Lists TypeDTO options by their label and marks an option selected when its isCheck value is "1".
 * The row of a selected option is made non-clickable, so it cannot be picked again.
 */
package com.briravo.zjjy.course.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.course.bean.TypeDTO;

public class XueLiAdapter extends BaseQuickAdapter<TypeDTO, BaseViewHolder> {

    private Context mContext;

    public XueLiAdapter(Context context) {
        super(R.layout.item_xueli);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeDTO item) {
        TextView tv = helper.getView(R.id.title_tv);
        tv.setText(item.getLabel());
        // equals is called on the isCheck value itself, so that value must be non-null for every
        // bound item.
        tv.setSelected(item.getIsCheck().equals("1"));
        helper.itemView.setClickable(!tv.isSelected());//已选中的项不可点击
    }
}
