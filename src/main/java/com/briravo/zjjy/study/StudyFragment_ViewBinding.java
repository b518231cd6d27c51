/*
 * Binds seventeen views of StudyFragment from the fragment's root view and sends clicks on five of
 * them (loginBtn, tv11 and the three statesTv views) to the fragment's onClick. The binder also
 * keeps each clickable view in a field of its own, so unbind can detach the listener after the
 * fragment's fields are nulled. The constructor and unbind form a pair: unbind works once, then
 * throws.
 */
package com.briravo.zjjy.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvaro.comment.widget.CenteredDrawableTextView;
import com.briravo.zjjy.R;

public class StudyFragment_ViewBinding implements Unbinder {
  private StudyFragment target;

  /**
   * These are the binder's own references to the five clickable views. unbind clears their
   * listeners through them because it nulls the fragment's fields first.
   */
  private View loginBtnView;
  private View tv11View;
  private View statesTv1View;
  private View statesTv2View;
  private View statesTv3View;

  /**
   * There is only a two-argument constructor: the caller passes the inflated root, and every id
   * below must be found under it or findRequiredView throws.
   */
  public StudyFragment_ViewBinding(final StudyFragment target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    target.tagTitleTv = Utils.findRequiredViewAsType(source, R.id.tag_title_tv, "field 'tagTitleTv'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // One lookup serves both the loginBtn field and the listener registration below.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", TextView.class);
    loginBtnView = view;
    // All five listeners forward to the same onClick, so that method has to tell the clicked views
    // apart itself, for example by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noLoginLl = Utils.findRequiredViewAsType(source, R.id.no_login_ll, "field 'noLoginLl'", RelativeLayout.class);
    target.msg_iv = Utils.findRequiredViewAsType(source, R.id.msg_iv, "field 'msg_iv'", ImageView.class);
    target.topReportLl = Utils.findRequiredViewAsType(source, R.id.top_report_ll, "field 'topReportLl'", LinearLayout.class);
    target.tv_badge_num = Utils.findRequiredViewAsType(source, R.id.tv_badge_num, "field 'tv_badge_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_1_1, "field 'tv11' and method 'onClick'");
    target.tv11 = Utils.castView(view, R.id.tv_1_1, "field 'tv11'", TextView.class);
    tv11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv12 and tv13 are bound next to tv11 but get no click listener.
    target.tv12 = Utils.findRequiredViewAsType(source, R.id.tv_1_2, "field 'tv12'", TextView.class);
    target.tv13 = Utils.findRequiredViewAsType(source, R.id.tv_1_3, "field 'tv13'", TextView.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.states_tv1, "field 'statesTv1' and method 'onClick'");
    // statesTv1 and statesTv3 are cast to CenteredDrawableTextView while statesTv2 is cast to
    // TextView. If the layout uses a plain TextView for statesTv1 or statesTv3, castView throws.
    target.statesTv1 = Utils.castView(view, R.id.states_tv1, "field 'statesTv1'", CenteredDrawableTextView.class);
    statesTv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.states_tv2, "field 'statesTv2' and method 'onClick'");
    target.statesTv2 = Utils.castView(view, R.id.states_tv2, "field 'statesTv2'", TextView.class);
    statesTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.states_tv3, "field 'statesTv3' and method 'onClick'");
    target.statesTv3 = Utils.castView(view, R.id.states_tv3, "field 'statesTv3'", CenteredDrawableTextView.class);
    statesTv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudyFragment target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.ttTitleTv = null;
    target.tagTitleTv = null;
    target.refresh = null;
    target.rv = null;
    target.loginBtn = null;
    target.noLoginLl = null;
    target.msg_iv = null;
    target.topReportLl = null;
    target.tv_badge_num = null;
    target.tv11 = null;
    target.tv12 = null;
    target.tv13 = null;
    target.nsv = null;
    target.statesTv1 = null;
    target.statesTv2 = null;
    target.statesTv3 = null;

    // Each saved view loses its listener and is then dropped, so the binder holds no views after
    // unbind.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    tv11View.setOnClickListener(null);
    tv11View = null;
    statesTv1View.setOnClickListener(null);
    statesTv1View = null;
    statesTv2View.setOnClickListener(null);
    statesTv2View = null;
    statesTv3View.setOnClickListener(null);
    statesTv3View = null;
  }
}
