/*
 * Renders the entries of a question/answer thread, each shown with one of two mutually exclusive
 * layouts: a_ll for answers (type 1) and q_ll for everything else. Each entry's picture string is
 * split into a list and shown in a three-column grid through QaImageAdapter. Image taps go to
 * OnImgClickListener with the tapped position and that entry's whole image list.
 */
package com.briravo.zjjy.course.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.course.bean.QaDetailsBean;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;

import java.util.List;

public class CourseQaDetailsAdapter extends BaseQuickAdapter<QaDetailsBean.DataDTO.AnswerListDTO, BaseViewHolder> {

    private Context mContext;
    private OnImgClickListener onImgClickListener;

    public void setOnImgClickListener(OnImgClickListener onImgClickListener) {
        this.onImgClickListener = onImgClickListener;
    }

    public CourseQaDetailsAdapter(Context context) {
        super(R.layout.item_course_q_a_details);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, QaDetailsBean.DataDTO.AnswerListDTO item) {
        // The null check comes before the Integer comparison so unboxing cannot throw; any type
        // other than 1, null included, is drawn as the question.
        if (item.getType() != null && item.getType() == 1) {
            holder.setGone(R.id.q_ll, true);
            holder.setGone(R.id.a_ll, false);
            // bg_zw_people is the drawable passed with the avatar for this load.
            GlideEngine.getInstance().loadImage(mContext, item.getAvatar(), Integer.valueOf(R.drawable.bg_zw_people), (ImageView) holder.getView(R.id.a_head_iv));
            holder.setText(R.id.a_name_tv,item.getNickname());
            holder.setText(R.id.a_time_tv, "回答于：" + item.getCreateTime());
            holder.setText(R.id.msg_tv,item.getInfo());
        } else {
            holder.setGone(R.id.q_ll, false);
            holder.setGone(R.id.a_ll, true);
            holder.setText(R.id.q_name_tv,"提问者："+item.getNickname());
            holder.setText(R.id.q_time_tv,item.getCreateTime());
            holder.setText(R.id.q_tv,item.getInfo());
        }

        // Pictures are parsed on every bind; a null or empty result takes the branch that clears
        // the grid.
        List<String> list = AppUtils.getInstance().splitToList1(item.getPicture());
        if (list != null && list.size() > 0) {
            RecyclerView rv = holder.getView(R.id.rv);
            // A new grid layout manager and image adapter are created per bind, so a recycled row
            // shows only this entry's images.
            rv.setLayoutManager(new GridLayoutManager(mContext, 3));
            QaImageAdapter adapter = new QaImageAdapter(mContext);
            rv.setAdapter(adapter);
            adapter.setNewInstance(list);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                if (onImgClickListener != null) {
                    // list is captured per bind, so the callback always receives the images of the
                    // entry that was tapped.
                    onImgClickListener.imgClick(position, list);
                }
            });
        } else {
            ((RecyclerView) holder.getView(R.id.rv)).setAdapter(null);
        }
    }

    /**
     * position indexes into list, which holds every image of the tapped entry.
     */
    public interface OnImgClickListener {
        void imgClick(int position, List<String> list);
    }
}
