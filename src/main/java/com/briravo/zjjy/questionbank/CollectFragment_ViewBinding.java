/*
 * Connects CollectFragment's view fields to views in the inflated layout and sends clicks on
 * tv_pop_start to onBindClick. unbind nulls the same fields and removes that listener, and it may
 * run only once per binding.
 */
package com.briravo.zjjy.questionbank;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class CollectFragment_ViewBinding implements Unbinder {
  private CollectFragment target;

  private View tvPopStartView;

  public CollectFragment_ViewBinding(final CollectFragment target, View source) {
    this.target = target;

    target.topRv = Utils.findRequiredViewAsType(source, R.id.top_rv, "field 'topRv'", RecyclerView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.numRv = Utils.findRequiredViewAsType(source, R.id.num_rv, "field 'numRv'", RecyclerView.class);
    target.popTipsTv = Utils.findRequiredViewAsType(source, R.id.pop_tips_tv, "field 'popTipsTv'", TextView.class);
    // One lookup serves both the tvPopStart field and the click listener; the view is kept so
    // unbind can detach the listener.
    View view = Utils.findRequiredView(source, R.id.tv_pop_start, "field 'tvPopStart' and method 'onBindClick'");
    target.tvPopStart = Utils.castView(view, R.id.tv_pop_start, "field 'tvPopStart'", TextView.class);
    tvPopStartView = view;
    // Butter Knife's debouncing listener filters rapid repeat clicks before calling doClick, so
    // one tap starts at most one launch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.numRl = Utils.findRequiredViewAsType(source, R.id.num_rl, "field 'numRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CollectFragment target = this.target;
    // A second unbind throws instead of silently nulling fields of an already-released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topRv = null;
    target.rv = null;
    target.numRv = null;
    target.popTipsTv = null;
    target.tvPopStart = null;
    target.numRl = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    tvPopStartView.setOnClickListener(null);
    tvPopStartView = null;
  }
}
