/*
 * Binds StudyLevelsZlBean entries into the same item_study_levels_zl row layout used for a stage's
 * documents, setting only the name in image_tv; no click handling is set up here.
 */
package com.briravo.zjjy.questionbank.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.questionbank.bean.StudyLevelsZlBean;

public class StudyLevelsZLListAdapter extends BaseQuickAdapter<StudyLevelsZlBean.DataDTO, BaseViewHolder> {

    private Context mContext;

    public StudyLevelsZLListAdapter(Context mContext) {
        super(R.layout.item_study_levels_zl);
        this.mContext = mContext;

    }

    @Override
    protected void convert(BaseViewHolder helper, StudyLevelsZlBean.DataDTO item) {
        helper.setText(R.id.image_tv, item.getName());
    }
}
