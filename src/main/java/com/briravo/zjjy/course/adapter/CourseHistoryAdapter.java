/*
 * Shows the learning history list with paged loading through LoadMoreModule and an optional
 * checkbox column for picking entries. showCheckBox switches the column for all rows at once by
 * rebinding everything. Each box starts from the item's check flag. Only presses by the user are
 * reported through OnCbClickListener, with the item and its adapter position, so the caller must
 * update the item's flag.
 */
package com.briravo.zjjy.course.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.course.bean.CourseHistoryBean;
import com.torvaro.comment.utils.GlideEngine;

public class CourseHistoryAdapter extends BaseQuickAdapter<CourseHistoryBean.DataDTO.DataDTO1, BaseViewHolder> implements LoadMoreModule {

    private Context mContext;

    /**
     * Shared by every bound row. It stays false until showCheckBox is called, so boxes start
     * hidden.
     */
    private boolean isShow;

    private OnCbClickListener onCbClickListener;

    public void setOnCbClickListener(OnCbClickListener onCbClickListener) {
        this.onCbClickListener = onCbClickListener;
    }

    public CourseHistoryAdapter(Context context) {
        super(R.layout.item_course_history);
        mContext = context;
    }

    public void showCheckBox(boolean isShow) {
        this.isShow = isShow;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseHistoryBean.DataDTO.DataDTO1 item) {
        CheckBox cb = holder.getView(R.id.cb);
        holder.setGone(R.id.cb, !isShow);
        // The divider above a row is hidden only for the first row.
        holder.setGone(R.id.view_top_line, holder.getAbsoluteAdapterPosition() == 0);
        // learnChannel 1 shows the phone icon. A null or any other value falls back to the PC
        // icon.
        if (item.getLearnChannel()!=null&&item.getLearnChannel()==1){
            holder.setImageResource(R.id.type_iv,R.drawable.ic_phone);
        }else {
            holder.setImageResource(R.id.type_iv,R.drawable.ic_pc);
        }
        // setChecked runs while the listener from an earlier bind may still be attached. That
        // listener checks isPressed, so this programmatic change is not reported.
        cb.setChecked(item.isCheck());


        GlideEngine.getInstance().loadImage(mContext, item.getCourseCoverPicture(), R.drawable.bg_zw_item, holder.<ImageView>getView(R.id.iv));
        holder.setText(R.id.name_tv, item.getCourseTitle());
        holder.setText(R.id.time_tv, item.getLatestLearnTime());
        holder.setText(R.id.has_study_tv, item.getCourseSeriesTitle());
        holder.setText(R.id.duration_tv, "观看时长：" + item.getLearnDurationFormat());

        cb.setOnCheckedChangeListener((compoundButton, b) -> {
            if (compoundButton.isPressed()) {
                if (onCbClickListener != null) {
                    // The position is read when the press happens, not at bind time, so it stays
                    // correct after rows above have been inserted or removed.
                    onCbClickListener.cbClick(b, item, holder.getAbsoluteAdapterPosition());
                }
            }
        });
    }

    public interface OnCbClickListener {
        void cbClick(boolean b, CourseHistoryBean.DataDTO.DataDTO1 item, int position);
    }
}
