/*
 * Adapts a list of ChildrenDTO options to a TagFlowLayout, inflating one flow_choose_tv TextView
 * per option that shows its name. Selection changes first run through TagAdapter's own onSelected
 * or unSelected. They are then forwarded, with the same position and view, to an optional
 * TagSelectedListener.
 */
package com.briravo.zjjy.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.briravo.zjjy.R;
import com.briravo.zjjy.home.bean.ChooseProjectBean;

import java.util.List;

public class MyChooseTagAdapter extends TagAdapter<ChooseProjectBean.DataDTO.ChildrenDTO> {
    private Context context;
    /**
     * Optional; while null, selection changes reach only the base class.
     */
    private TagSelectedListener tagSelectedListener;

    public TagSelectedListener getTagSelectedListener() {
        return tagSelectedListener;
    }

    public void setTagSelectedListener(TagSelectedListener tagSelectedListener) {
        this.tagSelectedListener = tagSelectedListener;
    }

    public MyChooseTagAdapter(List<ChooseProjectBean.DataDTO.ChildrenDTO> datas, Context context) {
        super(datas);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, ChooseProjectBean.DataDTO.ChildrenDTO childrenDTO) {
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.flow_choose_tv, null, false);
        tv.setText(childrenDTO.getName());
        return tv;
    }

    @Override
    public void onSelected(int position, View view) {
        // super runs first, so the base TagAdapter handling is done before the listener sees the
        // change.
        super.onSelected(position, view);
        if (tagSelectedListener != null)
            tagSelectedListener.tagOnSelected(position, view);
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
        if (tagSelectedListener != null)
            tagSelectedListener.tagUnSelected(position, view);
    }

    /**
     * position indexes the list given to the constructor; view is the TextView created in getView
     * for that option.
     */
    public interface TagSelectedListener {
        void tagOnSelected(int position, View view);

        void tagUnSelected(int position, View view);
    }
}
