/*
 * Connects a DlVideoDetailsActivity to its layout with ButterKnife. The constructor finds each
 * view by id under a root view, casts it to the field's type and stores it on the activity. Five
 * of these views also get click listeners that forward to the activity's onClick, and this object
 * keeps those views so it can detach the listeners later. unbind works only once: it clears every
 * bound field on the activity, then removes and forgets each listener.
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

public class DlVideoDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private DlVideoDetailsActivity target;

  /**
   * Kept only so unbind can remove this view's listener. The four view fields below serve the same
   * purpose.
   */
  private View view2131165510;

  private View view2131165585;

  private View view2131165431;

  private View view2131165236;

  private View view2131165203;

  public DlVideoDetailsActivity_ViewBinding(DlVideoDetailsActivity target) {
    // Searches from the window's decor view, so every id must be present somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public DlVideoDetailsActivity_ViewBinding(final DlVideoDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not found, and the description string becomes part of that error
    // message.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    view2131165510 = view;
    // The debouncing listener ignores a tap that arrives while an earlier one is still pending, so
    // a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onClick, which must tell the clicks apart by the view
        // it receives.
        target.onClick(p0);
      }
    });
    // Throws when the view is missing or is not a TextView.
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tt_right_tv, "field 'ttRightTv' and method 'onClick'");
    target.ttRightTv = Utils.castView(view, R.id.tt_right_tv, "field 'ttRightTv'", TextView.class);
    view2131165585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.top_cl, "field 'titleView'", ConstraintLayout.class);
    target.ctrlTv = Utils.findRequiredViewAsType(source, R.id.ctrl_tv, "field 'ctrlTv'", TextView.class);
    target.ctrlRl = Utils.findRequiredViewAsType(source, R.id.ctrl_rl, "field 'ctrlRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.start_rl, "field 'startRl' and method 'onClick'");
    target.startRl = Utils.castView(view, R.id.start_rl, "field 'startRl'", RelativeLayout.class);
    view2131165431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.memoryTv = Utils.findRequiredViewAsType(source, R.id.memory_tv, "field 'memoryTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_all_tv, "field 'checkAllTv' and method 'onClick'");
    target.checkAllTv = Utils.castView(view, R.id.check_all_tv, "field 'checkAllTv'", TextView.class);
    view2131165236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_tv, "field 'delTv' and method 'onClick'");
    target.delTv = Utils.castView(view, R.id.del_tv, "field 'delTv'", TextView.class);
    view2131165203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btmRl = Utils.findRequiredViewAsType(source, R.id.btm_rl, "field 'btmRl'", RelativeLayout.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.empty_rl, "field 'emptyRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DlVideoDetailsActivity target = this.target;
    // A repeated unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity no longer holds its views after unbinding.
    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.ttRightTv = null;
    target.titleView = null;
    target.ctrlTv = null;
    target.ctrlRl = null;
    target.startRl = null;
    target.rv = null;
    target.memoryTv = null;
    target.checkAllTv = null;
    target.delTv = null;
    target.btmRl = null;
    target.emptyRl = null;

    // Removing each listener breaks the link from the view back to the activity that the anonymous
    // listener holds.
    view2131165510.setOnClickListener(null);
    view2131165510 = null;
    view2131165585.setOnClickListener(null);
    view2131165585 = null;
    view2131165431.setOnClickListener(null);
    view2131165431 = null;
    view2131165236.setOnClickListener(null);
    view2131165236 = null;
    view2131165203.setOnClickListener(null);
    view2131165203 = null;
  }
}
