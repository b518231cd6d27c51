/*
 * Feeds a list of strings into a flow layout as tags inflated from flow_tv, with each string set
 * as given and no null handling. Select and unselect events run the base TagAdapter handling first
 * and are then passed to an optional TagSelectedListener.
 */
package com.briravo.zjjy.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.briravo.zjjy.R;

import java.util.List;

public class MyTagAdapter extends TagAdapter<String> {

    private Context context;
    /**
     * Leaves context unset; getView inflates with context, so only the two-argument constructor
     * supplies what it needs.
     */
    public MyTagAdapter(List<String> data) {
        super(data);
    }

    private TagSelectedListener tagSelectedListener;

    public TagSelectedListener getTagSelectedListener() {
        return tagSelectedListener;
    }

    public void setTagSelectedListener(TagSelectedListener tagSelectedListener) {
        this.tagSelectedListener = tagSelectedListener;
    }

    public interface TagSelectedListener{
        /**
         * posotion is the tag's index in the data list given to the constructor.
         */
        void tagOnSelected(int posotion, View view);
        void tagUnSelected(int posotion, View view);
    }


    public MyTagAdapter(List<String> data, Context mContext) {
        super(data);
        context = mContext;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // Inflated without a parent; every call builds a new TextView for the tag.
        TextView tv= (TextView) LayoutInflater.from(context).inflate(R.layout.flow_tv,null,false);
        tv.setText(s);
        return tv;
    }

    @Override
    public void onSelected(int position, View view) {
        // Base selection handling runs before the listener is told.
        super.onSelected(position, view);
        if(tagSelectedListener!=null){
            tagSelectedListener.tagOnSelected(position, view);
        }
    }

    @Override
    public void unSelected(int position, View view) {
        // Mirrors onSelected: base handling first, then the optional listener.
        super.unSelected(position, view);
        if(tagSelectedListener!=null){
            tagSelectedListener.tagUnSelected(position, view);
        }
    }


}
