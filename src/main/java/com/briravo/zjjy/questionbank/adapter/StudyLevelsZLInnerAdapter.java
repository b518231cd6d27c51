/*
 * Binds each document of a stage into an item_study_levels_zl row that shows only its name in
 * image_tv; StudyLevelsAdapter creates one per row and handles the tag_image_tv clicks itself.
 */
package com.briravo.zjjy.questionbank.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.questionbank.bean.LevelsDetailsBean;

public class StudyLevelsZLInnerAdapter extends BaseQuickAdapter<LevelsDetailsBean.DataDTO.ExamChallengeStageListDTO.DocumentListDTO, BaseViewHolder> {

    private Context mContext;

    public StudyLevelsZLInnerAdapter(Context mContext) {
        super(R.layout.item_study_levels_zl);
        this.mContext = mContext;

    }

    @Override
    protected void convert(BaseViewHolder helper, LevelsDetailsBean.DataDTO.ExamChallengeStageListDTO.DocumentListDTO item) {
        helper.setText(R.id.image_tv, item.getName());
    }
}
