/*
 * Binds LogisticsDetailsActivity's annotated view fields to views found under a root view, and
 * sends clicks on the back icon and the copy text to the activity's onClick. The one-argument
 * constructor uses the window's decor view as that root; the two-argument one does the lookups,
 * and Utils throws IllegalStateException when a required id is missing or has the wrong type. The
 * two clickable views are also kept in fields so that unbind can remove their listeners, after
 * which the target's fields are nulled and a second unbind throws.
 */
package com.briravo.zjjy.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class LogisticsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private LogisticsDetailsActivity target;

    /**
     * Kept only so unbind can remove the click listener set on it.
     */
    private View view7f080528;

    /**
     * Kept only so unbind can remove the click listener set on it.
     */
    private View view7f08011f;

    public LogisticsDetailsActivity_ViewBinding(LogisticsDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LogisticsDetailsActivity_ViewBinding(final LogisticsDetailsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
        target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
        view7f080528 = view;
        // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables
        // it, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.noMsgTipsTv = Utils.findRequiredViewAsType(source, R.id.no_msg_tips_tv, "field 'noMsgTipsTv'", TextView.class);
        target.rvLl = Utils.findRequiredViewAsType(source, R.id.rv_ll, "field 'rvLl'", LinearLayout.class);
        target.goodsTv = Utils.findRequiredViewAsType(source, R.id.goods_tv, "field 'goodsTv'", TextView.class);
        target.goodsLl = Utils.findRequiredViewAsType(source, R.id.goods_ll, "field 'goodsLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.copy_tv, "field 'copyTv' and method 'onClick'");
        target.copyTv = Utils.castView(view, R.id.copy_tv, "field 'copyTv'", TextView.class);
        view7f08011f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.noMsgTv = Utils.findRequiredViewAsType(source, R.id.no_msg_tv, "field 'noMsgTv'", TextView.class);
    }

    @Override
    public void unbind() {
        LogisticsDetailsActivity target = this.target;
        // A second unbind fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ttBackIv = null;
        target.ttTitleTv = null;
        target.titleView = null;
        target.nameTv = null;
        target.rv = null;
        target.noMsgTipsTv = null;
        target.rvLl = null;
        target.goodsTv = null;
        target.goodsLl = null;
        target.copyTv = null;
        target.noMsgTv = null;

        // Removing the listeners drops the views' references to the activity through the anonymous
        // listener classes.
        view7f080528.setOnClickListener(null);
        view7f080528 = null;
        view7f08011f.setOnClickListener(null);
        view7f08011f = null;
    }
}
