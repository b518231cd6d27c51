/*
 * Binds TuiFeigzActivity's back image, title, title bar and path text into its fields and sends
 * back-image clicks to onClick(View). unbind clears those four fields and the stored clickable
 * view, and throws if called a second time.
 */
package com.briravo.zjjy.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class TuiFeigzActivity_ViewBinding implements Unbinder {
  private TuiFeigzActivity target;

  /**
   * Kept so unbind can detach the back image's listener.
   */
  private View ttBackIvView;

  @UiThread
  public TuiFeigzActivity_ViewBinding(TuiFeigzActivity target) {
    // Uses the decor view so lookups span the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuiFeigzActivity_ViewBinding(final TuiFeigzActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if tt_back_iv is missing or is not an ImageView.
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
    target.path = Utils.findRequiredViewAsType(source, R.id.path, "field 'path'", TextView.class);
  }

  @Override
  public void unbind() {
    TuiFeigzActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.titleView = null;
    target.path = null;

    // The listener holds the activity, so removing it stops the view from referencing it.
    ttBackIvView.setOnClickListener(null);
    ttBackIvView = null;
  }
}
