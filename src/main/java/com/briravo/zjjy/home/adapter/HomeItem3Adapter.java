/*
 * Binds one public-course video card from a VideoListDTO into the same item_course layout used for
 * system courses, always labelled as free.
 */
package com.briravo.zjjy.home.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.home.bean.HomeListBean;
import com.torvaro.comment.utils.GlideEngine;

public class HomeItem3Adapter extends BaseQuickAdapter<HomeListBean.DataDTO.VideoListDTO, BaseViewHolder> {
    private Context mContext;

    public HomeItem3Adapter(Context mContext) {
        super(R.layout.item_course);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeListBean.DataDTO.VideoListDTO item) {
        GlideEngine.getInstance().loadImage(mContext, item.getCoverPicture(), R.drawable.bg_zw_item,
                helper.getView(R.id.iv));
        helper.setText(R.id.name_tv, item.getTitle());
        helper.setText(R.id.price_tv, "免费");
        // A zero video count leaves count_tv empty.
        if (item.getVideoCount() != 0)
            helper.setText(R.id.count_tv, "共" + item.getVideoCount() + "节课");
        else
            helper.setText(R.id.count_tv, "");
        // The teacher line is "讲师：" plus the name, or blank when the name is null or empty, so
        // recycled rows are cleared.
        helper.setText(R.id.promise_tv, TextUtils.isEmpty(item.getTeacherName()) ? "" : "讲师：" + item.getTeacherName());
        // getHot returns a boxed value that may be null. The null check comes first so unboxing
        // cannot throw, and null counts as not hot. The tag text is set only on the branch that
        // shows it.
        if (item.getHot() != null && item.getHot() == 1) {
            helper.setText(R.id.hot_tag_tv, "热门课程");
            helper.setGone(R.id.hot_tag_tv, false);
        } else {
            helper.setGone(R.id.hot_tag_tv, true);
        }
    }
}
