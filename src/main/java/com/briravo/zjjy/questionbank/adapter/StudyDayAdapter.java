/*
 * Lists practice papers, showing each one's title, participant count, a score or total line, and
 * one visible action view picked from the paper's state string. LoadMoreModule adds paging.
 */
package com.briravo.zjjy.questionbank.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.questionbank.bean.ExamListBean;
import com.torvaro.comment.utils.TextStyleUtils;

public class StudyDayAdapter extends BaseQuickAdapter<ExamListBean.DataDTO.RowsDTO, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;
    public StudyDayAdapter(Context context) {
        super(R.layout.item_study_day);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ExamListBean.DataDTO.RowsDTO item) {
        baseViewHolder.setText(R.id.name_tv,item.getTitle());

        if(!TextUtils.isEmpty(item.getAnswerPersonNumber())){
            // Only the leading number, characters 0 up to its length, is coloured; for "12人已参与练习"
            // that is "12".
            baseViewHolder.setText(R.id.tv_people_num,TextStyleUtils.changeTextColor(item.getAnswerPersonNumber()+"人已参与练习",0,
                    item.getAnswerPersonNumber().length(),"#006DEF"));
        }else{
            // The count is cleared explicitly so a recycled row never keeps another paper's count.
            baseViewHolder.setText(R.id.tv_people_num,"");
        }
        // Each branch sets all three action views and the count text, since rows are recycled.
        // States "1" and "2" show correct/total, and any other state shows only the total.
        if("1".equals(item.getState())){  // 已完成
            baseViewHolder.setGone(R.id.tv_three,false);
            baseViewHolder.setGone(R.id.tv_two,true);
            baseViewHolder.setGone(R.id.tv_one,true);
            baseViewHolder.setText(R.id.tv_num,"答对题数："+item.getAnswerCorrectNumber()+"/"+item.getQuestionNumber());
        }else if("2".equals(item.getState())){ // 没交卷
            baseViewHolder.setGone(R.id.tv_two,false);
            baseViewHolder.setGone(R.id.tv_three,true);
            baseViewHolder.setGone(R.id.tv_one,true);
            baseViewHolder.setText(R.id.tv_num,"答对题数："+item.getAnswerCorrectNumber()+"/"+item.getQuestionNumber());
        }else{  // 未回顾
            baseViewHolder.setGone(R.id.tv_one,false);
            baseViewHolder.setGone(R.id.tv_three,true);
            baseViewHolder.setGone(R.id.tv_two,true);
            baseViewHolder.setText(R.id.tv_num,"总题数："+item.getQuestionNumber());
        }

    }
}
