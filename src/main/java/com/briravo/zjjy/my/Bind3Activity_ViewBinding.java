/*
 * Finds six views by id inside a root view, stores them in Bind3Activity's fields, and sends
 * clicks on the back icon, iv and rl to that activity's onClick. A missing id or a wrong view type
 * throws during construction. unbind can run once: it nulls the target, then the fields, then
 * removes listeners through the stored click views.
 */
package com.briravo.zjjy.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class Bind3Activity_ViewBinding implements Unbinder {
  private Bind3Activity target;

  private View ttBackIvClickView;

  private View ivClickView;

  private View rlClickView;

  public Bind3Activity_ViewBinding(Bind3Activity target) {
    // The decor view is the search root, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each clickable view gets a debounced listener that forwards the tapped view to target.onClick.
   */
  public Bind3Activity_ViewBinding(final Bind3Activity target, View source) {
    this.target = target;

    View view;
    target.ttBackIv = Utils.castView(view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'"), R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    ttBackIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
    target.iv = Utils.castView(view = Utils.findRequiredView(source, R.id.iv, "field 'iv' and method 'onClick'"), R.id.iv, "field 'iv'", ImageView.class);
    ivClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.rl = Utils.castView(view = Utils.findRequiredView(source, R.id.rl, "field 'rl' and method 'onClick'"), R.id.rl, "field 'rl'", RelativeLayout.class);
    rlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Bind3Activity target = this.target;
    // Guards against a second unbind; this.target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.titleView = null;
    target.iv = null;
    target.tv = null;
    target.rl = null;

    // Uses the stored views because the activity fields are already null at this point.
    ttBackIvClickView.setOnClickListener(null);
    ttBackIvClickView = null;
    ivClickView.setOnClickListener(null);
    ivClickView = null;
    rlClickView.setOnClickListener(null);
    rlClickView = null;
  }
}
