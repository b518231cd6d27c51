// Stand-in for Android-PickerView (com.bigkoo.pickerview): a small replacement written from the
// app's calls. The picker is an overlay added to the decor view (setDecorView, else the
// activity's content): a dimmed frame, closed by a tap outside, with a bottom panel holding the
// custom layout (setLayoutRes; its CustomListener wires the app's own buttons) and, below it, one
// wheel per level. A wheel is a single-choice list of CheckedTextView rows (the chosen row is
// checked and drawn in the centre colour); its id is found by name among the app's resources
// (pickerview_options1..3, pickerview_year/month/day) so a screen dump can name it.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePickerView {

    protected final PickerOptions mPickerOptions;
    protected final Context context;
    private final FrameLayout rootView;
    private final LinearLayout wheelsView;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        context = options.context;
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setOnClickListener(v -> dismiss());
        LinearLayout contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, contentContainer, false);
            contentContainer.addView(custom);
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        }
        wheelsView = new LinearLayout(context);
        wheelsView.setOrientation(LinearLayout.HORIZONTAL);
        contentContainer.addView(wheelsView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        ViewGroup parent = mPickerOptions.decorView != null ? mPickerOptions.decorView
                : (ViewGroup) ((Activity) context).getWindow().getDecorView();
        parent.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (isShowing()) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    /**
     * One level of the picker. current is the chosen row; onChange runs after a row is tapped, so
     * the picker can relink the levels below.
     */
    protected class Wheel extends BaseAdapter implements AdapterView.OnItemClickListener {

        final ListView list;
        int current;
        Runnable onChange;
        private List<String> items = new ArrayList<>();
        private final int rowHeight;

        protected Wheel(String idName) {
            float textPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    mPickerOptions.textSizeContent, context.getResources().getDisplayMetrics());
            rowHeight = (int) (textPx * mPickerOptions.lineSpacingMultiplier * 1.2f);
            // An even count gets one more row, so the rows around the middle are balanced.
            int visible = mPickerOptions.itemsVisibleCount | 1;
            list = new ListView(context);
            int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
            if (id != 0) {
                list.setId(id);
            }
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            list.setDivider(null);
            list.setVerticalScrollBarEnabled(false);
            list.setAdapter(this);
            list.setOnItemClickListener(this);
            wheelsView.addView(list, new LinearLayout.LayoutParams(0, rowHeight * visible, 1));
        }

        /** Shows items (null hides the level) with row select chosen, kept within the list. */
        void setItems(List<String> items, int select) {
            list.setVisibility(items == null ? View.GONE : View.VISIBLE);
            this.items = items == null ? new ArrayList<>() : items;
            current = Math.max(0, Math.min(select, this.items.size() - 1));
            notifyDataSetChanged();
            list.clearChoices();
            if (!this.items.isEmpty()) {
                list.setItemChecked(current, true);
            }
            list.setSelection(Math.max(0, current - (mPickerOptions.itemsVisibleCount | 1) / 2));
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            current = position;
            notifyDataSetChanged();
            if (onChange != null) {
                onChange.run();
            }
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CheckedTextView row = (CheckedTextView) convertView;
            if (row == null) {
                row = new CheckedTextView(context);
                row.setGravity(Gravity.CENTER);
                row.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mPickerOptions.textSizeContent);
                row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
            }
            row.setText(items.get(position));
            row.setTextColor(position == current ? mPickerOptions.textColorCenter : mPickerOptions.textColorOut);
            return row;
        }
    }
}
