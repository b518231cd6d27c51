/*
 * Binds each challenge stage of a level-detail response into one expandable list row. The row can
 * hold a title, an optional description, video, exam and document sections, a lock or pass badge,
 * and an exam button label. Each section is hidden with setGone when its source field is empty, so
 * the item's fields decide the row's shape. Documents are listed in a nested list built on each
 * bind, and taps on a document's tag view go out through InnerClick, which does nothing until
 * setInnerClick has been called. Expansion and lock state are only read from the item's isOpen and
 * isCanOpen flags, never changed here.
 */
package com.briravo.zjjy.questionbank.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.questionbank.StudyLevelsDesActivity;
import com.briravo.zjjy.questionbank.bean.LevelsDetailsBean;
import com.torvaro.comment.widget.ShowAllSpan;
import com.torvaro.comment.widget.ShowAllTextView;

public class StudyLevelsAdapter extends BaseQuickAdapter<LevelsDetailsBean.DataDTO.ExamChallengeStageListDTO, BaseViewHolder> {

    private Context mContext;
    /**
     * Receiver for document taps; it stays null until setInnerClick is called, and the nested
     * click handler checks for null, so taps before then are dropped.
     */
    private InnerClick innerClick;

    public void setInnerClick(InnerClick innerClick) {
        this.innerClick = innerClick;
    }

