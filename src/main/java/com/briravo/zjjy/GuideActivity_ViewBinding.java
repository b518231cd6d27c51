package com.briravo.zjjy;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds GuideActivity's annotated fields to views found in a source view, and routes clicks on the
 * agree and reject views to the activity's onClick. The constructor sets every field and listener.
 * unbind reverses this once and throws if it is called again.
 */
public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners after the target
   * fields have been cleared.
   */
  private View agreeTvView;
  private View rejectTvView;

  public GuideActivity_ViewBinding(GuideActivity target) {
    // With only an activity given, the decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or has another type, so any layout change must
    // keep these ids and view types.
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agree_tv, "field 'agreeTv' and method 'onClick'");
    target.agreeTv = Utils.castView(view, R.id.agree_tv, "field 'agreeTv'", TextView.class);
    agreeTvView = view;
    // ButterKnife's debouncing listener drops clicks that arrive too close together, so a double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reject_tv, "field 'rejectTv' and method 'onClick'");
    target.rejectTv = Utils.castView(view, R.id.reject_tv, "field 'rejectTv'", TextView.class);
    rejectTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tipsRl = Utils.findRequiredViewAsType(source, R.id.tips_rl, "field 'tipsRl'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    target.point = Utils.findRequiredViewAsType(source, R.id.guide_point_iv, "field 'point'", ImageView.class);
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    // Clearing target first makes a second unbind fail here rather than running against fields
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipsTv = null;
    target.agreeTv = null;
    target.rejectTv = null;
    target.tipsRl = null;
    target.mViewPager = null;
    target.point = null;

    agreeTvView.setOnClickListener(null);
    agreeTvView = null;
    rejectTvView.setOnClickListener(null);
    rejectTvView = null;
  }
}
