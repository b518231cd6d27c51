/*
 * Connects StudyDayActivity to its layout. The constructor finds each required view by id, casts
 * it into the activity's fields, and routes taps on the back icon and the right text to
 * onBindClick through a debouncing listener. unbind reverses this by nulling the fields and
 * removing both listeners, and it may run only once, since a second call throws.
 */
package com.briravo.zjjy.questionbank;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class StudyDayActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so null marks the bindings as already released.
     */
    private StudyDayActivity target;

    /**
     * Kept only so unbind can remove the click listeners from these two views.
     */
    private View ttBackIvView;
    private View ttRightTvView;

    @UiThread
    public StudyDayActivity_ViewBinding(StudyDayActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StudyDayActivity_ViewBinding(final StudyDayActivity target, View source) {
        this.target = target;

        View view;
        // A missing id fails here, with a message naming both the field and the method.
        view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onBindClick'");
        target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
        ttBackIvView = view;
        // Rapid repeat taps are filtered by the debouncing listener before onBindClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tt_right_tv, "field 'ttRightTv' and method 'onBindClick'");
        target.ttRightTv = Utils.castView(view, R.id.tt_right_tv, "field 'ttRightTv'", TextView.class);
        ttRightTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.drRv = Utils.findRequiredViewAsType(source, R.id.dr_rv, "field 'drRv'", RecyclerView.class);
        target.drawLayout = Utils.findRequiredViewAsType(source, R.id.draw_layout, "field 'drawLayout'", DrawerLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudyDayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ttBackIv = null;
        target.ttRightTv = null;
        target.titleRl = null;
        target.rv = null;
        target.drRv = null;
        target.drawLayout = null;

        // Detaching the listeners drops their references to the activity.
        ttBackIvView.setOnClickListener(null);
        ttBackIvView = null;
        ttRightTvView.setOnClickListener(null);
        ttRightTvView = null;
    }
}
