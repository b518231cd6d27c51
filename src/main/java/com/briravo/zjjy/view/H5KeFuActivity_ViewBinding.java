/*
 * Connects H5KeFuActivity's annotated fields to the views in its layout and routes clicks on the
 * back icon to the activity's onClick. The one-argument constructor searches the activity's decor
 * view; each lookup throws if the id is missing or the view has the wrong type. unbind clears the
 * fields and the listener once and throws on a second call.
 */
package com.briravo.zjjy.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class H5KeFuActivity_ViewBinding implements Unbinder {
    private H5KeFuActivity target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View ttBackIvView;

    @UiThread
    public H5KeFuActivity_ViewBinding(H5KeFuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public H5KeFuActivity_ViewBinding(final H5KeFuActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
        target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
        ttBackIvView = view;
        // ButterKnife's debouncing listener drops a second click that arrives before the first is
        // handled, then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
        target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
    }

    @Override
    public void unbind() {
        H5KeFuActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ttBackIv = null;
        target.ttTitleTv = null;
        target.titleView = null;
        target.wv = null;

        ttBackIvView.setOnClickListener(null);
        ttBackIvView = null;
    }
}
