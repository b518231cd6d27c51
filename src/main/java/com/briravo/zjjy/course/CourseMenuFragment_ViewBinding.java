/*
 * Connects CourseMenuFragment's annotated fields to views in the given layout and sends taps on
 * the teacher name and the download button to its onClick. unbind undoes this. Each required
 * lookup throws if the layout lacks that id, and the debouncing listener ignores rapid repeat
 * taps. The two clickable views are kept in fields so unbind can remove their listeners after it
 * clears the fragment's fields.
 */
package com.briravo.zjjy.course;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;
import com.torvaro.comment.widget.TextViewZj;

public class CourseMenuFragment_ViewBinding implements Unbinder {
  private CourseMenuFragment target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View teacherNameTvView;

  private View downTvView;

  @UiThread
  public CourseMenuFragment_ViewBinding(final CourseMenuFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.teacher_name_tv, "field 'teacherNameTv' and method 'onClick'");
    target.teacherNameTv = Utils.castView(view, R.id.teacher_name_tv, "field 'teacherNameTv'", TextView.class);
    teacherNameTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.down_tv, "field 'downTv' and method 'onClick'");
    target.downTv = Utils.castView(view, R.id.down_tv, "field 'downTv'", TextViewZj.class);
    downTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.teacherRl = Utils.findRequiredViewAsType(source, R.id.teacher_rl, "field 'teacherRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseMenuFragment target = this.target;
    // target is set to null first, so a second unbind call reaches this throw instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teacherNameTv = null;
    target.downTv = null;
    target.rv = null;
    target.teacherRl = null;

    teacherNameTvView.setOnClickListener(null);
    teacherNameTvView = null;
    downTvView.setOnClickListener(null);
    downTvView = null;
  }
}
