/*
 * Shows one help article title per row from the help center data.
 */
package com.briravo.zjjy.my.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.my.bean.HelpCenterBean;

public class HelpCenterAdapter extends BaseQuickAdapter<HelpCenterBean.DataDTO.SysHelpArticleListDTO, BaseViewHolder> {


    private Context mContext;

    public HelpCenterAdapter(Context context) {
        super(R.layout.item_help_center);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpCenterBean.DataDTO.SysHelpArticleListDTO item) {

        // Only the title is bound; the context field is unused in binding.
        helper.setText(R.id.tv,item.getTitle());

    }
}
