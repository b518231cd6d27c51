/*
 * Binds one paper row in the nested list under a chapter, using the item_error_two layout. It
 * shows the title, answered/total progress, an accuracy figure, and one action view chosen from
 * the state string.
 */
package com.briravo.zjjy.questionbank.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.questionbank.bean.ExamChapterBean;

public class StudyErrorTwoAdapter extends BaseQuickAdapter<ExamChapterBean.DataDTO.RowsDTO.ExamPaperListDTO, BaseViewHolder> {
    private Context mContext;
    public StudyErrorTwoAdapter(Context context) {
        super(R.layout.item_error_two);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ExamChapterBean.DataDTO.RowsDTO.ExamPaperListDTO item) {
        baseViewHolder.setText(R.id.name_tv,item.getTitle());
        baseViewHolder.setText(R.id.tv_progress,"答题进度："+item.getAnswerQuestionNumber()+"/"+item.getQuestionNumber());
        // Stays 0 when the ratio is not numeric, and then the accuracy text is cleared.
        Double d=0.0;
        try {
            // Double.parseDouble throws NullPointerException on a null ratio, which is why that
            // type is caught too.
            d = Double.parseDouble(item.getAnswerCorrectRatio());
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
        }
        if(d>0){
            // The product is printed as a double without truncation, so "0.5" shows as 50.0%.
            baseViewHolder.setText(R.id.tv_good,"正确率："+d*100+"%");
        }else{
            baseViewHolder.setText(R.id.tv_good,"");
        }
        // Visibility is reset first; each branch then only changes the views it names.
        baseViewHolder.setGone(R.id.tv_good,false);
        baseViewHolder.setGone(R.id.tv_one,true);
        baseViewHolder.setGone(R.id.tv_two,true);
        baseViewHolder.setGone(R.id.tv_three,true);
        if("1".equals(item.getState())){
            // 查看解析
            baseViewHolder.setGone(R.id.tv_three,false);
        }else if("2".equals(item.getState())){
            // 没交卷
            baseViewHolder.setGone(R.id.tv_two,false);
        }else{
            // Any state other than "1" or "2", null included, hides the accuracy and shows tv_one.
            baseViewHolder.setGone(R.id.tv_good,true);
            baseViewHolder.setGone(R.id.tv_one,false);
        }
    }
}
