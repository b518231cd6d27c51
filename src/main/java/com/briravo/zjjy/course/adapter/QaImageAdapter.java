/*
 * Shows a grid of image slots. A non-empty string is an image path that GlideEngine loads into iv.
 * An empty string is an add slot with a counter label.
 */
package com.briravo.zjjy.course.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.LogUtils;

public class QaImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;

    public QaImageAdapter(Context context) {
        super(R.layout.item_up_img);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The add label appears only for an empty item whose position is not 9.
        helper.getView(R.id.add_pic_tv).setVisibility(TextUtils.isEmpty(item) && helper.getAbsoluteAdapterPosition() != 9 ? View.VISIBLE : View.GONE);
        // Position 0 gets the fixed add-image text. Any other position shows its index over 9, so
        // an item at position 3 reads "3/9".
        helper.setText(R.id.add_pic_tv, helper.getAbsoluteAdapterPosition() == 0 ? "添加图片" : helper.getAbsoluteAdapterPosition() + "/9");
        helper.getView(R.id.img_rl).setVisibility(TextUtils.isEmpty(item) ? View.GONE : View.VISIBLE);
        // The remove icon is hidden for every item, whether or not it holds an image.
        helper.getView(R.id.remove_iv).setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item)) {
            LogUtils.getInstance().d("----" + item);
            GlideEngine.getInstance().loadImage(mContext, item, (ImageView) helper.getView(R.id.iv));
        }

    }
}
