/*
 * Binds StudyLevelsActivity's views by id, wires its two title-bar clicks, and clears all of them
 * again in unbind. The one-argument constructor binds against the activity window's decor view.
 * The two-argument constructor finds each required view in source, stores it in the activity's
 * field, and keeps the two clickable views so unbind can remove their listeners. The back and
 * filter views both call onBindClick through a DebouncingOnClickListener.
 */
package com.briravo.zjjy.questionbank;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class StudyLevelsActivity_ViewBinding implements Unbinder {
  private StudyLevelsActivity target;

  private View view7f080528;

  private View view7f08052c;

  public StudyLevelsActivity_ViewBinding(StudyLevelsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudyLevelsActivity_ViewBinding(final StudyLevelsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is absent from source, so a
    // layout missing any of these ids fails as soon as it is bound.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onBindClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    view7f080528 = view;
    // The debouncing listener ignores a click that closely follows another click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tt_right_tv, "field 'ttRightTv' and method 'onBindClick'");
    target.ttRightTv = Utils.castView(view, R.id.tt_right_tv, "field 'ttRightTv'", TextView.class);
    view7f08052c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.drRv = Utils.findRequiredViewAsType(source, R.id.dr_rv, "field 'drRv'", RecyclerView.class);
    target.drawLayout = Utils.findRequiredViewAsType(source, R.id.draw_layout, "field 'drawLayout'", DrawerLayout.class);
    target.allPassLl = Utils.findRequiredViewAsType(source, R.id.all_pass_ll, "field 'allPassLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StudyLevelsActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.ttRightTv = null;
    target.titleView = null;
    target.rv = null;
    target.drRv = null;
    target.drawLayout = null;
    target.allPassLl = null;

    // Removing the listeners stops the held views from calling back into the activity.
    view7f080528.setOnClickListener(null);
    view7f080528 = null;
    view7f08052c.setOnClickListener(null);
    view7f08052c = null;
  }
}
