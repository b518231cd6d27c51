/*
 * Binds ChoosejmsActivity's views by id and sends clicks on tt_back_iv and bottom_tv to its
 * onBindClick; unbind clears those fields and listeners again.
 */
package com.briravo.zjjy.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class ChoosejmsActivity_ViewBinding implements Unbinder {
  private ChoosejmsActivity target;

  private View ttBackIvView;

  private View bottomTvView;

  @UiThread
  public ChoosejmsActivity_ViewBinding(ChoosejmsActivity target) {
    // With no root given, lookups search the window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoosejmsActivity_ViewBinding(final ChoosejmsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws, naming the quoted field.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onBindClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    // Kept so unbind can detach this listener.
    ttBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.top_cl, "field 'titleView'", ConstraintLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bottom_tv, "field 'bottomTv' and method 'onBindClick'");
    target.bottomTv = Utils.castView(view, R.id.bottom_tv, "field 'bottomTv'", TextView.class);
    bottomTvView = view;
    // Debouncing drops quick repeat clicks, so a single tap reaches onBindClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosejmsActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.titleView = null;
    target.rv = null;
    target.bottomTv = null;

    // Listeners are detached so these views stop calling into the activity.
    ttBackIvView.setOnClickListener(null);
    ttBackIvView = null;
    bottomTvView.setOnClickListener(null);
    bottomTvView = null;
  }
}
