/*
 * Binds question entries into item_course_current_q_a rows. Each row shows the title, the asker's
 * nickname and avatar, the raw creation time, a relative time derived from it, a channel label and
 * at most one answer. device_type_tv and a_cl are reset before their conditions are checked, so a
 * recycled row never keeps the previous question's label or answer.
 */
package com.briravo.zjjy.course.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.course.bean.QaListBean;
import com.torvaro.comment.utils.DateUtils;
import com.torvaro.comment.utils.GlideEngine;

public class CourseCurrentQaAdapter extends BaseQuickAdapter<QaListBean.DataDTO.DataDTO1, BaseViewHolder> {

    private Context mContext;

    public CourseCurrentQaAdapter(Context context) {
        super(R.layout.item_course_current_q_a);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, QaListBean.DataDTO.DataDTO1 item) {
        holder.setText(R.id.q_tv, item.getTitle());
        holder.setText(R.id.name_tv, item.getNickname());
        // Concatenating with "" turns a null createTime into the text "null" instead of passing
        // null to setText.
        holder.setText(R.id.bottom_time_tv, item.getCreateTime() + "");
        // Channel 1 is shown as mobile and 0 as PC. Null or any other value clears device_type_tv.
        holder.setText(R.id.device_type_tv, "");
        if (item.getCreateChannel()!=null){
            if (item.getCreateChannel()==1){
                holder.setText(R.id.device_type_tv, "来自移动端");
            }else if (item.getCreateChannel()==0){
                holder.setText(R.id.device_type_tv, "来自PC");
            }
        }

        // createTime is parsed with the pattern yyyy-MM-dd HH:mm:ss into a timestamp, and
        // DateUtils.getDiffTime turns that timestamp into the relative time text.
        holder.setText(R.id.time_tv, DateUtils.getDiffTime(DateUtils.timeToStamp(item.getCreateTime(),"yyyy-MM-dd HH:mm:ss")));
        // Only the first answer is shown, and only when its type is "1". A non-empty list whose
        // first answer has another type hides a_cl.
        holder.setGone(R.id.a_cl, true);
        // getAnswerList must not be null, since size() is called on it directly.
        if (item.getAnswerList().size()>0){
            if (!TextUtils.isEmpty(item.getAnswerList().get(0).getType()) && item.getAnswerList().get(0).getType().equals("1")){
                holder.setGone(R.id.a_cl, false);
                holder.setText(R.id.a_tv, item.getAnswerList().get(0).getInfo());
            }
        }else {
            holder.setGone(R.id.a_cl, true);
        }

        // zw_people is the placeholder drawable passed to the image loader for the avatar.
        GlideEngine.getInstance().loadImage(mContext, item.getAvatar(), R.drawable.zw_people, holder.<ImageView>getView(R.id.head_iv));
    }

}
