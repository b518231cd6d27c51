/*
 * Binds second-level course entries. Each row gets a title, a divider hidden on the first row, and
 * either the info block with its arrow or an empty tip, chosen by size. Each row also gets
 * learning-state colours, a duration line and a watch-rate line. Entries whose learning is "1" use
 * c_blue_f0 for all three texts, and others use c_33 for the name and c_99 for the time and rate.
 * The duration line formats the parsed duration strings with TimeUtils and falls back to the
 * preformatted strings when parsing fails.
 */
package com.briravo.zjjy.course.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.course.bean.ChildrenDTO1;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.TimeUtils;

import java.util.Optional;

public class CourseMenuTwoAdapter extends BaseQuickAdapter<ChildrenDTO1, BaseViewHolder> {

    private Context mContext;

    public CourseMenuTwoAdapter(Context context) {
        super(R.layout.item_course_menu_two);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ChildrenDTO1 item) {
        holder.setText(R.id.name_tv, item.getTitle());
        holder.setGone(R.id.view_line, holder.getAbsoluteAdapterPosition() == 0);
        // A size of "0" hides info_ll and iv and shows the empty tip. Nonzero sizes show info_ll
        // and iv and hide the empty tip.
        String size = String.valueOf(item.getSize());
        if (TextUtils.isEmpty(size) || size.equals("0")) {
            holder.setGone(R.id.info_ll, true);
            holder.setGone(R.id.iv, true);
            holder.setGone(R.id.empty_tips_tv, false);
        } else {
            holder.setGone(R.id.info_ll, false);
            holder.setGone(R.id.iv, false);
            holder.setGone(R.id.empty_tips_tv, true);
        }

        // The isEmpty check keeps equals from running on a null learning value. Both branches set
        // all three colours, so a recycled row never keeps the highlight.
        if (!TextUtils.isEmpty(item.getLearning())&&item.getLearning().equals("1")){
            holder.setTextColorRes(R.id.name_tv,R.color.c_blue_f0);
            holder.setTextColorRes(R.id.time_tv,R.color.c_blue_f0);
            holder.setTextColorRes(R.id.progress_tv,R.color.c_blue_f0);
        }else {
            holder.setTextColorRes(R.id.name_tv,R.color.c_33);
            holder.setTextColorRes(R.id.time_tv,R.color.c_99);
            holder.setTextColorRes(R.id.progress_tv,R.color.c_99);
        }

        try {
            // Long.parseLong throws NumberFormatException on a null or non-numeric learnDuration
            // or videoDuration, and the catch then writes the preformatted strings instead.
            // Example: "90000" and "600000" are parsed to 90000 and 600000 and passed to
            // TimeUtils.formatMs.
            holder.setText(R.id.time_tv, "时长：" +TimeUtils.formatMs(Long.parseLong(item.getLearnDuration())) +"/"+ TimeUtils.formatMs(Long.parseLong(item.getVideoDuration())));
        } catch (Exception e) {
            holder.setText(R.id.time_tv, "时长：" + item.getLearnDurationString()+"/"+item.getVideoDurationString());
        }

        // The line shows learnRatio followed by "%", and a null ratio shows as "0%". For example,
        // "75" gives "  |  观课率：75%".
        if (!TextUtils.isEmpty(item.getProgress())) {
            if (AppUtils.getInstance().stToNum(item.getProgress()) > 100) {
                holder.setText(R.id.progress_tv, "  |  观课率：" + Optional.ofNullable(item.getLearnRatio()).orElse("0")  + "%");
            } else {
                holder.setText(R.id.progress_tv, "  |  观课率：" + Optional.ofNullable(item.getLearnRatio()).orElse("0")  + "%");
            }
        } else {
            holder.setText(R.id.progress_tv, "  |  观课率：" + Optional.ofNullable(item.getLearnRatio()).orElse("0")   + "%");
        }

    }

}
