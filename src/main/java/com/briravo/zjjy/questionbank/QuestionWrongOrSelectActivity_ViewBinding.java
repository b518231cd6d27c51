/*
 * Binds a question screen's title bar, progress display, four bottom buttons, pager and loading
 * overlay from an activity's view hierarchy into the activity's fields. Clicks on the back and
 * right title icons and on the four bottom text views are all forwarded to the activity's
 * onBindClick, so one handler distinguishes them by the view it receives. The binding keeps its
 * own references to the six clickable views so that unbind can detach their listeners after
 * clearing the activity's fields, and unbind may be called only once.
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

public class QuestionWrongOrSelectActivity_ViewBinding implements Unbinder {
  private QuestionWrongOrSelectActivity target;

  private View clickTtBack;

  private View clickTtRight;

  private View clickOneBottom;

  private View clickTwoBottom;

  private View clickThreeBottom;

  private View clickFourBottom;

  /**
   * The single-argument form uses the window's decor view as the search root, so it must be called
   * after the activity's content view has been set or the required lookups will fail.
   */
  public QuestionWrongOrSelectActivity_ViewBinding(QuestionWrongOrSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionWrongOrSelectActivity_ViewBinding(final QuestionWrongOrSelectActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing tt_back_iv id throws IllegalStateException from findRequiredView with this
    // description in its message; castView then rejects a view that is not an ImageView.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onBindClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    clickTtBack = view;
    // The listener is debounced, so quick repeat taps are dropped before reaching the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tt_right_iv, "field 'ttRightIv' and method 'onBindClick'");
    target.ttRightIv = Utils.castView(view, R.id.tt_right_iv, "field 'ttRightIv'", ImageView.class);
    clickTtRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // The title container, progress bar and counter text are bound for display only and get no
    // listener.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_cl, "field 'titleView'", ConstraintLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    // The four bottom text views share the same handler, so onBindClick is expected to tell them
    // apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.tv_one_bottom, "field 'tvOneBottom' and method 'onBindClick'");
    target.tvOneBottom = Utils.castView(view, R.id.tv_one_bottom, "field 'tvOneBottom'", TextView.class);
    clickOneBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two_bottom, "field 'tvTwoBottom' and method 'onBindClick'");
    target.tvTwoBottom = Utils.castView(view, R.id.tv_two_bottom, "field 'tvTwoBottom'", TextView.class);
    clickTwoBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three_bottom, "field 'tvThreeBottom' and method 'onBindClick'");
    target.tvThreeBottom = Utils.castView(view, R.id.tv_three_bottom, "field 'tvThreeBottom'", TextView.class);
    clickThreeBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_four_bottom, "field 'tvFourBottom' and method 'onBindClick'");
    target.tvFourBottom = Utils.castView(view, R.id.tv_four_bottom, "field 'tvFourBottom'", TextView.class);
    clickFourBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // The ViewPager2 and the loading overlay are bound last and, like the other display-only
    // views, are not tracked for unbinding beyond their target fields.
    target.vp2 = Utils.findRequiredViewAsType(source, R.id.vp2, "field 'vp2'", ViewPager2.class);
    target.loadView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'loadView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    QuestionWrongOrSelectActivity target = this.target;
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

    // These click fields were all set by the constructor, so they are non-null on the first
    // unbind; removing the listeners stops further calls into the activity.
    clickTtBack.setOnClickListener(null);
    clickTtBack = null;
    clickTtRight.setOnClickListener(null);
    clickTtRight = null;
    clickOneBottom.setOnClickListener(null);
    clickOneBottom = null;
    clickTwoBottom.setOnClickListener(null);
    clickTwoBottom = null;
    clickThreeBottom.setOnClickListener(null);
    clickThreeBottom = null;
    clickFourBottom.setOnClickListener(null);
    clickFourBottom = null;
  }
}
