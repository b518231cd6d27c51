/*
 * Looks up the views of a CountQBWeekActivity layout by id, stores them in the activity's fields
 * and sends clicks on six of them to the activity's onBindClick. The constructor does all the
 * lookups and listener wiring at once. It keeps its own reference to each clickable view so that
 * unbind can later detach those listeners. unbind clears the activity's view fields and removes
 * the listeners, and it may be called only once per binder.
 */
package com.briravo.zjjy.questionbank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.briravo.zjjy.R;
import com.torvaro.comment.widget.TextViewZj;

public class CountQBWeekActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private CountQBWeekActivity target;

    /**
     * Kept only so unbind can remove this view's click listener; the activity's own field is
     * nulled first and cannot be used for that.
     */
    private View ttBackIvView;
    private View thisWeek1View;
    private View lastWeek1View;
    private View thisWeek2View;
    private View lastWeek2View;
    private View goWrongTvView;

    public CountQBWeekActivity_ViewBinding(CountQBWeekActivity target) {
        // Uses the window's decor view as the search root, so the activity must already have set
        // its content view or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup searches under source; a missing id or a view of the wrong class throws at once,
     * and the quoted description names the field in the error message.
     */
    public CountQBWeekActivity_ViewBinding(final CountQBWeekActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView is used here instead of findRequiredViewAsType because the untyped view
        // is also needed for the listener and the ttBackIvView field.
        view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onBindClick'");
        target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
        ttBackIvView = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread
        // re-enables it, so a quick double tap reaches onBindClick once. The anonymous class
        // captures target, so the view holds the activity until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view shares one handler, which receives the clicked view and
                // must tell the views apart itself, for example by id.
                target.onBindClick(p0);
            }
        });
        target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
        target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ShapeableImageView.class);
        target.topTimeTv = Utils.findRequiredViewAsType(source, R.id.top_time_tv, "field 'topTimeTv'", TextView.class);
        target.tv13 = Utils.findRequiredViewAsType(source, R.id.tv_1_3, "field 'tv13'", TextView.class);
        target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv_1_1, "field 'tv11'", TextView.class);
        target.tv12 = Utils.findRequiredViewAsType(source, R.id.tv_1_2, "field 'tv12'", TextView.class);
        target.tv12State = Utils.findRequiredViewAsType(source, R.id.tv_1_2_state, "field 'tv12State'", TextView.class);
        target.tv23 = Utils.findRequiredViewAsType(source, R.id.tv_2_3, "field 'tv23'", TextView.class);
        target.tv21 = Utils.findRequiredViewAsType(source, R.id.tv_2_1, "field 'tv21'", TextView.class);
        target.tv22 = Utils.findRequiredViewAsType(source, R.id.tv_2_2, "field 'tv22'", TextView.class);
        target.tv22State = Utils.findRequiredViewAsType(source, R.id.tv_2_2_state, "field 'tv22State'", TextView.class);
        view = Utils.findRequiredView(source, R.id.this_week_1, "field 'thisWeek1' and method 'onBindClick'");
        target.thisWeek1 = Utils.castView(view, R.id.this_week_1, "field 'thisWeek1'", TextView.class);
        thisWeek1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.last_week_1, "field 'lastWeek1' and method 'onBindClick'");
        // The two last-week views are cast to TextViewZj, while the matching this-week views are
        // plain TextViews.
        target.lastWeek1 = Utils.castView(view, R.id.last_week_1, "field 'lastWeek1'", TextViewZj.class);
        lastWeek1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.this_week_2, "field 'thisWeek2' and method 'onBindClick'");
        target.thisWeek2 = Utils.castView(view, R.id.this_week_2, "field 'thisWeek2'", TextView.class);
        thisWeek2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.last_week_2, "field 'lastWeek2' and method 'onBindClick'");
        target.lastWeek2 = Utils.castView(view, R.id.last_week_2, "field 'lastWeek2'", TextViewZj.class);
        lastWeek2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        // The tips text is bound only as a field and gets no listener; the clickable goWrongTv
        // comes right after it.
        target.goWrongTipsTv = Utils.findRequiredViewAsType(source, R.id.go_wrong_tips_tv, "field 'goWrongTipsTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.go_wrong_tv, "field 'goWrongTv' and method 'onBindClick'");
        target.goWrongTv = Utils.castView(view, R.id.go_wrong_tv, "field 'goWrongTv'", TextView.class);
        goWrongTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
        target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CountQBWeekActivity target = this.target;
        // A second call fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binder drops its activity reference before clearing, so unbind cannot run twice on
        // the same binder.
        this.target = null;

        // Nulling these fields stops the activity from reaching the views once unbound; anything
        // that reads them after this point sees null.
        target.ttBackIv = null;
        target.ttTitleTv = null;
        target.titleView = null;
        target.headIv = null;
        target.topTimeTv = null;
        target.tv13 = null;
        target.tv11 = null;
        target.tv12 = null;
        target.tv12State = null;
        target.tv23 = null;
        target.tv21 = null;
        target.tv22 = null;
        target.tv22State = null;
        target.thisWeek1 = null;
        target.lastWeek1 = null;
        target.thisWeek2 = null;
        target.lastWeek2 = null;
        target.goWrongTipsTv = null;
        target.goWrongTv = null;
        target.nameTv = null;
        target.rv1 = null;
        target.rv2 = null;

        // Removing each listener breaks the view-to-activity reference held by the anonymous
        // classes built in the constructor.
        ttBackIvView.setOnClickListener(null);
        ttBackIvView = null;
        thisWeek1View.setOnClickListener(null);
        thisWeek1View = null;
        lastWeek1View.setOnClickListener(null);
        lastWeek1View = null;
        thisWeek2View.setOnClickListener(null);
        thisWeek2View = null;
        lastWeek2View.setOnClickListener(null);
        lastWeek2View = null;
        goWrongTvView.setOnClickListener(null);
        goWrongTvView = null;
    }
}
