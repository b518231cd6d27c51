/*
 * Binds one child entry of the play menu by showing its title. When its learning value is "1", it
 * also turns the title blue and makes the iv image visible.
 */
package com.briravo.zjjy.course.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.course.bean.ChildrenDTO1;

public class PlayMenuPopTwoAdapter extends BaseQuickAdapter<ChildrenDTO1, BaseViewHolder> {

    private Context mContext;

    public PlayMenuPopTwoAdapter(Context context) {
        super(R.layout.item_play_menu_two);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChildrenDTO1 item) {
        helper.setText(R.id.name_tv, item.getTitle());
        // The isEmpty check runs first, so equals is never called on a null learning value. Any
        // value other than "1" leaves the view unchanged.
        if (!TextUtils.isEmpty(item.getLearning()) && item.getLearning().equals("1")) {//是否学习过  1:已学习
            helper.setTextColorRes(R.id.name_tv, R.color.c_blue_f0);
            helper.setGone(R.id.iv, false);
        }

    }
}
