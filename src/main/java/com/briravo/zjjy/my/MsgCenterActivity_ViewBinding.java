/*
 * Binds MsgCenterActivity's annotated views found under a root view and sends clicks on the back
 * and right icons to the activity's onClick. The one-argument constructor uses the window's decor
 * view as that root, and Utils throws IllegalStateException when a required id is missing or has
 * the wrong type. unbind nulls the target's fields, detaches the two listeners and throws if
 * called again.
 */
package com.briravo.zjjy.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.briravo.zjjy.R;

public class MsgCenterActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private MsgCenterActivity target;

    /**
     * Kept only so unbind can remove the back icon's listener.
     */
    private View view7f080528;

    /**
     * Kept only so unbind can remove the right icon's listener.
     */
    private View view7f08052b;

    public MsgCenterActivity_ViewBinding(MsgCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MsgCenterActivity_ViewBinding(final MsgCenterActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
        target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
        view7f080528 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tt_right_iv, "field 'ttRightIv' and method 'onClick'");
        target.ttRightIv = Utils.castView(view, R.id.tt_right_iv, "field 'ttRightIv'", ImageView.class);
        view7f08052b = view;
        // Debounced like the back icon, so a fast double tap opens MsgSettingActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.vp2 = Utils.findRequiredViewAsType(source, R.id.vp2, "field 'vp2'", ViewPager2.class);
    }

    @Override
    public void unbind() {
        MsgCenterActivity target = this.target;
        // A second unbind fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ttBackIv = null;
        target.ttTitleTv = null;
        target.ttRightIv = null;
        target.titleView = null;
        target.tabLayout = null;
        target.vp2 = null;

        // Removing the listeners drops the views' references to the activity through the anonymous
        // listener classes.
        view7f080528.setOnClickListener(null);
        view7f080528 = null;
        view7f08052b.setOnClickListener(null);
        view7f08052b = null;
    }
}
