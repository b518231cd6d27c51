/*
 * Builds the per-category rows of a results summary. Each row shows the category name, a
 * correct-answer count or "--" for text-type questions, and either the score or the question
 * count, depending on the type passed to the constructor.
 */
package com.briravo.zjjy.questionbank.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.questionbank.bean.TopicSaveSuccessBean;

public class ResultsPageAdapter extends BaseQuickAdapter<TopicSaveSuccessBean.DataDTO.AnswerRecordQCStatsListDTO, BaseViewHolder> {

    private Context mContext;
    private int re_type;
    public ResultsPageAdapter(Context context,int type) {
        super(R.layout.item_result_pager_type);
        this.mContext = context;
        this.re_type = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @NonNull TopicSaveSuccessBean.DataDTO.AnswerRecordQCStatsListDTO item) {
        // Only the first row shows view_space; it is hidden on every other row.
        if (helper.getAbsoluteAdapterPosition() == 0){
            helper.setGone(R.id.view_space,false);
        }else {
            helper.setGone(R.id.view_space,true);
        }
        helper.setText(R.id.one_tv,item.getQuestionCategoryName());
        // Text types (3 or more, other than "6") show "--", because no correct count applies. For
        // example, type "1" with 4 correct shows "4题".
        if (Integer.parseInt(item.getQuestionType()) >= 3 && !item.getQuestionType().equals("6")){
            helper.setText(R.id.two_tv,"--");
        }else {
            helper.setText(R.id.two_tv,item.getAnswerCorrectNumber()+"题");
        }
        // re_type 1 shows the score, for example "12分"; any other value shows the number of
        // questions.
        if (re_type == 1){
            helper.setText(R.id.three_tv,item.getAnswerScore()+"分");
        }else {
            helper.setText(R.id.three_tv,item.getQuestionNumber()+"题");
        }
    }
}
