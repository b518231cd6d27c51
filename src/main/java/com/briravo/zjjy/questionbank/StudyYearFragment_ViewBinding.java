/*
 * Places the RecyclerView with id rv from the root view into the StudyYearFragment's rv field, and
 * unbind nulls it.
 */
package com.briravo.zjjy.questionbank;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class StudyYearFragment_ViewBinding implements Unbinder {
  private StudyYearFragment target;

  public StudyYearFragment_ViewBinding(StudyYearFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StudyYearFragment target = this.target;
    // Guards against repeated unbind calls: target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
