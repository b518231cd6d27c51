/*
 * Wires a DlVideoCenterActivity to its layout. The constructor looks up each required view by id
 * in the source view and stores it in the activity's fields. It also attaches debounced click
 * listeners that send the four clickable views to the activity's onClick. It keeps its own
 * references to those four views so that unbind can detach their listeners later. unbind then
 * nulls every field it set; call it once, because a second call throws.
 */
package com.briravo.zjjy.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class DlVideoCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private DlVideoCenterActivity target;

  /**
   * Held only so unbind can remove this view's listener; the same applies to the three fields
   * below.
   */
  private View ttBackIvView;

  private View ttRightTvView;

  private View checkAllTvView;

  private View delTvView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs, or the required lookups fail.
   */
  public DlVideoCenterActivity_ViewBinding(DlVideoCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DlVideoCenterActivity_ViewBinding(final DlVideoCenterActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this view. It appears in the
    // exception thrown when the id is missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    ttBackIvView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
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
  }

  @Override
  public void unbind() {
    DlVideoCenterActivity target = this.target;
    // Guards against a second unbind, which would otherwise work on references that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.ttRightTv = null;
    target.titleView = null;
    target.rv1 = null;
    target.ll1 = null;
    target.rv2 = null;
    target.ll2 = null;
    target.memoryTv = null;
    target.checkAllTv = null;
    target.delTv = null;
    target.btmRl = null;
    target.emptyRl = null;

    // Removing the listeners breaks the link from these views back to the activity held by the
    // anonymous listener classes.
    ttBackIvView.setOnClickListener(null);
    ttBackIvView = null;
    ttRightTvView.setOnClickListener(null);
    ttRightTvView = null;
    checkAllTvView.setOnClickListener(null);
    checkAllTvView = null;
    delTvView.setOnClickListener(null);
    delTvView = null;
  }
}
