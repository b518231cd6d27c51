/*
 * Binds one section row, showing its title and styling it by checkType: "2" greys the title, "3"
 * greys it and shows ic_pop_dl_ing, and "4" greys it and shows ic_pop_dl_finish. Any other value
 * keeps the layout's default look.
 */
package com.briravo.zjjy.course.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.course.bean.ChildrenDTO1;
import com.torvaro.comment.utils.AppUtils;

public class DlPopTwoAdapter extends BaseQuickAdapter<ChildrenDTO1, BaseViewHolder> {

    private Context mContext;

    public DlPopTwoAdapter(Context mContext) {
        super(R.layout.item_dl_pop_two);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, ChildrenDTO1 item) {
        TextView titleTv = holder.getView(R.id.title_tv);
        ImageView tagIv = holder.getView(R.id.tag_iv);
        titleTv.setText(AppUtils.getInstance().nullToEmpty(item.getTitle()));

        String checkType = AppUtils.getInstance().nullToEmpty(item.getCheckType());
        // On a view's first bind its default text colours and icon visibility are saved as tags
        // keyed by the view ids, and every bind then restores them before styling; without this
        // reset, a recycled row once bound to "3" would keep the grey colour and visible icon on a
        // plain item.
        if (titleTv.getTag(R.id.title_tv) == null) titleTv.setTag(R.id.title_tv, titleTv.getTextColors());
        if (tagIv.getTag(R.id.tag_iv) == null) tagIv.setTag(R.id.tag_iv, tagIv.getVisibility());
        titleTv.setTextColor((ColorStateList) titleTv.getTag(R.id.title_tv));
        tagIv.setVisibility((Integer) tagIv.getTag(R.id.tag_iv));
        // Values other than "2", "3" and "4" leave the restored defaults in place.
        if(checkType.equals("2")){
            titleTv.setTextColor(Color.parseColor("#ADB1B7"));
        }else if(checkType.equals("3")){
            titleTv.setTextColor(Color.parseColor("#ADB1B7"));
            tagIv.setImageResource(R.drawable.ic_pop_dl_ing);
            tagIv.setVisibility(View.VISIBLE);
        }else if(checkType.equals("4")){
            titleTv.setTextColor(Color.parseColor("#ADB1B7"));
            tagIv.setVisibility(View.VISIBLE);
            tagIv.setImageResource(R.drawable.ic_pop_dl_finish);

        }
    }
}
