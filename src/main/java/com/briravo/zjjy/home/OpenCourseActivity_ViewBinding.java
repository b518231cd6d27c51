/*
 * Binds OpenCourseActivity's title bar, tabs, pager and filter-drawer views to its fields and
 * sends clicks on five of them to its onClick; unbind reverses both. The lookup root is either a
 * given view or, in the one-argument form, the window's decor view. Clickable views are kept in
 * private fields only so unbind can remove their listeners. unbind clears the target first and
 * throws on a second call.
 */
package com.briravo.zjjy.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.briravo.zjjy.R;
import com.torvaro.comment.widget.ButtonZj;

public class OpenCourseActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null marks a binding that has already been cleared.
     */
    private OpenCourseActivity target;

    /**
     * Clickable views remembered so unbind can remove their listeners.
     */
    private View view7f080528;

    private View view7f08052c;

    private View view7f080179;

    private View view7f080178;

    private View view7f08017b;

    /**
     * Needs the content view already set, because views are searched for under the decor view.
     */
    public OpenCourseActivity_ViewBinding(OpenCourseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OpenCourseActivity_ViewBinding(final OpenCourseActivity target, View source) {
        this.target = target;

        View view;
        // Throws with the quoted description if the layout lacks this id, naming the field and the
        // method that needed it.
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
        view = Utils.findRequiredView(source, R.id.tt_right_tv, "field 'ttRightTv' and method 'onClick'");
        target.ttRightTv = Utils.castView(view, R.id.tt_right_tv, "field 'ttRightTv'", TextView.class);
        view7f08052c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.vp2 = Utils.findRequiredViewAsType(source, R.id.vp2, "field 'vp2'", ViewPager2.class);
        target.drTopTv = Utils.findRequiredViewAsType(source, R.id.dr_top_tv, "field 'drTopTv'", TextView.class);
        // The drawer's RecyclerView gets a whole-view click listener too; its clicks reach
        // onClick, whose switch has no case for this id.
        view = Utils.findRequiredView(source, R.id.dr_rv, "field 'drRv' and method 'onClick'");
        target.drRv = Utils.castView(view, R.id.dr_rv, "field 'drRv'", RecyclerView.class);
        view7f080179 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dr_reset_bt, "field 'drResetBt' and method 'onClick'");
        // castView throws unless the view is a ButtonZj, so the layout must use that widget for
        // the reset button.
        target.drResetBt = Utils.castView(view, R.id.dr_reset_bt, "field 'drResetBt'", ButtonZj.class);
        view7f080178 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dr_sure_bt, "field 'drSureBt' and method 'onClick'");
        target.drSureBt = Utils.castView(view, R.id.dr_sure_bt, "field 'drSureBt'", Button.class);
        view7f08017b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // drawLayout gets no listener and is only nulled on unbind.
        target.drawLayout = Utils.findRequiredViewAsType(source, R.id.draw_layout, "field 'drawLayout'", DrawerLayout.class);
    }

    @Override
    public void unbind() {
        OpenCourseActivity target = this.target;
        // A repeated unbind fails at once because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ttBackIv = null;
        target.ttTitleTv = null;
        target.ttRightTv = null;
        target.titleView = null;
        target.tabLayout = null;
        target.vp2 = null;
        target.drTopTv = null;
        target.drRv = null;
        target.drResetBt = null;
        target.drSureBt = null;
        target.drawLayout = null;

        // Detaching the listeners releases the anonymous listeners, each of which holds the
        // activity.
        view7f080528.setOnClickListener(null);
        view7f080528 = null;
        view7f08052c.setOnClickListener(null);
        view7f08052c = null;
        view7f080179.setOnClickListener(null);
        view7f080179 = null;
        view7f080178.setOnClickListener(null);
        view7f080178 = null;
        view7f08017b.setOnClickListener(null);
        view7f08017b = null;
    }
}
