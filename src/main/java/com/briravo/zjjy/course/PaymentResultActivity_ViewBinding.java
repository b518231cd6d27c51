/*
 * Connects PaymentResultActivity's annotated fields to views in its layout and sends clicks on
 * five views to the activity's onClick(View), which tells them apart by id. Display-only views are
 * fetched and cast in one step. Each clickable view is fetched, cast, kept in a private field and
 * given a debouncing listener. unbind nulls every bound field on the activity, then clears the
 * five listeners, and may be called only once.
 */
package com.briravo.zjjy.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.briravo.zjjy.R;
import com.torvaro.comment.widget.TextViewZj;

public class PaymentResultActivity_ViewBinding implements Unbinder {
    private PaymentResultActivity target;

    /**
     * After unbind has nulled the activity's fields, these five fields are the only references
     * left to the clicked views, and unbind reads them to remove the listeners.
     */
    private View view7f080528;

    private View view7f0805ea;

    private View view7f080344;

    private View view7f08059d;

    private View view7f0804e8;

    /**
     * Uses the decor view as the search root, so the lookups cover the layout the activity has
     * already set.
     */
    public PaymentResultActivity_ViewBinding(PaymentResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PaymentResultActivity_ViewBinding(final PaymentResultActivity target, View source) {
        this.target = target;

        View view;
        // If the id is missing or the view has another type, this message goes into the exception,
        // naming both the field and the click method that needed the view.
        view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
        target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
        view7f080528 = view;
        // One accepted debounced click blocks further debounced clicks until the main thread runs
        // the posted re-enable, so quick repeat taps on the buttons do not start two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
        // Uses the same id, title_view, as the activity's annotation; this is the view whose
        // status-bar padding initView adjusts.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
        target.codeTv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'codeTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ShapeableImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.yxqTv = Utils.findRequiredViewAsType(source, R.id.yxq_tv, "field 'yxqTv'", TextView.class);
        target.teacherTv = Utils.findRequiredViewAsType(source, R.id.teacher_tv, "field 'teacherTv'", TextView.class);
        target.classTv = Utils.findRequiredViewAsType(source, R.id.class_tv, "field 'classTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.xy_tv, "field 'xyTv' and method 'onClick'");
        target.xyTv = Utils.castView(view, R.id.xy_tv, "field 'xyTv'", TextView.class);
        view7f0805ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // one_tv, two_tv and three_tv are cast to the TextViewZj type the activity declares, and a
        // layout using another class there fails the cast at bind time.
        view = Utils.findRequiredView(source, R.id.one_tv, "field 'oneTv' and method 'onClick'");
        target.oneTv = Utils.castView(view, R.id.one_tv, "field 'oneTv'", TextViewZj.class);
        view7f080344 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.two_tv, "field 'twoTv' and method 'onClick'");
        target.twoTv = Utils.castView(view, R.id.two_tv, "field 'twoTv'", TextViewZj.class);
        view7f08059d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.three_tv, "field 'threeTv' and method 'onClick'");
        target.threeTv = Utils.castView(view, R.id.three_tv, "field 'threeTv'", TextViewZj.class);
        view7f0804e8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // bkRl and goLl are bound last; initView uses them only when getIntent returns null.
        target.bkRl = Utils.findRequiredViewAsType(source, R.id.bk_rl, "field 'bkRl'", RelativeLayout.class);
        target.goLl = Utils.findRequiredViewAsType(source, R.id.go_ll, "field 'goLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PaymentResultActivity target = this.target;
        // Nulling target before clearing the fields means a repeated unbind throws instead of
        // working on a half-cleared activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ttBackIv = null;
        target.ttTitleTv = null;
        target.titleView = null;
        target.codeTv = null;
        target.timeTv = null;
        target.iv = null;
        target.nameTv = null;
        target.yxqTv = null;
        target.teacherTv = null;
        target.classTv = null;
        target.xyTv = null;
        target.oneTv = null;
        target.twoTv = null;
        target.threeTv = null;
        target.bkRl = null;
        target.goLl = null;

        // Listeners are cleared after the fields because these private copies, not the nulled
        // activity fields, still hold the views.
        view7f080528.setOnClickListener(null);
        view7f080528 = null;
        view7f0805ea.setOnClickListener(null);
        view7f0805ea = null;
        view7f080344.setOnClickListener(null);
        view7f080344 = null;
        view7f08059d.setOnClickListener(null);
        view7f08059d = null;
        view7f0804e8.setOnClickListener(null);
        view7f0804e8 = null;
    }
}