    public StudyLevelsAdapter(Context mContext) {
        super(R.layout.item_study_levels);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, LevelsDetailsBean.DataDTO.ExamChallengeStageListDTO item) {

        TextView nameTv = helper.getView(R.id.name_tv);
        ImageView topJianIv = helper.getView(R.id.top_jian_iv);
        TextView tagExamTv = helper.getView(R.id.tag_exam_tv);
        ShowAllTextView desTv = helper.getView(R.id.des_tv);


        nameTv.setText(item.getTitle());

        // Visibility is set in both branches of each section, because a recycled holder keeps the
        // visibility left by the previous item it showed.
        if (TextUtils.isEmpty(item.getDescription())) {
            helper.setGone(R.id.des_ll, true);
            helper.setGone(R.id.des_line, true);
        } else {
            helper.setGone(R.id.des_ll, false);
            helper.setGone(R.id.des_line, false);
            // Long descriptions are cut to five lines with a trailing span; tapping that span
            // opens StudyLevelsDesActivity with the full text instead of expanding the row in
            // place.
            desTv.setMaxShowLines(5);
            desTv.setMyText(item.getDescription(), "展开全部");
            desTv.setOnAllSpanClickListener(new ShowAllSpan.OnAllSpanClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转展开
                    StudyLevelsDesActivity.actionStart(mContext, item.getDescription());
                }
            });
        }

        if (TextUtils.isEmpty(item.getMediaVid())) {
            helper.setGone(R.id.video_rl, true);
            helper.setGone(R.id.video_line, true);
        } else {
            helper.setGone(R.id.video_rl, false);
            helper.setGone(R.id.video_line, false);
        }

        if (TextUtils.isEmpty(item.getExamPaperId())) {
            helper.setGone(R.id.exam_ll, true);
        } else {
            helper.setGone(R.id.exam_ll, false);
        }

        // getDocumentList() must be non-null here; an empty list hides the documents block and its
        // divider.
        if (item.getDocumentList().isEmpty()) {
            helper.setGone(R.id.zl_ll, true);
            helper.setGone(R.id.zl_line, true);
        } else {
            helper.setGone(R.id.zl_ll, false);
            helper.setGone(R.id.zl_line, false);
            RecyclerView innerZlRv = helper.getView(R.id.inner_zl_rv);
            // A new layout manager and inner adapter are created on every bind of a row with
            // documents, so the nested list always holds the current item's documents.
            innerZlRv.setLayoutManager(new LinearLayoutManager(mContext));
            StudyLevelsZLInnerAdapter studyLevelsZLInnerAdapter = new StudyLevelsZLInnerAdapter(mContext);
            innerZlRv.setAdapter(studyLevelsZLInnerAdapter);
            studyLevelsZLInnerAdapter.setNewInstance(item.getDocumentList());
            // Only tag_image_tv inside a document row reports child clicks; taps elsewhere in the
            // inner row are not handled here.
            studyLevelsZLInnerAdapter.addChildClickViewIds(R.id.tag_image_tv);//id设置
            studyLevelsZLInnerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (innerClick != null) {
                    // The document is read from the inner adapter's data at the tapped position,
                    // and its URL reaches goSee only when it is non-empty.
                    LevelsDetailsBean.DataDTO.ExamChallengeStageListDTO.DocumentListDTO documentListDTO = (LevelsDetailsBean.DataDTO.ExamChallengeStageListDTO.DocumentListDTO) adapter.getData().get(position);
                    if (!TextUtils.isEmpty(documentListDTO.getUrl())) {
                        innerClick.goSee(documentListDTO.getUrl());
                    }
                }
            });
        }

        helper.setText(R.id.video_tv, item.getMediaTitle());
        // Built from the item's watched duration and total duration, both already formatted as
        // strings by the item.
        helper.setText(R.id.video_msg_tv, "时长：" + item.getMediaProgressDurationFormat() + "/" + item.getMediaDurationFormat());

        helper.setText(R.id.exam_tv, item.getExamPaperTitle());
        helper.setText(R.id.exam_msg_tv, item.getPassScore() + "分过关    最高分：" + item.getHighestAnswerScore());

        // Open rows show the expend_ll body with the arrow at 0 degrees; closed rows hide it and
        // turn the arrow to 180 degrees.
        if (item.isOpen()) {
            helper.setGone(R.id.expend_ll, false);
            topJianIv.setRotation(0);
        } else {
            helper.setGone(R.id.expend_ll, true);
            topJianIv.setRotation(180);
        }


        // Unlocked stages clear the lock image and use the darker c_33 colour; locked stages show
        // ic_levels_lock, use grey c_99, and mark the row, title and arrow unclickable.
        if (item.isCanOpen()) {
            //可以点
            helper.<ImageView>getView(R.id.top_tag_iv).setImageDrawable(null);
            nameTv.setTextColor(ContextCompat.getColor(mContext, R.color.c_33));
            topJianIv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.c_33)));
            helper.itemView.setClickable(true);
            nameTv.setClickable(true);
            topJianIv.setClickable(true);
        } else {
            helper.setImageResource(R.id.top_tag_iv, R.drawable.ic_levels_lock);//设置锁定图标
            //不可以点击
            helper.itemView.setClickable(false);
            nameTv.setClickable(false);
            topJianIv.setClickable(false);
            nameTv.setTextColor(ContextCompat.getColor(mContext, R.color.c_99));
            topJianIv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.c_99)));
        }

        // For a passed stage ("1") the pass badge replaces top_tag_iv, so the lock icon set above
        // is hidden.
        if ("1".equals(item.getPassed())) {
            //闯关成功
            helper.setGone(R.id.top_pass_iv, false);
            helper.setGone(R.id.top_tag_iv, true);
        } else {
            helper.setGone(R.id.top_pass_iv, true);
            helper.setGone(R.id.top_tag_iv, false);
        }

        // Covers record states -1, 1 and 2; any other value skips the update and leaves
        // tag_exam_tv's current text.
        if ("-1".equals(item.getAnswerPaperRecordState())) {
            tagExamTv.setText("做题");
        } else if ("1".equals(item.getAnswerPaperRecordState())) {
            tagExamTv.setText("继续做题");
        } else if ("2".equals(item.getAnswerPaperRecordState())) {
            tagExamTv.setText("重做");
        }

    }

    /**
     * Called with a document's URL, only when that URL is non-empty.
     */
    public interface InnerClick {
        void goSee(String url);
    }

}
