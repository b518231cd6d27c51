/*
 * Fills the shared course item layout for system-course rows with the name, an optional price
 * range, the cover, a preview marker, a hot tag and a line of after-sales labels. LoadMoreModule
 * lets the list page in further rows. The price is set only when AppUtils.isjms returns false for
 * the context; otherwise the price view is not touched during binding.
 */
package com.briravo.zjjy.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.course.bean.SystemListBean;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;

import java.util.List;

public class SystemClassAdapter extends BaseQuickAdapter<SystemListBean.DataDTO.DataDTO1, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;

    public SystemClassAdapter(Context mContext) {
        super(R.layout.item_course);
        this.mContext = mContext;


    }

    /**
     * Binding follows this order: name, price, cover, preview marker, after-sales labels, hot tag,
     * then the promise text. For example, a min price of 99 and a max of 299 give "￥99-299".
     * getPreview is compared by calling equals on it, so each row needs a non-null preview value.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, SystemListBean.DataDTO.DataDTO1 item) {
        //课程名称
        helper.setText(R.id.name_tv, item.getName());
        //课程价格范围
        if (!AppUtils.getInstance().isjms(mContext))
            helper.setText(R.id.price_tv, "￥" + item.getMinPrice() + "-" + item.getMaxPrice());
        //课程封面
        GlideEngine.getInstance().loadImage(mContext, item.getCoverPicture(), R.drawable.bg_zw_item, (ImageView) helper.getView(R.id.iv));
        //是否试听
        helper.getView(R.id.test_tv).setVisibility(item.getPreview().equals("1") ? View.VISIBLE : View.GONE);
        //售后描述
        StringBuffer stringBuffer = new StringBuffer();
        // The labels are joined with " | ". For example, ["A", "B", "C"] becomes "A | B | C". A
        // null or empty list leaves the buffer empty.
        List<String> afterSalesLabels = item.getAfterSalesLabels();
        if (afterSalesLabels != null) {
            for (int i = 0; i < afterSalesLabels.size(); i++) {
                // The separator goes before every label except the first, so the result has no
                // leading or trailing bar.
                if (i != 0) {
                    stringBuffer.append(" | ");
                }
                stringBuffer.append(afterSalesLabels.get(i));
            }
        }
        //课程热门
        if (item.getHot() == 1) {
            // Here hot is an int, and only 1 shows the tag.
            helper.getView(R.id.hot_tag_tv).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.hot_tag_tv).setVisibility(View.GONE);
        }

        // The promise text is written even when it is empty, which clears text left over from a
        // recycled row.
        helper.setText(R.id.promise_tv, stringBuffer.toString());

        //课程共几节
        String courseCount = item.getCourseCount();
        if (!TextUtils.isEmpty(courseCount)) {

        }
    }
}
