/*
 * Shows a list of plain strings in the item_my_address_select layout, writing each item into the
 * tv text view. The constructor fixes that layout for every row.
 */
package com.briravo.zjjy.my.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;

/**
 * @Description 地址选择
 */
public class AddressSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;


    public AddressSelectAdapter(Context context) {
        super(R.layout.item_my_address_select);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv,item);
    }


}
