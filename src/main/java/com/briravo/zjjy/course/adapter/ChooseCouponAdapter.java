/*
 * Binds each coupon of a course activity into one item_choose_coupon row. The discount type
 * decides the amount area: a fixed-amount coupon ("1") shows its money and the spend threshold,
 * and a discount coupon ("2") shows money times ten with a discount label. canUse decides the
 * row's look and clickability. Only canUse 2 gives the blue background, a visible cb and a
 * clickable row. Every other value greys the row out, hides cb and clears its selected state.
 */
package com.briravo.zjjy.course.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.course.bean.SystemDetailBean;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.TextStyleUtils;

import java.math.BigDecimal;

public class ChooseCouponAdapter extends BaseQuickAdapter<SystemDetailBean.DataDTO.ClassesActivityDTO, BaseViewHolder> {
    /**
     * Used here only to load the two background drawables.
     */
    private Context mContext;

    public ChooseCouponAdapter(Context context) {
        super(R.layout.item_choose_coupon);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, SystemDetailBean.DataDTO.ClassesActivityDTO item) {
        holder.setText(R.id.tv_c_2, TextUtils.isEmpty(item.getEndEffectTime()) ? "" : "有效期至" + item.getEndEffectTime());
        LinearLayout bg_ll = holder.getView(R.id.bg_ll);
        TextView cb = holder.getView(R.id.cb);
        if (item.getDiscountType()!=null){
            if (item.getDiscountType().equals("1")){
                holder.setGone(R.id.tv_l_3,true);
                holder.setGone(R.id.tv_l_1,false);
                holder.setText(R.id.tv_l_2, AppUtils.getInstance().nullToEmpty(item.getMoney()));
                holder.setText(R.id.tv_l_4,"满"+item.getThreshold()+"元可用");
            }else if (item.getDiscountType().equals("2")){
                holder.setGone(R.id.tv_l_3,false);
                holder.setGone(R.id.tv_l_1,true);
                // getMoney must hold a decimal string, because new BigDecimal throws on null or
                // unparsable text. Example: "0.85" times 10 is 8.50, and stripTrailingZeros gives
                // "8.5".
                BigDecimal s = new BigDecimal(item.getMoney());
                holder.setText(R.id.tv_l_2, s.multiply(new BigDecimal("10")).stripTrailingZeros().toString());
                holder.setText(R.id.tv_l_4,"折扣券");
            }
        }
        if (item.getCanUse()==2){
            bg_ll.setBackground(ContextCompat.getDrawable(mContext,R.drawable.gr_bg_blue_coupon));
            holder.itemView.setClickable(true);
            // The choice is shown through cb's selected state, which follows checkType 1, so
            // changing the choice means updating checkType on the item and rebinding the row.
            cb.setSelected(item.getCheckType()==1);
            cb.setVisibility(View.VISIBLE);
            // getUseCombined is called without a null check, so every usable coupon must carry a
            // value. Only "1" shows tag_iv.
            if (item.getUseCombined().equals("1")){
                holder.setGone(R.id.tag_iv,false);
            }else {
                holder.setGone(R.id.tag_iv,true);
            }
            // The ranges 0–4 here and 0–7 below equal the full length of each label, so the whole
            // text gets the given colour.
            holder.setText(R.id.tv_c_1, TextStyleUtils.changeTextColor("直接抵扣",0,4,"#2a3036"));
        }else {
            bg_ll.setBackground(ContextCompat.getDrawable(mContext,R.drawable.gr_bg_grey_coupon));
            holder.itemView.setClickable(false);
            holder.setGone(R.id.tag_iv,true);
            cb.setSelected(false);
            cb.setVisibility(View.GONE);
            holder.setText(R.id.tv_c_1, TextStyleUtils.changeTextColor("不符合使用条件",0,7,"#ADB1B7"));
        }
    }
}
