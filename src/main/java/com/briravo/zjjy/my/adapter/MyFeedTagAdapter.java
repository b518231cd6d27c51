/*
 * TagAdapter for a FlowLayout of string tags. getView inflates flow_feed_tv for each tag and sets
 * its text. onSelected and unSelected run the base class handling first, then forward the position
 * and view to an optional TagSelectedListener, which is checked at the moment selection changes.
 */
package com.briravo.zjjy.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.briravo.zjjy.R;

import java.util.List;

public class MyFeedTagAdapter extends TagAdapter<String> {

    /**
     * Passed to LayoutInflater.from in getView, so tags can only be inflated when it was supplied
     * through the two-argument constructor.
     */
    private Context context;

    public TagSelectedListener getTagSelectedListener() {
        return tagSelectedListener;
    }

    public void setTagSelectedListener(TagSelectedListener tagSelectedListener) {
        this.tagSelectedListener = tagSelectedListener;
    }

    /**
     * Null until set; selection changes are then handled only by the base class.
     */
    private TagSelectedListener tagSelectedListener;

    public interface TagSelectedListener {
        void tagOnSelected(int position, View view);

        void tagUnSelected(int position, View view);
    }

    public MyFeedTagAdapter(List<String> data, Context context) {
        super(data);
        this.context = context;
    }

    /**
     * Leaves context null.
     */
    public MyFeedTagAdapter(List<String> data) {
        super(data);
    }

    @Override
    public View getView(FlowLayout parent, int position, String data) {
        // Inflating with a null root means the layout's own root layout_ attributes are not
        // applied. The FlowLayout supplies the layout params when it adds the view.
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.flow_feed_tv, null, false);
        tv.setText(data);
        return tv;

    }

    @Override
    public void onSelected(int position, View view) {
        // The base class runs before the listener, so the listener sees the state after the base
        // handling.
        super.onSelected(position, view);
        if (tagSelectedListener != null) {
            tagSelectedListener.tagOnSelected(position, view);
        }
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
        if (tagSelectedListener != null) {
            tagSelectedListener.tagUnSelected(position, view);
        }
    }

}
