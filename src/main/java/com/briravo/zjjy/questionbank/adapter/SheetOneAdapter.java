/*
 * Builds an answer sheet grouped by paper section: each section row shows its category and
 * description over a five-column grid of question cells, each grid backed by its own
 * SheetTwoAdapter. The question id given to the constructor is passed to every inner adapter so
 * the current question can be marked. A tap on any cell, in any section, is forwarded through the
 * single OnSheetClickListener.
 */
package com.briravo.zjjy.questionbank.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.questionbank.bean.QuestionListDTO;
import com.briravo.zjjy.questionbank.bean.TopicInfoBean;

public class SheetOneAdapter extends BaseQuickAdapter<TopicInfoBean.DataDTO.ExamPaperSectionListDTO, BaseViewHolder> {
    private Context mContext;
    private String re_questionId;
    public SheetOneAdapter(Context context,String questionId) {
        super(R.layout.item_sheet_one);
        mContext = context;
        re_questionId = questionId;
    }

    @Override
    protected void convert(BaseViewHolder holder, TopicInfoBean.DataDTO.ExamPaperSectionListDTO item) {
        holder.setText(R.id.tv_one,"【"+item.getQuestionCategoryName()+"】");
        holder.setText(R.id.tv_two,item.getDescription());
        RecyclerView rv = holder.getView(R.id.rv);
        rv.setLayoutManager(new GridLayoutManager(mContext,5));
        // A new inner adapter is created on every bind, so a recycled row never keeps the previous
        // section's questions or click handler.
        SheetTwoAdapter adapter = new SheetTwoAdapter(mContext,re_questionId);
        rv.setAdapter(adapter);
        adapter.setNewInstance(item.getQuestionList());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The listener field is read when the tap happens, so a listener set after binding
                // still receives it.
                if(listener!=null){
                    QuestionListDTO mData = (QuestionListDTO) adapter.getData().get(position);
                    // position is the index within this section's own list, not across the whole
                    // paper; the question id is what identifies the cell across sections.
                    listener.sheetClick(position,mData.getQuestionId());
                }
            }
        });
    }

    private OnSheetClickListener listener;

    public void setOnSheetClickListener(OnSheetClickListener listener) {
        this.listener = listener;
    }

    public interface OnSheetClickListener {
        void sheetClick(int position,String questionId);
    }
}
