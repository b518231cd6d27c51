/*
 * Binds each question row: title, creation time, and the text of the first answer only when that
 * answer's type is "1"; in every other case the answer block a_ll is hidden.
 */
package com.briravo.zjjy.course.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.course.bean.QaListBean;

public class CourseQaAdapter extends BaseQuickAdapter<QaListBean.DataDTO.DataDTO1, BaseViewHolder> {

    private Context mContext;


    public CourseQaAdapter(Context context) {
        super(R.layout.item_course_q_a);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, QaListBean.DataDTO.DataDTO1 item) {
        holder.setText(R.id.q_tv, item.getTitle());
        // Concatenating with an empty string turns the time value into text whatever its type.
        holder.setText(R.id.time_tv, "" + item.getCreateTime());
        // Only the first answer is ever considered; the list itself must be non-null, while an
        // empty list just hides the answer block.
        if (item.getAnswerList().size()>0) {
            if (!TextUtils.isEmpty(item.getAnswerList().get(0).getType())
                    &&item.getAnswerList().get(0).getType().equals("1")) {
                // setGone(false) shows the block and setGone(true) hides it, so each branch sets
                // it explicitly for recycled rows.
                holder.setGone(R.id.a_ll,false);
                holder.setText(R.id.a_tv,item.getAnswerList().get(0).getInfo());
            } else {
                holder.setGone(R.id.a_ll,true);
            }
        } else{
            holder.setGone(R.id.a_ll,true);
        }
    }
}
