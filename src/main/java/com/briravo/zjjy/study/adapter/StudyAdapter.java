/*
 * Binds each enrolled course into an item_study card. After filling in the project, cover and
 * name, convert puts the card in one of three states: stopped when stopLearnType is "1", invalid
 * when state is empty or "0", otherwise active. Stopped and invalid cards disable the row and its
 * action views and grey the project text. The active branch enables them again, which matters
 * because holders are reused across items.
 */
package com.briravo.zjjy.study.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.study.bean.StudyYgListBean;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.TextStyleUtils;

import java.util.Optional;

/**
 * 学习
 */

public class StudyAdapter extends BaseQuickAdapter<StudyYgListBean.DataDTO, BaseViewHolder> {


    private Context mContext;

    public StudyAdapter(Context context) {
        super(R.layout.item_study);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyYgListBean.DataDTO item) {
        TextView tvGoCourse = helper.getView(R.id.go_course_tv);
        TextView tvKeep = helper.getView(R.id.keep_tv);
        TextView tvLastStudy = helper.getView(R.id.last_study_tv);
        TextView jl_tv = helper.getView(R.id.jl_tv);
        TextView zl_tv = helper.getView(R.id.zl_tv);
        TextView dy_tv = helper.getView(R.id.dy_tv);
        TextView tvTipStudy = helper.getView(R.id.show_edu_tv);
        // The project label and its value are hidden together when there is no project name.
        if (TextUtils.isEmpty(item.getProjectName())){
            helper.setGone(R.id.tv_xm_v,true);
            helper.setGone(R.id.tv_xm,true);
        }else {
            helper.setGone(R.id.tv_xm_v,false);
            helper.setGone(R.id.tv_xm,false);
            helper.setText(R.id.tv_xm_v, item.getProjectName());
            helper.setTextColorRes(R.id.tv_xm_v,R.color.c_33);
        }

        GlideEngine.getInstance().loadImage(mContext, item.getCoverPicture(), R.drawable.bg_zw_item, (ImageView) helper.getView(R.id.iv));
        // With a subject the name reads, for example, "Accounting【Tax】"; without one it is the
        // plain name.
        if (!TextUtils.isEmpty(item.getSubjectName())) {
            helper.setText(R.id.name_tv, item.getName() + "【" + item.getSubjectName() + "】");
        } else {
            helper.setText(R.id.name_tv, item.getName());
        }
        // The colored range 22 to 25 covers the last three characters of this 25-character prompt.
        tvTipStudy.setText(TextStyleUtils.changeTextColor("您有学历报考信息待完善   如已完善请忽略 去查看", 22, 25, "#1370F1"));
        // The prompt shows only when valid equals "1"; null or any other value hides it, and both
        // disabled branches below hide it again.
        helper.setGone(R.id.show_edu_tv, item.getValid() == null || !item.getValid().equals("1"));
        // Hidden by default so that only the stopped branch can show it.
        helper.setGone(R.id.show_stop_tv,true);
        //是否停学（1是）
        if (!TextUtils.isEmpty(item.getStopLearnType())&&item.getStopLearnType().equals("1")){
            helper.setText(R.id.end_time_tv,"课程已停学");
            // A null progress shows as "观课率：0%".
            helper.setText(R.id.gkl_tv, "观课率：" + Optional.ofNullable(item.getProgress()).orElse("0") + "%");
            if (!TextUtils.isEmpty(item.getLastStudyCourseSeriesTitle())){
                tvLastStudy.setText("上次学习：" + item.getLastStudyCourseSeriesTitle());
            }else {
                tvLastStudy.setText("暂未开启学习之旅");
            }
            helper.itemView.setEnabled(false);
            tvLastStudy.setEnabled(false);
            tvGoCourse.setEnabled(false);
            tvKeep.setEnabled(false);
            jl_tv.setEnabled(false);
            dy_tv.setEnabled(false);
            zl_tv.setEnabled(false);
            helper.setGone(R.id.show_edu_tv,true);
            helper.setGone(R.id.show_stop_tv,false);
            // The stop notice shows the item's own rule text in place of the education prompt.
            helper.setText(R.id.show_stop_tv,item.getStopLearnRule());
            helper.setTextColorRes(R.id.tv_xm_v,R.color.c_99);
        }else if (TextUtils.isEmpty(item.getState()) || item.getState().equals("0")) {//失效
            helper.setText(R.id.end_time_tv, "课程已失效");
            helper.setText(R.id.gkl_tv, "观课率：" + Optional.ofNullable(item.getProgress()).orElse("0") + "%");
            if (!TextUtils.isEmpty(item.getLastStudyCourseSeriesTitle())) {
                tvLastStudy.setText("上次学习：" + item.getLastStudyCourseSeriesTitle());
            } else {
                tvLastStudy.setText("暂未开启学习之旅");
            }
            helper.itemView.setEnabled(false);
            tvLastStudy.setEnabled(false);
            tvGoCourse.setEnabled(false);
            tvKeep.setEnabled(false);
            jl_tv.setEnabled(false);
            dy_tv.setEnabled(false);
            zl_tv.setEnabled(false);
            helper.setGone(R.id.show_edu_tv,true);
            helper.setTextColorRes(R.id.tv_xm_v,R.color.c_99);
        }else {
            // Every enabled flag is set explicitly here because a recycled holder may come from a
            // disabled card.
            helper.itemView.setEnabled(true);
            helper.setText(R.id.end_time_tv, "有效期至：" + item.getEndDate());
            helper.setText(R.id.gkl_tv, "观课率：" + Optional.ofNullable(item.getProgress()).orElse("0") + "%");
            if (!TextUtils.isEmpty(item.getLastStudyCourseSeriesTitle())) {
                tvLastStudy.setText("上次学习：" + item.getLastStudyCourseSeriesTitle());
                // The last-study line is enabled only when there is a title to show.
                tvLastStudy.setEnabled(true);
            } else {
                tvLastStudy.setText("暂未开启学习之旅");
                tvLastStudy.setEnabled(false);
            }
            tvGoCourse.setEnabled(true);
            tvKeep.setEnabled(true);
            jl_tv.setEnabled(true);
            dy_tv.setEnabled(true);
            zl_tv.setEnabled(true);
        }
    }

}
