/*
 * Backs an image-upload grid whose items are image paths, with an empty string marking a slot that
 * has no picture. Each slot shows either an add-picture label or the loaded image, and the label
 * text counts against a limit of 9.
 */
package com.briravo.zjjy.my.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.torvaro.comment.utils.GlideEngine;

public class UpImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;

    public UpImageAdapter(Context context)
    {
        super(R.layout.item_up_img);
        mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, String item)
    {
        // The add label shows only for an empty item that is not at position 9. An empty slot at
        // position 3 shows the label, while one at position 9 stays hidden.
        helper.getView(R.id.add_pic_tv).setVisibility(TextUtils.isEmpty(item)&&helper.getAbsoluteAdapterPosition()!=9?View.VISIBLE:View.GONE);

        // Position 0 reads "添加图片" (add picture). Every other position reads position/9, so
        // position 4 shows "4/9".
        helper.setText(R.id.add_pic_tv,helper.getAbsoluteAdapterPosition()==0?"添加图片":helper.getAbsoluteAdapterPosition()+"/9");


        // The image container is hidden for empty items, and Glide loads a picture only when the
        // path is non-empty.
        helper.getView(R.id.img_rl).setVisibility(TextUtils.isEmpty(item)? View.GONE : View.VISIBLE);

        if (!TextUtils.isEmpty(item))
        {
            GlideEngine.getInstance().loadImage(mContext,item,(ImageView) helper.getView(R.id.iv));

        }
    }
}
