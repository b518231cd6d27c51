/*
 * Binds level-type rows with a title, a passed-over-total stage count and an action label chosen
 * by state; LoadMoreModule adds the list library's load-more paging support.
 */
package com.briravo.zjjy.questionbank.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.questionbank.bean.LevelsTypeListBean;

public class TopicLevelsAdapter extends BaseQuickAdapter<LevelsTypeListBean.DataDTO.RowsDTO, BaseViewHolder> implements LoadMoreModule {

    private Context mContext;

    public TopicLevelsAdapter(Context mContext) {
        super(R.layout.item_topic_levels);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, LevelsTypeListBean.DataDTO.RowsDTO item) {
        TextView goTv = helper.getView(R.id.go_tv);
        helper.setText(R.id.tv_1, item.getTitle());

        // For example, 3 passed stages out of 8 shows "3/8".
        helper.setText(R.id.tv_num, item.getPassedStageNumber() + "/" + item.getStageNumber());
        // tag_iv is shown only for state "2", which also selects "重新闯关"; "1" selects "继续闯关", and
        // any other value, including null, falls through to "开始闯关".
        helper.setGone(R.id.tag_iv, !"2".equals(item.getState()));

        if ("1".equals(item.getState())) {
            goTv.setText("继续闯关");
        } else if ("2".equals(item.getState())) {
            goTv.setText("重新闯关");
        } else {
            goTv.setText("开始闯关");
        }
    }
}
