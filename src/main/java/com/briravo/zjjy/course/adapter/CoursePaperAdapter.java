/*
 * Binds each exam paper row's title into title_tv, prefixed with a coloured bracketed year when
 * the row has one.
 */
package com.briravo.zjjy.course.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.questionbank.bean.ExamListBean;
import com.torvaro.comment.utils.TextStyleUtils;

public class CoursePaperAdapter extends BaseQuickAdapter<ExamListBean.DataDTO.RowsDTO, BaseViewHolder> {

    private Context mContext;

    public CoursePaperAdapter(Context mContext) {
        super(R.layout.item_course_paper);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, ExamListBean.DataDTO.RowsDTO item) {
        String belongYear = item.getBelongYear();
        if (!TextUtils.isEmpty(belongYear)) {
            // The prefix is 【 + year + 年】, so the coloured span from 0 to belongYear.length() + 3
            // covers exactly that prefix: a four-character year gives 4 + 3 = 7 characters.
            holder.setText(R.id.title_tv, TextStyleUtils.changeTextColor("【"+belongYear+ "年】"+ item.getTitle(), 0, belongYear.length() + 3, "#4C7AF2"));
        }else{
            // A null or empty year shows the plain title with no prefix or colour.
            holder.setText(R.id.title_tv,item.getTitle());
        }
    }
}
