/*
 * Lists chapters as expandable rows. Each row shows its title, an answered/total progress bar with
 * the same count as text, and a nested list of papers drawn by StudyChapterTwoAdapter. Expansion
 * follows only the item's isOpen flag, so toggling a row means changing that flag and rebinding
 * it. Taps on the three action views of a nested paper reach the single TwoChildItemClickListener
 * with the tapped view id and the paper, and LoadMoreModule adds paging.
 */
package com.briravo.zjjy.questionbank.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.questionbank.bean.ExamChapterBean;

public class StudyChapterOneAdapter extends BaseQuickAdapter<ExamChapterBean.DataDTO.RowsDTO, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;
    public StudyChapterOneAdapter(Context context) {
        super(R.layout.item_study_one);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ExamChapterBean.DataDTO.RowsDTO item) {
        baseViewHolder.setText(R.id.name_tv,item.getTitle());
        ProgressBar progressBar = baseViewHolder.getView(R.id.progress);
        // Counts arrive as strings; null or non-numeric values throw here and the progress stays
        // at 0, while the row still binds.
        progressBar.setProgress(0);
        try {
            // setMax comes before setProgress so the new progress is not clamped to a smaller
            // maximum left on a recycled bar. Integer.parseInt(null) also throws
            // NumberFormatException, so a missing count is caught as well.
            progressBar.setMax(Integer.parseInt(item.getQuestionNumber()));
            progressBar.setProgress(Integer.parseInt(item.getAnswerQuestionNumber()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        baseViewHolder.setText(R.id.tv_num,item.getAnswerQuestionNumber()+"/"+ item.getQuestionNumber());
        RecyclerView rv_two = baseViewHolder.getView(R.id.rv_two);
        rv_two.setLayoutManager(new LinearLayoutManager(mContext));
        // A fresh nested adapter per bind keeps a recycled row from showing another chapter's
        // papers. Its list is filled even while the row is collapsed, so expanding needs no new
        // data.
        StudyChapterTwoAdapter twoAdapter = new StudyChapterTwoAdapter(mContext);
        rv_two.setAdapter(twoAdapter);
        twoAdapter.setNewInstance(item.getExamPaperList());

        ImageView iv_ic = baseViewHolder.getView(R.id.iv_ic);
        if(item.getIsOpen()==1){
            rv_two.setVisibility(View.VISIBLE);
            iv_ic.setSelected(true);
        }else{
            rv_two.setVisibility(View.GONE);
            iv_ic.setSelected(false);
        }
        // 设置需要点击的子控件id
        twoAdapter.addChildClickViewIds(R.id.tv_one, R.id.tv_two, R.id.tv_three);
        twoAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            if (twoChildItemClickListener != null) {
                // position indexes the nested adapter's own list, so the paper is read from that
                // adapter's data and not from this one.
                ExamChapterBean.DataDTO.RowsDTO.ExamPaperListDTO data = (ExamChapterBean.DataDTO.RowsDTO.ExamPaperListDTO) baseQuickAdapter.getData().get(position);
                twoChildItemClickListener.twoChildItemClick(view.getId(),data);
            }
        });
    }

    private TwoChildItemClickListener twoChildItemClickListener;

    public void setTwoChildItemClickListener(TwoChildItemClickListener twoChildItemClickListener) {
        this.twoChildItemClickListener = twoChildItemClickListener;
    }

    public interface TwoChildItemClickListener{
        void twoChildItemClick(final int viewId, ExamChapterBean.DataDTO.RowsDTO.ExamPaperListDTO data);
    }
}
