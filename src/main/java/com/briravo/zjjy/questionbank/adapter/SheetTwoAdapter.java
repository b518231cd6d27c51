/*
 * Draws one numbered cell per question on the answer sheet. The colours come from the answer
 * result, the question type and the answer state, and the style is then overridden when the cell
 * is the question whose id was given to the constructor. Numbers are the 1-based adapter position,
 * so they restart at 1 in each section grid.
 */
package com.briravo.zjjy.questionbank.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.questionbank.bean.QuestionListDTO;
import com.torvaro.comment.utils.SysUtils;
import com.torvaro.comment.widget.TextViewZj;

public class SheetTwoAdapter extends BaseQuickAdapter<QuestionListDTO, BaseViewHolder> {
    private Context mContext;
    private String re_questionId;
    public SheetTwoAdapter(Context context, String questionId) {
        super(R.layout.item_sheet_two);
        mContext = context;
        re_questionId = questionId;
    }

    @Override
    protected void convert(BaseViewHolder holder, QuestionListDTO item) {
        TextViewZj tv = holder.getView(R.id.tv);
        tv.setText(String.valueOf(holder.getAbsoluteAdapterPosition() + 1));
        // The outlined white style covers unanswered questions and result "2", and also question
        // types "3", "4" and "5" whatever their result. Once the result is non-empty and not "2",
        // getQuestionType must be non-null, because equals is called on it.
        if (TextUtils.isEmpty(item.getAnswerResult()) || item.getAnswerResult().equals("2")
                || item.getQuestionType().equals("4") || item.getQuestionType().equals("5") || item.getQuestionType().equals("3")) {
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.c_66));
            tv.setStrokeWidth(SysUtils.dp2px(mContext, 1));
            tv.setPressedColor(ContextCompat.getColor(mContext, R.color.white));
            tv.setContentColor(ContextCompat.getColor(mContext, R.color.white));
            // In the outlined style only the outline colour depends on answer state: empty or "0"
            // gives grey, and "1" gives blue.
            if (TextUtils.isEmpty(item.getAnswerState()) || item.getAnswerState().equals("0")) {
                tv.setStrokeColor(ContextCompat.getColor(mContext, R.color.c_cc));
            } else if (item.getAnswerState().equals("1")) {
                tv.setStrokeColor(ContextCompat.getColor(mContext, R.color.c_blue_f0));
            }
        } else {
            // Result "1" fills the cell with a single colour and drops the outline. Any other
            // non-empty result, for example "0", fills the cell red with white text.
            if (item.getAnswerResult().equals("1")) {
                tv.setStrokeColor(ContextCompat.getColor(mContext, R.color.c_5c_7b));
                tv.setPressedColor(ContextCompat.getColor(mContext, R.color.c_5c_7b));
                tv.setContentColor(ContextCompat.getColor(mContext, R.color.c_5c_7b));
                tv.setTextColor(ContextCompat.getColor(mContext, R.color.c_66));
                tv.setStrokeWidth(0);
            } else {
                tv.setStrokeColor(ContextCompat.getColor(mContext, R.color.c_red_28));
                tv.setPressedColor(ContextCompat.getColor(mContext, R.color.c_red_28));
                tv.setContentColor(ContextCompat.getColor(mContext, R.color.c_red_28));
                tv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tv.setStrokeWidth(0);
            }
        }
        // This runs last, so the current question's grey fill wins over every result style.
        // re_questionId must be non-null, since equals is called on it.
        if(re_questionId.equals(item.getQuestionId())){
            tv.setPressedColor(ContextCompat.getColor(mContext, R.color.c_cc));
            tv.setContentColor(ContextCompat.getColor(mContext, R.color.c_cc));
            tv.setStrokeColor(ContextCompat.getColor(mContext, R.color.c_cc));
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tv.setStrokeWidth(0);
        }
    }
}
