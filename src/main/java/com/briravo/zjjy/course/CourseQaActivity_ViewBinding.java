/*
 * Connects CourseQaActivity's annotated fields and its onClick handler to views in the activity's
 * layout. The constructor looks up each required view by id and assigns it to the target's field.
 * For the back and search icons it also installs a debouncing click listener that forwards to
 * target.onClick. unbind reverses all of this and may run only once per binding.
 */
package com.briravo.zjjy.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.briravo.zjjy.R;

public class CourseQaActivity_ViewBinding implements Unbinder {
  private CourseQaActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View ttBackIvView;

  private View ttRightIvView;

  public CourseQaActivity_ViewBinding(CourseQaActivity target) {
    // With no source view given, lookups run against the window's decor view, so the whole
    // activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public CourseQaActivity_ViewBinding(final CourseQaActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message if the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    ttBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tt_right_iv, "field 'ttRightIv' and method 'onClick'");
    target.ttRightIv = Utils.castView(view, R.id.tt_right_iv, "field 'ttRightIv'", ImageView.class);
    ttRightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vp2 = Utils.findRequiredViewAsType(source, R.id.vp2, "field 'vp2'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    CourseQaActivity target = this.target;
    // A second call finds target already null and throws, so unbind must be called exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.ttRightIv = null;
    target.titleView = null;
    target.tabLayout = null;
    target.vp2 = null;

    ttBackIvView.setOnClickListener(null);
    ttBackIvView = null;
    ttRightIvView.setOnClickListener(null);
    ttRightIvView = null;
  }
}
