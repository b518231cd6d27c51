/*
 * Looks up HomeFragment's views by id inside a source view and stores them in the fragment's
 * fields. It also sends clicks on four of them (select, ctrl, close-qm and go-login) to the
 * fragment's single onClick. The constructor does all the binding. unbind must then be called once
 * to drop those references and detach the listeners, and a second call throws.
 */
package com.briravo.zjjy.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The clickable views are kept here as well as on the fragment, so unbind can still clear their
   * listeners after the fragment's fields are nulled.
   */
  private View selectTvClickView;
  private View ctrlTvClickView;
  private View closeQmIvClickView;
  private View goLoginTvClickView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // If the layout lacks the id, the lookup throws, and the description string names the field
    // and method in the error, so binding either fully succeeds or fails.
    view = Utils.findRequiredView(source, R.id.select_tv, "field 'selectTv' and method 'onClick'");
    target.selectTv = Utils.castView(view, R.id.select_tv, "field 'selectTv'", TextView.class);
    selectTvClickView = view;
    // DebouncingOnClickListener ignores clicks that come too soon after a previous one. All four
    // views share onClick, which must tell them apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and type-checked in one call, and no extra reference
    // is kept.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ctrl_tv, "field 'ctrlTv' and method 'onClick'");
    target.ctrlTv = Utils.castView(view, R.id.ctrl_tv, "field 'ctrlTv'", TextView.class);
    ctrlTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_qm_iv, "field 'closeQmIv' and method 'onClick'");
    target.closeQmIv = Utils.castView(view, R.id.close_qm_iv, "field 'closeQmIv'", ImageView.class);
    closeQmIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.qmBRl = Utils.findRequiredViewAsType(source, R.id.qm_b_rl, "field 'qmBRl'", RelativeLayout.class);
    target.loginBRl = Utils.findRequiredViewAsType(source, R.id.login_b_rl, "field 'loginBRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.go_login_tv, "field 'goLoginTv' and method 'onClick'");
    target.goLoginTv = Utils.castView(view, R.id.go_login_tv, "field 'goLoginTv'", TextView.class);
    goLoginTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target is nulled before anything else, so this check makes a repeated unbind throw instead
    // of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectTv = null;
    target.rv = null;
    target.refreshView = null;
    target.ctrlTv = null;
    target.closeQmIv = null;
    target.qmBRl = null;
    target.loginBRl = null;
    target.goLoginTv = null;

    // Removing the listeners stops these views from holding the anonymous classes, which reference
    // the fragment.
    selectTvClickView.setOnClickListener(null);
    selectTvClickView = null;
    ctrlTvClickView.setOnClickListener(null);
    ctrlTvClickView = null;
    closeQmIvClickView.setOnClickListener(null);
    closeQmIvClickView = null;
    goLoginTvClickView.setOnClickListener(null);
    goLoginTvClickView = null;
  }
}
