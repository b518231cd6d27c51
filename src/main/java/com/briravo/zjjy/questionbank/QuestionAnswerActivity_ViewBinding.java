/*
 * Wires QuestionAnswerActivity's views from its layout. Each view is looked up by id, cast to the
 * field's type and assigned. Clicks from the back icon, the right icon and the four bottom text
 * views all go to the single target method onBindClick. A missing view or a wrong type stops
 * binding with an error that names the field, and unbind reverses all of it and may be called only
 * once.
 */
package com.briravo.zjjy.questionbank;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class QuestionAnswerActivity_ViewBinding implements Unbinder {
  private QuestionAnswerActivity target;

  /**
   * The six clickable views are also kept here, apart from the target's fields, so unbind can
   * still detach their listeners after those fields are nulled.
   */
  private View ttBackIvView;

  private View ttRightIvView;

  private View tvOneBottomView;

  private View tvTwoBottomView;

  private View tvThreeBottomView;

  private View tvFourBottomView;

  /**
   * Binds against the activity window's decor view, so the window must already hold the layout.
   */
  public QuestionAnswerActivity_ViewBinding(QuestionAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionAnswerActivity_ViewBinding(final QuestionAnswerActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found once with findRequiredView and then cast, so the lookup error
    // names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onBindClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    ttBackIvView = view;
    // Clicks pass through ButterKnife's DebouncingOnClickListener; onBindClick receives the
    // clicked view and has to tell the six sources apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // Views with no click binding are found and cast in one step.
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tt_right_iv, "field 'ttRightIv' and method 'onBindClick'");
    target.ttRightIv = Utils.castView(view, R.id.tt_right_iv, "field 'ttRightIv'", ImageView.class);
    ttRightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_cl, "field 'titleView'", ConstraintLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_one_bottom, "field 'tvOneBottom' and method 'onBindClick'");
    target.tvOneBottom = Utils.castView(view, R.id.tv_one_bottom, "field 'tvOneBottom'", TextView.class);
    tvOneBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two_bottom, "field 'tvTwoBottom' and method 'onBindClick'");
    target.tvTwoBottom = Utils.castView(view, R.id.tv_two_bottom, "field 'tvTwoBottom'", TextView.class);
    tvTwoBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three_bottom, "field 'tvThreeBottom' and method 'onBindClick'");
    target.tvThreeBottom = Utils.castView(view, R.id.tv_three_bottom, "field 'tvThreeBottom'", TextView.class);
    tvThreeBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_four_bottom, "field 'tvFourBottom' and method 'onBindClick'");
    target.tvFourBottom = Utils.castView(view, R.id.tv_four_bottom, "field 'tvFourBottom'", TextView.class);
    tvFourBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.vp2 = Utils.findRequiredViewAsType(source, R.id.vp2, "field 'vp2'", ViewPager2.class);
    target.loadView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'loadView'", RelativeLayout.class);
  }

  /**
   * Nulling target first makes a repeated unbind throw IllegalStateException instead of running
   * twice.
   */
  @Override
  public void unbind() {
    QuestionAnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.ttRightIv = null;
    target.titleView = null;
    target.progress = null;
    target.numTv = null;
    target.tvOneBottom = null;
    target.tvTwoBottom = null;
    target.tvThreeBottom = null;
    target.tvFourBottom = null;
    target.vp2 = null;
    target.loadView = null;

    // Removing the listeners drops the anonymous classes, each of which captures the target
    // activity.
    ttBackIvView.setOnClickListener(null);
    ttBackIvView = null;
    ttRightIvView.setOnClickListener(null);
    ttRightIvView = null;
    tvOneBottomView.setOnClickListener(null);
    tvOneBottomView = null;
    tvTwoBottomView.setOnClickListener(null);
    tvTwoBottomView = null;
    tvThreeBottomView.setOnClickListener(null);
    tvThreeBottomView = null;
    tvFourBottomView.setOnClickListener(null);
    tvFourBottomView = null;
  }
}
