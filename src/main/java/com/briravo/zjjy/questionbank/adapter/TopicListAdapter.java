/*
 * Binds exam paper rows: a year-tagged title, the last score, an attempt count, and action buttons
 * tv_one to tv_four whose visibility and text follow the paper's state, type and open-time rules.
 * Buttons are decided in passes. State first picks one of tv_one, tv_two or tv_three, the paper
 * type sets their texts, and tv_four follows tv_two's visibility. Papers of types other than "0",
 * "3" and "4" can then override all of that through openTimeState and allowmultianswer. Later
 * passes read or overwrite what earlier ones set, so the order of these blocks matters;
 * LoadMoreModule adds paging.
 */
package com.briravo.zjjy.questionbank.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.questionbank.bean.ExamListBean;
import com.torvaro.comment.utils.TextStyleUtils;

public class TopicListAdapter extends BaseQuickAdapter<ExamListBean.DataDTO.RowsDTO, BaseViewHolder> implements LoadMoreModule {

    private Context mContext;

    public TopicListAdapter(Context mContext) {
        super(R.layout.item_topic_list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamListBean.DataDTO.RowsDTO item) {

        String year = item.getBelongYear();
        if (!TextUtils.isEmpty(year)) {
            String title = "【" + year + "年】" + item.getTitle();
            int start = 0;
            // The coloured prefix covers 【, the year, 年 and 】: a four-character year gives end 4 +
            // 3 = 7.
            int end = year.length() + 3;
            String textColor = "#006DEF";
            helper.setText(R.id.tv_title, TextStyleUtils.changeTextColor(title, start, end, textColor));
        } else {
            helper.setText(R.id.tv_title, item.getTitle());
        }

        String scoreStr = "上次得分：" + item.getLastAnswerScore();
        String sourceString = "上次得分：";
        // Only the "上次得分：" label turns grey; the score after it keeps the default colour.
        helper.setText(R.id.tv_last_score, TextStyleUtils.changeTextColor(scoreStr, 0, sourceString.length(), "#999999"));
        //已做次数
        helper.setText(R.id.tv_times, "已做：" + item.getAnswerTimes() + "次");

        // State "2" shows tv_two, "1" shows tv_three, and anything else shows tv_one, so exactly
        // one of the three is visible after this block.
        if ("2".equals(item.getState())) {
            helper.setGone(R.id.tv_two, false);
            helper.setGone(R.id.tv_one, true);
            helper.setGone(R.id.tv_three, true);
        } else if ("1".equals(item.getState())) {
            helper.setGone(R.id.tv_three, false);
            helper.setGone(R.id.tv_two, true);
            helper.setGone(R.id.tv_one, true);
        } else {
            helper.setGone(R.id.tv_one, false);
            helper.setGone(R.id.tv_three, true);
            helper.setGone(R.id.tv_two, true);
        }

        // getExamPaperType() must be non-null. Type "7" swaps the button texts to score-estimate
        // wording; other types get the layout's texts back.
        if (item.getExamPaperType().equals("7")) {
            helper.setText(R.id.tv_one, "开始估分");
            helper.setText(R.id.tv_two, "重新估分");
            helper.setText(R.id.tv_three, "继续估分");
        } else {
            helper.setText(R.id.tv_one, "做题详情");
            helper.setText(R.id.tv_two, "试题详情");
            helper.setText(R.id.tv_three, "查看答案");
        }
        // Reads the visibility just set above, so at this point tv_four is shown exactly when
        // state is "2".
        if (helper.getView(R.id.tv_two).getVisibility() == View.VISIBLE) {
            //判断第二个是否显示，显示的话就是已做题的
            helper.setGone(R.id.tv_four, false);
        } else {
            helper.setGone(R.id.tv_four, true);
        }

        // open_time_tv is hidden on every bind and shown again only for restricted types that have
        // both open times.
        helper.setGone(R.id.open_time_tv, true);
        // Types "0", "3" and "4" keep the state-based buttons; every other type goes through the
        // open-time rules, which need getOpenTimeState() non-null.
        if (!item.getExamPaperType().equals("0") && !item.getExamPaperType().equals("3") && !item.getExamPaperType().equals("4")) {
            if (item.getExamPaperType().equals("7")) {
                helper.setText(R.id.tv_one, "开始估分");
                helper.setText(R.id.tv_two, "重新估分");
                helper.setText(R.id.tv_three, "继续估分");
            }

            if (!TextUtils.isEmpty(item.getOpenbegintime()) && !TextUtils.isEmpty(item.getOpenendtime())) {
                //有开放时间的时候才显示时间
                helper.setGone(R.id.open_time_tv, false);
                helper.setText(R.id.open_time_tv, "开放时间：" + item.getOpenbegintime() + "~" + item.getOpenendtime());
            }

            // "-1" leaves only tv_one; "0" leaves only tv_four, plus tv_one relabelled "成绩单" when
            // state is "2"; other open states keep the earlier buttons apart from the two branches
            // below.
            if (item.getOpenTimeState().equals("-1")) {
                helper.setGone(R.id.tv_two, true);
                helper.setGone(R.id.tv_one, false);
                helper.setGone(R.id.tv_three, true);
                helper.setGone(R.id.tv_four, true);
            } else if (item.getOpenTimeState().equals("0")) {
                helper.setGone(R.id.tv_one, true);
                helper.setGone(R.id.tv_three, true);
                helper.setGone(R.id.tv_two, true);
                helper.setGone(R.id.tv_four, false);

                if ("2".equals(item.getState())) {
                    helper.setText(R.id.tv_one, "成绩单");
                    helper.setGone(R.id.tv_one, false);
                }
            } else if (!"1".equals(item.getState()) && !"2".equals(item.getState())) {
                helper.setGone(R.id.tv_four, true);
            } else if (item.getAllowmultianswer().equals("0")) {
                //不允许考多次
                helper.setText(R.id.tv_one, "成绩单");
                helper.setGone(R.id.tv_one, false);
                helper.setGone(R.id.tv_three, true);
                helper.setGone(R.id.tv_two, true);
                helper.setGone(R.id.tv_four, false);
            }
        }

    }
}
