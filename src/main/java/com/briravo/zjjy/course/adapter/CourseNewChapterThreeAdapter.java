/*
 * Binds the lessons of a chapter into item_chapter_child rows, each with a title, the video
 * duration text and a right-hand label. A lesson with preview "1" shows a free-trial label with
 * the play icon in c_blue_f0. Every other lesson, including one with a null or empty preview,
 * shows a buy-to-unlock label with the lock icon in c_99. A lesson whose learning is "1" also
 * draws its title and time in c_blue_f0.
 */
package com.briravo.zjjy.course.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.course.bean.ChildrenDTO1;

public class CourseNewChapterThreeAdapter extends BaseQuickAdapter<ChildrenDTO1, BaseViewHolder> {

    private Context mContext;
    private int re_type;

    public CourseNewChapterThreeAdapter(Context context, int re_type) {
        super(R.layout.item_chapter_child);
        mContext = context;
        this.re_type = re_type;
    }

    @Override
    protected void convert(BaseViewHolder holder, ChildrenDTO1 item) {
        TextView name_tv = holder.getView(R.id.name_tv);
        TextView time_tv = holder.getView(R.id.time_tv);
        name_tv.setText(item.getTitle());
        time_tv.setText(item.getVideoDurationString());
        TextView right_tv = holder.getView(R.id.right_tv);
        if (!TextUtils.isEmpty(item.getPreview()) && item.getPreview().equals("1")) {
            right_tv.setText("免费试听");
            // The drawable goes in the top slot, so the icon sits above the label text. Both
            // branches replace the icon, text and colour, so a recycled row never mixes the two
            // states.
            right_tv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_item_play, 0, 0);
            right_tv.setTextColor(ContextCompat.getColor(mContext, R.color.c_blue_f0));
        } else {
            right_tv.setText("购买解锁");
            right_tv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_lock, 0, 0);
            right_tv.setTextColor(ContextCompat.getColor(mContext, R.color.c_99));
        }
        // The null check keeps equals from running on a null learning value. Every value other
        // than "1" resets both texts to c_33 and c_99, so a recycled row never keeps the
        // highlight.
        if (item.getLearning()!=null&&item.getLearning().equals("1")){
            name_tv.setTextColor(ContextCompat.getColor(mContext, R.color.c_blue_f0));
            time_tv.setTextColor(ContextCompat.getColor(mContext, R.color.c_blue_f0));
        }else {
            name_tv.setTextColor(ContextCompat.getColor(mContext, R.color.c_33));
            time_tv.setTextColor(ContextCompat.getColor(mContext, R.color.c_99));
        }
    }

}
