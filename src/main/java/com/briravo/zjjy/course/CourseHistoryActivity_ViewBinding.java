/*
 * Butter Knife binding for CourseHistoryActivity: the constructor finds each required view in the
 * source view, casts it into the activity's fields, and sends clicks on the back icon, right text,
 * delete button and right icon to onClick through DebouncingOnClickListener. unbind may be called
 * once, and afterwards the fields and listeners are null.
 */
package com.briravo.zjjy.course;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class CourseHistoryActivity_ViewBinding implements Unbinder {
  private CourseHistoryActivity target;

  private View ttBackIvView;

  private View ttRightTvView;

  private View deleteBtnView;

  private View ttRightIvView;

  /**
   * Binds against the window's decor view, so it must run after the activity's content view is
   * set.
   */
  public CourseHistoryActivity_ViewBinding(CourseHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseHistoryActivity_ViewBinding(final CourseHistoryActivity target, View source) {
    this.target = target;

    // Views with a click handler are also kept in fields so unbind can remove their listeners; a
    // missing id or wrong type throws with the quoted description.
    View view;
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    ttBackIvView = view;
    // The debouncing listener ignores further clicks until it re-enables itself after this one, so
    // a double tap does not run onClick twice.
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
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.allCb = Utils.findRequiredViewAsType(source, R.id.all_cb, "field 'allCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn' and method 'onClick'");
    target.deleteBtn = Utils.castView(view, R.id.delete_btn, "field 'deleteBtn'", Button.class);
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomRl = Utils.findRequiredViewAsType(source, R.id.bottom_rl, "field 'bottomRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tt_right_iv, "field 'ttRightIv' and method 'onClick'");
    target.ttRightIv = Utils.castView(view, R.id.tt_right_iv, "field 'ttRightIv'", ImageView.class);
    ttRightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseHistoryActivity target = this.target;
    // A second unbind throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.ttRightTv = null;
    target.titleView = null;
    target.rv = null;
    target.allCb = null;
    target.deleteBtn = null;
    target.bottomRl = null;
    target.ttRightIv = null;

    // Clearing the listeners drops their references to the activity through target.
    ttBackIvView.setOnClickListener(null);
    ttBackIvView = null;
    ttRightTvView.setOnClickListener(null);
    ttRightTvView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    ttRightIvView.setOnClickListener(null);
    ttRightIvView = null;
  }
}
