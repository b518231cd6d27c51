/*
 * Binds the title bar views and the RecyclerView of ReceiptListActivity to its fields. It routes
 * clicks on the back icon to onBindClick. unbind must be called once: it clears the four fields
 * and the back icon's listener, and a second call throws IllegalStateException.
 */
package com.briravo.zjjy.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class ReceiptListActivity_ViewBinding implements Unbinder {
    private ReceiptListActivity target;

    /**
     * Kept only so unbind can detach the back icon's listener.
     */
    private View view7f080528;

    public ReceiptListActivity_ViewBinding(ReceiptListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReceiptListActivity_ViewBinding(final ReceiptListActivity target, View source) {
        this.target = target;

        View view;
        // Throws with this description if the back icon id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onBindClick'");
        target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
        view7f080528 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
        // The RecyclerView is bound without a listener; item clicks are handled by the adapters
        // the activity sets.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ReceiptListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated unbind fails at the null check above.
        this.target = null;

        target.ttBackIv = null;
        target.ttTitleTv = null;
        target.titleView = null;
        target.rv = null;

        // Detaching the listener drops the reference it holds to the activity.
        view7f080528.setOnClickListener(null);
        view7f080528 = null;
    }
}
