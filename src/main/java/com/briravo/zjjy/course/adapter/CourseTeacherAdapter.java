/*
 * Binds one teacher card: avatar, name, introduction text followed directly by trait text, and a
 * "主讲领域：" line that joins project names with a full-width comma. The divider line_view is hidden
 * for the first row and shown for every other row.
 */
package com.briravo.zjjy.course.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.course.bean.OpenDetailsBean;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;

import java.util.List;

public class CourseTeacherAdapter extends BaseQuickAdapter<OpenDetailsBean.DataDTO.TeacherDTO, BaseViewHolder> {

    private Context mContext;
    public CourseTeacherAdapter(Context context) {
        super(R.layout.item_course_left_teacher);
        mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, OpenDetailsBean.DataDTO.TeacherDTO item) {
        // The position is read at bind time, so the first card never shows a divider while every
        // later card does.
        if(holder.getAbsoluteAdapterPosition()==0){

            holder.setGone(R.id.line_view,true);
        }else{

            holder.setGone(R.id.line_view,false);
        }
        ImageView headIv = holder.getView(R.id.d_head_iv);
        TextView desTv = holder.getView(R.id.d_des_tv);
        GlideEngine.getInstance().loadImage(mContext,item.getPicture(),Integer.valueOf(R.drawable.bg_zw_people),headIv);
        holder.setText(R.id.d_name_tv,item.getName());
        // Both parts go through nullToEmpty and are joined with no separator, introduction first.
        String content = AppUtils.getInstance().nullToEmpty(item.getIntroduction()) + AppUtils.getInstance().nullToEmpty(item.getTrait());
        holder.setText(R.id.d_content_tv, content);

        StringBuffer stringBuffer = new StringBuffer();
        // projectList must be non-null for the loop below; every name gets a trailing "，".
        List<OpenDetailsBean.DataDTO.TeacherDTO.ProjectListDTO> projectList = item.getProjectList();
        for (OpenDetailsBean.DataDTO.TeacherDTO.ProjectListDTO bean : projectList) {
            stringBuffer.append(bean.getName()).append("，");
        }

        // The last character, always the trailing comma, is cut off: names "A" and "B" build
        // "A，B，" (length 4) and display "A，B". An empty list (length 0) or a single empty name
        // (length 1) clears the text instead.
        if (stringBuffer.length() > 1) {
            desTv.setText("主讲领域："+stringBuffer.substring(0, stringBuffer.length() - 1));
        } else {
            desTv.setText("");
        }
    }
}
