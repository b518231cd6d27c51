/*
 * ButterKnife binding for MsgSettingActivity. The constructor finds each view by id, stores it in
 * the activity's @BindView fields, and routes back-button clicks to onClick through a debouncing
 * listener. unbind clears the fields and that listener, and the required lookups throw if an id is
 * missing from the layout.
 */
package com.briravo.zjjy.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class MsgSettingActivity_ViewBinding implements Unbinder {
  private MsgSettingActivity target;

  /**
   * Holds the back-button view so unbind can detach its click listener.
   */
  private View view7f080528;

  public MsgSettingActivity_ViewBinding(MsgSettingActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MsgSettingActivity_ViewBinding(final MsgSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    view7f080528 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
    target.oneTv = Utils.findRequiredViewAsType(source, R.id.one_tv, "field 'oneTv'", TextView.class);
    target.oneSw = Utils.findRequiredViewAsType(source, R.id.one_sw, "field 'oneSw'", SwitchCompat.class);
    target.twoTv = Utils.findRequiredViewAsType(source, R.id.two_tv, "field 'twoTv'", TextView.class);
    target.twoSw = Utils.findRequiredViewAsType(source, R.id.two_sw, "field 'twoSw'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    MsgSettingActivity target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.titleView = null;
    target.oneTv = null;
    target.oneSw = null;
    target.twoTv = null;
    target.twoSw = null;

    // Detaching the listener stops the view from keeping a reference to the activity.
    view7f080528.setOnClickListener(null);
    view7f080528 = null;
  }
}
