/*
 * Binds wrong-question rows into item_topic_wrong with the same rules as the question-type list:
 * count in tv_num, title in tv_1, and tv_two shown only for state "1".
 */
package com.briravo.zjjy.questionbank.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.questionbank.bean.ExamListBean;

public class TopicWrongAdapter extends BaseQuickAdapter<ExamListBean.DataDTO.RowsDTO, BaseViewHolder> {

    private Context mContext;

    public TopicWrongAdapter(Context mContext) {
        super(R.layout.item_topic_wrong);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamListBean.DataDTO.RowsDTO item) {

        helper.setText(R.id.tv_num, item.getQuestionNumber());
        // A null title skips the update and leaves tv_1's current text.
        if (item.getTitle() != null) {
            helper.setText(R.id.tv_1, item.getTitle());
        }

        helper.setGone(R.id.tv_two, !"1".equals(item.getState()));
    }
}
