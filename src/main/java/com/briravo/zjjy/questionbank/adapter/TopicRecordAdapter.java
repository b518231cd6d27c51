/*
 * Binds answer-record rows: a type-tagged title, progress, elapsed time, creation time, score and
 * one action button. The title tag is the exam-type name that CommonUtils gives for the paper
 * type. State "1" offers continue on tv_two and other states offer redo on tv_one. Papers outside
 * types "0", "3" and "4" lose the continue button and may get "成绩单" instead; LoadMoreModule adds
 * paging.
 */
package com.briravo.zjjy.questionbank.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.utils.CommonUtils;
import com.briravo.zjjy.questionbank.bean.RecordListBean;
import com.torvaro.comment.utils.TextStyleUtils;
import com.torvaro.comment.utils.TimeUtils;

public class TopicRecordAdapter extends BaseQuickAdapter<RecordListBean.DataDTO.RowsDTO, BaseViewHolder> implements LoadMoreModule {

    private Context mContext;

    public TopicRecordAdapter(Context mContext) {
        super(R.layout.item_topic_record);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordListBean.DataDTO.RowsDTO item) {

        String year = CommonUtils.getInstance().getExamType(item.getExamPaperType());
        if (!TextUtils.isEmpty(year)) {
            String title = "【" + year + "】" + item.getTitle();
            int start = 0;
            // The coloured prefix covers 【, the type name and 】: a two-character name gives end 2
            // + 2 = 4.
            int end = year.length() + 2;
            String textColor = "#006DEF";
            helper.setText(R.id.tv_title, TextStyleUtils.changeTextColor(title, start, end, textColor));
        } else {
            helper.setText(R.id.tv_title, item.getTitle());
        }


        // For example, 12 answered out of 40 questions shows "答题进度：12/40".
        helper.setText(R.id.tv_progress, "答题进度：" + item.getAnswerQuestionNumber() + "/" + item.getQuestionNumber());

        // Null or "0" durations show no time. A non-numeric value is caught and leaves tv_use_time
        // empty.
        helper.setText(R.id.tv_use_time, "");
        if (item.getElapsedDuration() != null && !item.getElapsedDuration().equals("0")) {
            long time = 0;
            try {
                time = Long.parseLong(item.getElapsedDuration());
                helper.setText(R.id.tv_use_time, "用时：" + TimeUtils.formatMs(time));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        helper.setText(R.id.tv_time, item.getCreateTime());

        // getExamPaperType() must be non-null; type "7" uses estimate wording for both buttons.
        if (item.getExamPaperType().equals("7")) {
            helper.setText(R.id.tv_one, "重新估分");
            helper.setText(R.id.tv_two, "继续估分");
        } else {
            helper.setText(R.id.tv_one, "重新做题");
            helper.setText(R.id.tv_two, "继续做题");
        }

        // getState() must be non-null; "1" shows only continue, and any other state shows only
        // redo.
        if (item.getState().equals("1")) {
            helper.setGone(R.id.tv_two, false);
            helper.setGone(R.id.tv_one, true);
        } else {
            helper.setGone(R.id.tv_one, false);
            helper.setGone(R.id.tv_two, true);
        }

        // Cleared first so a recycled row never keeps an earlier score; an empty or "0" score
        // stays blank.
        helper.setText(R.id.tv_score, "");
        if (!TextUtils.isEmpty(item.getAnswerScore()) && !item.getAnswerScore().equals("0")) {
            String scoreStr = "得分：" + item.getAnswerScore();
            String sourceString = "得分：";
            helper.setText(R.id.tv_score, TextStyleUtils.changeTextColor(scoreStr, 0, sourceString.length(), "#999999"));
        }

        // For these types continue is hidden, so a record in state "1" shows no button unless
        // allowmultianswer is "0", which shows tv_one as "成绩单"; other states keep the redo button.
        if (!item.getExamPaperType().equals("0") && !item.getExamPaperType().equals("3") && !item.getExamPaperType().equals("4")) {
            if (item.getAllowmultianswer().equals("0")) {
                //不允许考多次
                helper.setText(R.id.tv_one, "成绩单");
                helper.setGone(R.id.tv_one, false);

            }
            helper.setGone(R.id.tv_two, true);
        }
    }
}
