/*
 * Binds the fragment's paper list RecyclerView from the given root view and clears it again on
 * unbind. A second unbind call throws IllegalStateException.
 */
package com.briravo.zjjy.course;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class CourseExamPaperFragment_ViewBinding implements Unbinder {
  private CourseExamPaperFragment target;

  public CourseExamPaperFragment_ViewBinding(CourseExamPaperFragment target, View source) {
    this.target = target;

    // Fails with the given description if the layout lacks paper_rv or it is not a RecyclerView.
    target.paperRv = Utils.findRequiredViewAsType(source, R.id.paper_rv, "field 'paperRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseExamPaperFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paperRv = null;
  }
}
