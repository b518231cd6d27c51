/*
 * Lists project groups, each with a title and a TagFlowLayout of its child options. A new
 * MyChooseTagAdapter is built for the tags on every bind. The first child marked selected is
 * preselected, and a tap on any tag reaches the ChildItemClickListener as that child.
 */
package com.briravo.zjjy.home.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.briravo.zjjy.R;
import com.briravo.zjjy.home.bean.ChooseProjectBean;

public class ProjectListAdapter extends BaseQuickAdapter<ChooseProjectBean.DataDTO, BaseViewHolder> {
    private Context mContext;
    private ChildItemClickListener childItemClickListener;

    public void setChildItemClickListener(ChildItemClickListener childItemClickListener) {
        this.childItemClickListener = childItemClickListener;
    }

    public ProjectListAdapter(Context mContext) {
        super(R.layout.item_choose_p_list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseProjectBean.DataDTO item) {
        helper.setText(R.id.title_tv, item.getName());
        TagFlowLayout flowLayout = helper.getView(R.id.one_ft);
        // getChildren must be non-null, since its size is read below. The same list backs the tag
        // adapter and the click lookup, so tag positions match list indexes.
        MyChooseTagAdapter adapter = new MyChooseTagAdapter(item.getChildren(), mContext);
        flowLayout.setAdapter(adapter);
        // Stops at the first child whose selected equals 1; for children flagged 0, 1, 1 only
        // index 1 is preselected.
        for (int i = 0; i < item.getChildren().size(); i++) {
            if (item.getChildren().get(i).getSelected() != null && item.getChildren().get(i).getSelected() == 1) {
                adapter.setSelectedList(i);
                break;
            }
        }
        // childItemClickListener is read on each tap, so it may be set after binding; while it is
        // null, taps are not forwarded.
        flowLayout.setOnTagClickListener((view, position, parent) -> {
            if (childItemClickListener != null)
                childItemClickListener.childItemClick(item.getChildren().get(position));
            return false;
        });
    }

    public interface ChildItemClickListener {
        void childItemClick(ChooseProjectBean.DataDTO.ChildrenDTO childBean);
    }
}
