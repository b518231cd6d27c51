/*
 * Shows coupons in one of three styles chosen by a type fixed at construction. Type 1 uses red
 * colors with "立即使用", type 2 reads "已使用", and any other type reads "已过期" in grey. convert also
 * writes the validity range and builds name_tv from a currency sign, an enlarged money amount and
 * the coupon name.
 */
package com.briravo.zjjy.my.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.my.bean.CouponMyListBean;

public class MyCouponAdapter extends BaseQuickAdapter<CouponMyListBean.DataDTO, BaseViewHolder> {
    private Context mContext;
    /**
     * List style chosen once per adapter instance. 1 means usable and 2 means used; every other
     * value is treated as expired.
     */
    private int mType;

    public MyCouponAdapter(Context context, int type) {
        super(R.layout.item_my_coupon);
        this.mContext = context;
        this.mType = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CouponMyListBean.DataDTO item) {
        // The red branch sets the item background, the dotted line, three text colors and the
        // button text. The grey branch sets all the same properties, so a recycled row never keeps
        // the other style.
        if (mType == 1) {//可使用类型
            helper.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_red_d2_all_6));
            helper.setBackgroundResource(R.id.line, R.drawable.dotted_line_red_28);
            helper.setTextColorRes(R.id.name_tv, R.color.c_red_28);
            helper.setTextColorRes(R.id.time_tv, R.color.c_red_28);
            helper.setTextColorRes(R.id.use_tv, R.color.c_red_28);
            helper.setText(R.id.use_tv, "立即使用");
        } else {//已使用或已过期
            helper.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_ee_all_6));
            helper.setBackgroundResource(R.id.line, R.drawable.dotted_line_99);
            helper.setTextColorRes(R.id.name_tv, R.color.c_99);
            helper.setTextColorRes(R.id.time_tv, R.color.c_99);
            helper.setTextColorRes(R.id.use_tv, R.color.c_99);
            // In the grey branch, 2 gives 已使用 and any other value, for example 3, gives 已过期.
            helper.setText(R.id.use_tv, mType == 2 ? "已使用" : "已过期");
        }

        //time_tv
        helper.setText(R.id.time_tv, ("有效至：" + item.getBeginEffectTime() + "-" + item.getEndEffectTime()));
        //name_tv
        TextView textView = (TextView) helper.getView(R.id.name_tv);
        // Cleared first because the following steps append. When money is empty nothing else
        // resets the view, and a recycled row would otherwise keep its old text.
        textView.setText("");
        String money = item.getMoney();
        if (!TextUtils.isEmpty(money)) {
            //money 显示大小
            SpannableString spannableString = new SpannableString(item.getMoney());
            // AbsoluteSizeSpan(30, true) sizes in dip and covers characters from index 1 to the
            // end of money. For money "120", the span covers "20" and "1" keeps the default size.
            spannableString.setSpan(
                    new AbsoluteSizeSpan(30, true),
                    1,
                    money.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // setText puts "￥" in first, and the spanned money is appended after it.
            textView.setText("￥");
            textView.append(spannableString);

        }
        // The name is appended in both cases. With no money, name_tv holds only the name.
        textView.append(item.getName());
    }
}
