/*
 * Renders each string of a list as a read-only tag in a FlowLayout and passes the layout's
 * selection callbacks on to an optional listener. getView inflates a text view with a fixed
 * background and red text. It gives that view a touch listener that consumes every event, so a tap
 * never selects a tag. Selection changes made by the layout itself still reach TagSelectedListener
 * through onSelected and unSelected.
 */
package com.briravo.zjjy.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.briravo.zjjy.R;

import java.util.List;

/**
 * FlowLayout适配器
 */
public class MyTagDisableAdapter extends TagAdapter<String> {
    /**
     * Set only by the two-argument constructor; getView uses it to inflate and style every tag.
     */
    private Context context;

    /***
     * @param datas 标签名
     */
    public MyTagDisableAdapter(List<String> datas) {
        super(datas);
    }

    private TagSelectedListener tagSelectedListener;

    public TagSelectedListener getTagSelectedListener() {
        return tagSelectedListener;
    }

    public void setTagSelectedListener(TagSelectedListener tagSelectedListener) {
        this.tagSelectedListener = tagSelectedListener;
    }

    public MyTagDisableAdapter(List<String> datas, Context mContext) {
        super(datas);
        this.context = mContext;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {//adapter的子view
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.flow_tv, null, false);
        tv.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_flow_sel));
        tv.setTextColor(ContextCompat.getColor(context, R.color.c_red_28));
        // Returning true consumes every touch, so taps never reach the tag or the FlowLayout's own
        // handling.
        tv.setOnTouchListener((v, event) -> true);
        tv.setText(s);
        return tv;
    }

    @Override
    public void onSelected(int position, View view) {//子view被选中需要做的事
        super.onSelected(position, view);
        // The listener is optional; with none set, only the base class behaviour runs.
        if (tagSelectedListener != null) {
            tagSelectedListener.tagOnSelected(position, view);
        }
    }

    @Override
    public void unSelected(int position, View view) {//子view不被选中需要做的事
        super.unSelected(position, view);
        if (tagSelectedListener != null) {
            tagSelectedListener.tagUnSelected(position, view);
        }
    }

    public interface TagSelectedListener {
        void tagOnSelected(int position, View view);

        void tagUnSelected(int position, View view);
    }

}
