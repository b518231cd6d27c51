/*
 * Binds one system-course card from a ClassesListDTO into the item_course layout: cover, name,
 * price range, lesson count, after-sales labels, and hot and preview markers.
 */
package com.briravo.zjjy.home.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.home.bean.HomeListBean;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;

import java.util.List;

public class HomeItem2Adapter extends BaseQuickAdapter<HomeListBean.DataDTO.ClassesListDTO, BaseViewHolder> {
    private Context mContext;

    public HomeItem2Adapter(Context mContext) {
        super(R.layout.item_course);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeListBean.DataDTO.ClassesListDTO item) {
        GlideEngine.getInstance().loadImage(mContext, item.getCoverPicture(), R.drawable.bg_zw_item,
                helper.getView(R.id.iv));
        helper.setText(R.id.name_tv, item.getName());
        // Shows a range, for example ￥99-199 for min 99 and max 199. The whole price line is
        // hidden when AppUtils.isjms returns true for this context.
        helper.setText(R.id.price_tv, "￥" + item.getMinPrice() + "-" + item.getMaxPrice());
        // Joins labels with " | ", so ["A","B","C"] becomes "A | B | C". A null or empty list
        // gives an empty promise line.
        StringBuffer buffer = new StringBuffer();
        List<String> afterSalesLabels = item.getAfterSalesLabels();
        if (afterSalesLabels != null) {
            for (int i = 0; i < afterSalesLabels.size(); i++) {
                if (i != 0) buffer.append(" | ");
                buffer.append(afterSalesLabels.get(i));
            }
        }
        // The count is a string here; when it is null or empty, count_tv is cleared so a recycled
        // view does not show another course's count.
        if (!TextUtils.isEmpty(item.getCourseCount()))
            helper.setText(R.id.count_tv, "共" + item.getCourseCount() + "节课");
        else
            helper.setText(R.id.count_tv, "");
        helper.setText(R.id.promise_tv, buffer.toString());
        helper.setText(R.id.hot_tag_tv, "热门课程");
        // The hot tag and the preview marker show only when their flag equals 1; any other value
        // hides them.
        helper.setGone(R.id.hot_tag_tv, item.getHot() != 1);
        helper.setGone(R.id.test_tv, item.getPreview() != 1);
        helper.setGone(R.id.price_tv, AppUtils.getInstance().isjms(mContext));
    }
}
