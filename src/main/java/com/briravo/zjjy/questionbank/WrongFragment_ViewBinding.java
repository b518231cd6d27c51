/*
 * Butter Knife binding for WrongFragment. It fills the six view fields from the source view and
 * routes clicks on tv_pop_start to onBindClick through a debouncing listener. unbind then clears
 * those fields and the listener.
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

public class WrongFragment_ViewBinding implements Unbinder {
  private WrongFragment target;

  private View tvPopStartView;

  public WrongFragment_ViewBinding(final WrongFragment target, View source) {
    this.target = target;

    target.topRv = Utils.findRequiredViewAsType(source, R.id.top_rv, "field 'topRv'", RecyclerView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.numRv = Utils.findRequiredViewAsType(source, R.id.num_rv, "field 'numRv'", RecyclerView.class);
    target.popTipsTv = Utils.findRequiredViewAsType(source, R.id.pop_tips_tv, "field 'popTipsTv'", TextView.class);
    View view;
    // This view is looked up once and used twice, both as the tvPopStart field and as the click
    // target.
    view = Utils.findRequiredView(source, R.id.tv_pop_start, "field 'tvPopStart' and method 'onBindClick'");
    target.tvPopStart = Utils.castView(view, R.id.tv_pop_start, "field 'tvPopStart'", TextView.class);
    tvPopStartView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not launch the
    // activity twice.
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
    WrongFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topRv = null;
    target.rv = null;
    target.numRv = null;
    target.popTipsTv = null;
    target.tvPopStart = null;
    target.numRl = null;

    // The listener is removed so the view no longer holds a reference back to the fragment.
    tvPopStartView.setOnClickListener(null);
    tvPopStartView = null;
  }
}
