/*
 * Binds a two-level menu in which each ChildrenDTO row shows its title and an up or down arrow.
 * When isExpend is true, the row also shows its ChildrenDTO1 children in a nested list driven by a
 * PlayMenuPopTwoAdapter. A tap on a child reaches TwoClickListener only when that child's learning
 * value is not "1".
 */
package com.briravo.zjjy.course.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.course.bean.ChildrenDTO;
import com.briravo.zjjy.course.bean.ChildrenDTO1;

public class PlayMenuPopAdapter extends BaseQuickAdapter<ChildrenDTO, BaseViewHolder> {

    private Context mContext;

    public void setTwoClickListener(TwoClickListener twoClickListener) {
        this.twoClickListener = twoClickListener;
    }

    private TwoClickListener twoClickListener;

    public PlayMenuPopAdapter(Context context) {
        super(R.layout.item_play_menu_one);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChildrenDTO item) {
        RecyclerView rv = helper.getView(R.id.rv);
        // Collapsed rows take the nested list out of layout entirely, since setGone receives true
        // when isExpend is false.
        helper.setGone(R.id.rv, !item.isExpend());
        helper.setText(R.id.name_tv, item.getTitle());
        helper.getView(R.id.right_iv).setAlpha(0.8f);
        if (item.isExpend()) {
            helper.setImageResource(R.id.right_iv, R.drawable.ic_up);
        } else {
            helper.setImageResource(R.id.right_iv, R.drawable.ic_down);
        }

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setNestedScrollingEnabled(false);
        // A new child adapter is built on every bind, so the nested list always shows the children
        // of the item currently bound to this row.
        PlayMenuPopTwoAdapter adapter = new PlayMenuPopTwoAdapter(getContext());
        rv.setAdapter(adapter);
        adapter.setNewInstance(item.getChildren());
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (twoClickListener != null) {
                ChildrenDTO1 t = (ChildrenDTO1) adapter1.getData().get(position);
                // Children whose learning equals "1" are skipped. A null learning value still
                // passes, because equals is called on the constant.
                if (!"1".equals(t.getLearning())) {
                    twoClickListener.onTwoClick(t);
                }
            }
        });
    }

    public interface TwoClickListener {
        void onTwoClick(ChildrenDTO1 bean);
    }
}
