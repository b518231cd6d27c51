/*
 * Connects RegistInfoCheckActivity's bound fields to views found by id inside a source view, and
 * routes clicks on the back icon to onBindClick. The constructor does every lookup at once, and
 * unbind reverses the binding and may run only once.
 */
package com.briravo.zjjy.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class RegistInfoCheckActivity_ViewBinding implements Unbinder {
  private RegistInfoCheckActivity target;

  private View ttBackIvView;

  /**
   * With no source view given, the views are looked up in the activity window's decor view, so the
   * content layout must already be set.
   */
  public RegistInfoCheckActivity_ViewBinding(RegistInfoCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegistInfoCheckActivity_ViewBinding(final RegistInfoCheckActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing, and the view is kept
    // so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onBindClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    ttBackIvView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
    target.vp2 = Utils.findRequiredViewAsType(source, R.id.vp2, "field 'vp2'", ViewPager2.class);
    target.tvTop1 = Utils.findRequiredViewAsType(source, R.id.tv_top_1, "field 'tvTop1'", TextView.class);
    target.tvB1 = Utils.findRequiredViewAsType(source, R.id.tv_b_1, "field 'tvB1'", TextView.class);
    target.tvTop2 = Utils.findRequiredViewAsType(source, R.id.tv_top_2, "field 'tvTop2'", TextView.class);
    target.tvB2 = Utils.findRequiredViewAsType(source, R.id.tv_b_2, "field 'tvB2'", TextView.class);
    target.tvTop3 = Utils.findRequiredViewAsType(source, R.id.tv_top_3, "field 'tvTop3'", TextView.class);
    target.tvB3 = Utils.findRequiredViewAsType(source, R.id.tv_b_3, "field 'tvB3'", TextView.class);
    target.tvTop4 = Utils.findRequiredViewAsType(source, R.id.tv_top_4, "field 'tvTop4'", TextView.class);
    target.tvB4 = Utils.findRequiredViewAsType(source, R.id.tv_b_4, "field 'tvB4'", TextView.class);
  }

  /**
   * Clearing target first makes a second call throw. The fields are then nulled so the activity
   * stops holding the views, and the back icon's listener is removed.
   */
  @Override
  public void unbind() {
    RegistInfoCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.titleView = null;
    target.vp2 = null;
    target.tvTop1 = null;
    target.tvB1 = null;
    target.tvTop2 = null;
    target.tvB2 = null;
    target.tvTop3 = null;
    target.tvB3 = null;
    target.tvTop4 = null;
    target.tvB4 = null;

    ttBackIvView.setOnClickListener(null);
    ttBackIvView = null;
  }
}
