/*
 * Fills the activity's annotated view fields with views looked up by id and routes back-icon
 * clicks to onBindClick through a debouncing listener. unbind reverses this. The one-argument
 * constructor searches from the window's decor view, so it only finds the views once the content
 * layout is set. Each binding object may be unbound once.
 */
package com.briravo.zjjy.questionbank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class StudyLevelsDesActivity_ViewBinding implements Unbinder {
  private StudyLevelsDesActivity target;

  private View ttBackIvView;

  @UiThread
  public StudyLevelsDesActivity_ViewBinding(StudyLevelsDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyLevelsDesActivity_ViewBinding(final StudyLevelsDesActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is looked up as a plain View first so that the same instance can be cast into
    // the field and also given the click listener. A missing id fails here with a message naming
    // the field.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onBindClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    // The view is kept in this class's own field because unbind nulls the activity's field but
    // still has to detach the listener.
    ttBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    target.ttRightTv = Utils.findRequiredViewAsType(source, R.id.tt_right_tv, "field 'ttRightTv'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
    target.desTv = Utils.findRequiredViewAsType(source, R.id.des_tv, "field 'desTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyLevelsDesActivity target = this.target;
    // target is cleared before the fields, so a second unbind finds null and throws instead of
    // silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.ttRightTv = null;
    target.titleView = null;
    target.desTv = null;

    ttBackIvView.setOnClickListener(null);
    ttBackIvView = null;
  }
}
