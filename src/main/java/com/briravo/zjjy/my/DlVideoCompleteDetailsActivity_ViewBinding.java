/*
 * Wires the views of a DlVideoCompleteDetailsActivity layout into that activity's fields with
 * Butter Knife, and sends clicks on five of them to its single onClick method. The constructor
 * looks up each required view under a source view and casts it to the field's type. It also keeps
 * each clickable view, so that unbind can detach its listener later. unbind clears every field and
 * listener, and it may run only once for each binding.
 */
package com.briravo.zjjy.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class DlVideoCompleteDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; a null value afterwards marks the bindings as already
   * cleared.
   */
  private DlVideoCompleteDetailsActivity target;

  /**
   * These view fields exist only so that unbind can remove the click listeners set in the
   * constructor.
   */
  private View ttBackIvView;

  private View ttRightTvView;

  private View checkAllTvView;

  private View delTvView;

  private View addMoreRlView;

  public DlVideoCompleteDetailsActivity_ViewBinding(DlVideoCompleteDetailsActivity target) {
    // Searches from the window's decor view, so the activity must already have set its content
    // view before this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  public DlVideoCompleteDetailsActivity_ViewBinding(final DlVideoCompleteDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the quoted description goes
    // into that error's message.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    ttBackIvView = view;
    // The debouncing listener ignores clicks that arrive before it has re-enabled itself, so a
    // fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one step and keeps no view reference.
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tt_right_tv, "field 'ttRightTv' and method 'onClick'");
    target.ttRightTv = Utils.castView(view, R.id.tt_right_tv, "field 'ttRightTv'", TextView.class);
    ttRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.top_cl, "field 'titleView'", ConstraintLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.memoryTv = Utils.findRequiredViewAsType(source, R.id.memory_tv, "field 'memoryTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_all_tv, "field 'checkAllTv' and method 'onClick'");
    target.checkAllTv = Utils.castView(view, R.id.check_all_tv, "field 'checkAllTv'", TextView.class);
    checkAllTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_tv, "field 'delTv' and method 'onClick'");
    target.delTv = Utils.castView(view, R.id.del_tv, "field 'delTv'", TextView.class);
    delTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btmRl = Utils.findRequiredViewAsType(source, R.id.btm_rl, "field 'btmRl'", RelativeLayout.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.empty_rl, "field 'emptyRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.add_more_rl, "field 'addMoreRl' and method 'onClick'");
    target.addMoreRl = Utils.castView(view, R.id.add_more_rl, "field 'addMoreRl'", RelativeLayout.class);
    addMoreRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DlVideoCompleteDetailsActivity target = this.target;
    // A second call to unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.ttRightTv = null;
    target.titleView = null;
    target.rv = null;
    target.memoryTv = null;
    target.checkAllTv = null;
    target.delTv = null;
    target.btmRl = null;
    target.emptyRl = null;
    target.addMoreRl = null;

    // Clearing each listener drops the anonymous class, which keeps a reference to the activity,
    // so the views no longer hold on to it.
    ttBackIvView.setOnClickListener(null);
    ttBackIvView = null;
    ttRightTvView.setOnClickListener(null);
    ttRightTvView = null;
    checkAllTvView.setOnClickListener(null);
    checkAllTvView = null;
    delTvView.setOnClickListener(null);
    delTvView = null;
    addMoreRlView.setOnClickListener(null);
    addMoreRlView = null;
  }
}
