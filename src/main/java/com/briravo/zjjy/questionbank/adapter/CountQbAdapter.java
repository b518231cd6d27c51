/*
 * Binds statistics entries to bar rows, each showing a value above a date with a vertical
 * ProgressBar between them. The bar's height comes from the entry's view-height factor scaled
 * against 180dp. The type given at construction decides whether the value is shown with a percent
 * sign, which is the case when it is 2.
 */
package com.briravo.zjjy.questionbank.adapter;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.questionbank.bean.TkCountBean;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.SysUtils;

/**
 * 题库统计的适配器
 */
public class CountQbAdapter extends BaseQuickAdapter<TkCountBean.DataDTO.ListDTO, BaseViewHolder> {


    private Context mContext;
    private int re_type;

    public CountQbAdapter(Context context, int type) {
        super(R.layout.item_count_qb);
        mContext = context;
        re_type = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, TkCountBean.DataDTO.ListDTO item) {
        //类型为2时以百分比显示
        helper.setText(R.id.top_tv, re_type==2?item.getNum()+"%":item.getNum());
        helper.setText(R.id.btm_tv, item.getDate());
        ProgressBar progress = helper.getView(R.id.progress);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progress.getLayoutParams();
        // Height is the factor times 180dp converted to pixels, then truncated to int. For
        // example, a factor of 0.5 where 180dp is 540px gives a height of 270px.
        params.height = (int) (item.getViewheight()* SysUtils.dp2px(mContext, 180));
        progress.setLayoutParams(params);
        // Max and progress are set to the same parsed number, so any non-zero value fills the bar
        // and only its height carries the comparison.
        progress.setMax(AppUtils.getInstance().stToNum(item.getNum()));
        progress.setProgress(AppUtils.getInstance().stToNum(item.getNum()));

    }


}
