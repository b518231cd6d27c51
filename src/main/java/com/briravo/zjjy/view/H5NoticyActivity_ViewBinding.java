/*
 * Connects H5NoticyActivity's annotated fields to the views in its layout and routes clicks on
 * both the back icon and the right icon to the activity's single onClick, which tells them apart
 * by id. The one-argument constructor searches the activity's decor view, and each lookup throws
 * if the id is missing or the view has the wrong type. unbind nulls every bound field and removes
 * both listeners; it works once and throws on a second call.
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

public class H5NoticyActivity_ViewBinding implements Unbinder {
    private H5NoticyActivity target;

    private View ttBackIvView;

    /**
     * The two clickable views are kept separately so that unbind can remove each listener.
     */
    private View ttRightIvView;

    @UiThread
    public H5NoticyActivity_ViewBinding(H5NoticyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public H5NoticyActivity_ViewBinding(final H5NoticyActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
        target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
        ttBackIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
        target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
        // The view local is reused here, so ttBackIvView must already hold the back icon before
        // this reassignment.
        view = Utils.findRequiredView(source, R.id.tt_right_iv, "field 'ttRightIv' and method 'onClick'");
        target.ttRightIv = Utils.castView(view, R.id.tt_right_iv, "field 'ttRightIv'", ImageView.class);
        ttRightIvView = view;
        // This is a separate debouncing listener, so a rapid click on one icon does not block a
        // click on the other.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.comNameTv = Utils.findRequiredViewAsType(source, R.id.com_name_tv, "field 'comNameTv'", TextView.class);
    }

    @Override
    public void unbind() {
        H5NoticyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ttBackIv = null;
        target.ttTitleTv = null;
        target.titleView = null;
        target.wv = null;
        target.ttRightIv = null;
        target.nameTv = null;
        target.timeTv = null;
        target.comNameTv = null;

        // The listeners are removed after the fields are cleared, using the saved view references
        // instead of the activity fields that are now null.
        ttBackIvView.setOnClickListener(null);
        ttBackIvView = null;
        ttRightIvView.setOnClickListener(null);
        ttRightIvView = null;
    }
}
