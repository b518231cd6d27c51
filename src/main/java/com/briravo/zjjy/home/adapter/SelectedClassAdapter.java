/*
 * Fills the shared course item layout for open-course rows. Each row shows a cover image with a
 * placeholder drawable, the title, a free label, a hot tag, a lesson count and a teacher line.
 * LoadMoreModule lets the list page in further rows. Each field is written on both branches, so a
 * recycled holder never keeps the previous row's text or visibility.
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
import com.briravo.zjjy.home.bean.OpenListBean;
import com.torvaro.comment.utils.GlideEngine;

public class SelectedClassAdapter extends BaseQuickAdapter<OpenListBean.DataDTO.DataDTO1, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;

    public SelectedClassAdapter(Context mContext) {
        super(R.layout.item_course);
        this.mContext = mContext;
    }

    /**
     * Only a free value of exactly "1" shows the free label, and null, empty or any other value
     * clears it. A video count of "12" becomes "共12节课", and an empty count leaves that text blank.
     * An empty teacher name leaves the teacher line blank.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, OpenListBean.DataDTO.DataDTO1 item) {
        //加载课程封面
        GlideEngine.getInstance().loadImage(mContext, item.getCoverPicture(), R.drawable.bg_zw_item, (ImageView) helper.getView(R.id.iv));
        //加载课程标题
        helper.setText(R.id.name_tv, item.getTitle());
        //加载课程免费标签
        if (!TextUtils.isEmpty(item.getFree()) && item.getFree().equals("1"))
            helper.setText(R.id.price_tv, "免费");
        else
            helper.setText(R.id.price_tv, "");
        //加载热门标签
        if (item.getHot() != null && item.getHot().equals("1")) {
            // The hot tag is switched on here for hot rows and hidden below for the rest.
            helper.setText(R.id.hot_tag_tv, "热门课程");
            helper.getView(R.id.hot_tag_tv).setVisibility(View.VISIBLE);
        } else {
            // Hiding the tag in this branch matters because views are reused, and a holder last
            // bound to a hot row would otherwise still show the tag.
            helper.getView(R.id.hot_tag_tv).setVisibility(View.GONE);
        }
        //加载课程共几节
        helper.setText(R.id.count_tv, TextUtils.isEmpty(item.getVideoCount()) ? "" : "共" + item.getVideoCount() + "节课");
        //加载讲师
        helper.setText(R.id.promise_tv, !TextUtils.isEmpty(item.getTeacherName()) ? "讲师：" + item.getTeacherName() : "");

    }
}
