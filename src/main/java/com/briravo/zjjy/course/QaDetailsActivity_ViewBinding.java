/*
 * Binds QaDetailsActivity's views, routes clicks on the back icon and the follow-up row to the
 * activity, and clears both on unbind. Both onClick overloads claim the back icon, so its single
 * listener calls the no-argument one and then onClick(View) on each click. The follow-up row calls
 * only onClick(View).
 */
package com.briravo.zjjy.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class QaDetailsActivity_ViewBinding implements Unbinder {
    private QaDetailsActivity target;

    private View view7f080528;

    /**
     * Keeps the follow-up row so unbind can remove its listener after the activity's field has
     * been nulled.
     */
    private View view7f0801ea;

    public QaDetailsActivity_ViewBinding(QaDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QaDetailsActivity_ViewBinding(final QaDetailsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv', method 'onClick', and method 'onClick'");
        target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
        view7f080528 = view;
        // Both handlers run, in this order, on one tap, and each ends in finish().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
                target.onClick(p0);
            }
        });
        target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.top_cl, "field 'titleView'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.follow_q_ll, "field 'followQLl' and method 'onClick'");
        target.followQLl = Utils.castView(view, R.id.follow_q_ll, "field 'followQLl'", RelativeLayout.class);
        view7f0801ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // qRv and rv are bound without listeners; the activity sets their layout managers and
        // adapters itself.
        target.qTv = Utils.findRequiredViewAsType(source, R.id.q_tv, "field 'qTv'", TextView.class);
        target.qRv = Utils.findRequiredViewAsType(source, R.id.q_rv, "field 'qRv'", RecyclerView.class);
        target.qNameTv = Utils.findRequiredViewAsType(source, R.id.q_name_tv, "field 'qNameTv'", TextView.class);
        target.qTimeTv = Utils.findRequiredViewAsType(source, R.id.q_time_tv, "field 'qTimeTv'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        QaDetailsActivity target = this.target;
        // A second unbind throws here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ttBackIv = null;
        target.ttTitleTv = null;
        target.titleView = null;
        target.followQLl = null;
        target.qTv = null;
        target.qRv = null;
        target.qNameTv = null;
        target.qTimeTv = null;
        target.rv = null;

        // Clearing the two listeners drops their references to the activity.
        view7f080528.setOnClickListener(null);
        view7f080528 = null;
        view7f0801ea.setOnClickListener(null);
        view7f0801ea = null;
    }
}
