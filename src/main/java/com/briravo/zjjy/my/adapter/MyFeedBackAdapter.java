/*
 * Lists the user's feedback entries with load-more paging. Each row shows the question content,
 * the creation time, a question-type label that hides when empty, and the reply type in tag_tv.
 */
package com.briravo.zjjy.my.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.my.bean.FbListBean;

public class MyFeedBackAdapter extends BaseQuickAdapter<FbListBean.DataDTOX.DataDTO, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;

    public MyFeedBackAdapter(Context context) {
        super(R.layout.item_feedback_q_a);

        this.mContext = context;

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FbListBean.DataDTOX.DataDTO item) {
        helper.setText(R.id.q_tv, item.getItemContent());
        helper.setText(R.id.time_tv, item.getCreateTime());
        // subject_name_tv is hidden when quesType is null or empty. The text is still set on the
        // next line, so the view is never left with an old value.
        helper.setGone(R.id.subject_name_tv, TextUtils.isEmpty(item.getQuesType()));
        helper.setText(R.id.subject_name_tv, item.getQuesType());
        // The reply type string is shown exactly as received.
        helper.setText(R.id.tag_tv, item.getReptyType());

    }
}
