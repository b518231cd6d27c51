/*
 * Lists saved addresses. Each row shows the name, a phone number masked by
 * AppUtils.setHideTelNumber, and the province, city, town and detail joined into one line. A tag
 * marks the address whose isDefault flag matches.
 */
package com.briravo.zjjy.my.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.my.bean.AddressBean;
import com.torvaro.comment.utils.AppUtils;

public class MyAddressAdapter extends BaseQuickAdapter<AddressBean.DataDTO, BaseViewHolder> {
    private Context mContext;

    public MyAddressAdapter(Context context) {
        super(R.layout.item_my_address);
        this.mContext = context;

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AddressBean.DataDTO item) {
        helper.setText(R.id.name_tv, item.getName());
        // The phone number is passed through setHideTelNumber before display instead of being
        // shown as stored.
        helper.setText(R.id.phone_tv, AppUtils.getInstance().setHideTelNumber(item.getPhone()));

        helper.setText(R.id.address_tv, item.getProvince() + item.getCity() + item.getTown() + item.getAddressDetail());
        // tag_tv shows only when isDefault equals "0" and is gone for any other value. It is set
        // on every bind, so recycled rows stay correct.
        helper.getView(R.id.tag_tv).setVisibility(item.getIsDefault().equals("0") ? View.VISIBLE : View.GONE);
    }
}
