/*
 * Shows each section of an exam-paper preview as one row with its title and description. No other
 * data is bound and no clicks are handled.
 */
package com.briravo.zjjy.questionbank.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.questionbank.bean.ExamPreviewBean;

public class PreviewAdapter extends BaseQuickAdapter<ExamPreviewBean.DataDTO.ExamPaperSectionListDTO, BaseViewHolder> {

    private Context mContext;
    public PreviewAdapter(Context context) {
        super(R.layout.item_topic_preview);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExamPreviewBean.DataDTO.ExamPaperSectionListDTO item) {
        // Both texts come straight from the section bean, one row per section in list order.
        helper.setText(R.id.one_tv,item.getTitle());
        helper.setText(R.id.two_tv,item.getDescription());
    }
}
