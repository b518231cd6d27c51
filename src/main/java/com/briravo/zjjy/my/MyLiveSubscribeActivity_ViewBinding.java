/*
 * Binds the live subscription screen's views to its activity's fields and sends back-icon clicks
 * to the activity's onBindClick handler. The one-argument constructor searches the window's decor
 * view, and the two-argument one takes any root view. unbind reverses the binding and may run only
 * once after construction.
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

public class MyLiveSubscribeActivity_ViewBinding implements Unbinder {
  private MyLiveSubscribeActivity target;

  /**
   * Kept apart from the target so unbind can still detach the click listener after the target
   * reference is dropped.
   */
  private View ttBackIvView;

  public MyLiveSubscribeActivity_ViewBinding(MyLiveSubscribeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyLiveSubscribeActivity_ViewBinding(final MyLiveSubscribeActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the layout has no such view, so removing it from the layout
    // breaks construction.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onBindClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    ttBackIvView = view;
    // The debouncing listener drops rapid repeated taps, so the handler does not run twice for one
    // quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyLiveSubscribeActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.titleView = null;
    target.rv1 = null;
    target.rv2 = null;

    ttBackIvView.setOnClickListener(null);
    ttBackIvView = null;
  }
}
