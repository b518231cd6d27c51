/*
 * Renders the thread of one feedback entry. Each row shows a type tag colored by its value, the
 * time, the text, and a nested three-column grid of images. The images come from splitting the
 * item's image string with AppUtils.splitToList1. A tap on any image goes to an optional
 * OnImgClickListener with the tapped position and the full image list of that row.
 */
package com.briravo.zjjy.my.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.course.adapter.QaImageAdapter;
import com.briravo.zjjy.my.bean.FbDetailsBean;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.widget.TextViewZj;

import java.util.List;

public class MyFeedbackQaDetailsAdapter extends BaseQuickAdapter<FbDetailsBean.DataDTOX.DataDTO, BaseViewHolder> {
    private Context mContext;

    public MyFeedbackQaDetailsAdapter(Context mContext) {
        super(R.layout.item_my_feedback_details);
        this.mContext = mContext;
    }

    /**
     * Receives the index of the tapped image and the list it indexes into, so a viewer can open
     * the whole set at that image.
     */
    public interface OnImgClickListener {
        void imgClick(int position, List<String> imgs);
    }

    /**
     * Null until set; image taps are ignored then.
     */
    private OnImgClickListener onImgClickListener;

    public void setOnImgClickListener(OnImgClickListener onImgClickListener) {
        this.onImgClickListener = onImgClickListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FbDetailsBean.DataDTOX.DataDTO item) {
        TextViewZj q_tips_tv = (TextViewZj) helper.getView(R.id.q_tips_tv);
        // "答" gets blue and "追" gets orange. Any other type sets no color, so the tag keeps the
        // color it last had.
        if (item.getItemType().equals("答")) {
            q_tips_tv.setContentColor(ContextCompat.getColor(mContext, R.color.c_blue_f0));
        } else if (item.getItemType().equals("追")) {
            q_tips_tv.setContentColor(ContextCompat.getColor(mContext, R.color.c_FF8600));
        }
        helper.setText(R.id.q_time_tv, item.getCreateTime());
        // The tag text is set after its color, and both come from the same itemType.
        helper.setText(R.id.q_tips_tv, item.getItemType());
        helper.setText(R.id.q_tv, item.getItemContent());
        // The result is checked for null and for size below, so both are treated as "no images".
        List<String> imgs = AppUtils.getInstance().splitToList1(item.getItemImgs());
        // The image grid is set up only when the item has at least one image, and cleared
        // otherwise.
        if (imgs != null && imgs.size() > 0) {
            RecyclerView rv = (RecyclerView) helper.getView(R.id.rv);
            // A new GridLayoutManager and a new QaImageAdapter are created on every bind. They
            // replace whatever a recycled row held, so no row shows another row's images.
            rv.setLayoutManager(new GridLayoutManager(mContext, 3));

            QaImageAdapter qaImageAdapter = new QaImageAdapter(mContext);
            rv.setAdapter(qaImageAdapter);
            qaImageAdapter.setNewInstance(imgs);
            // The lambda captures this row's imgs, so the position from the inner adapter indexes
            // into the correct list.
            qaImageAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (onImgClickListener != null) {
                    onImgClickListener.imgClick(position, imgs);
                }
            });
        } else {
            ((RecyclerView) helper.getView(R.id.rv)).setAdapter(null);
        }
    }
}
