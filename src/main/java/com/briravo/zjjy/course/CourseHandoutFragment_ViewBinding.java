/*
 * ButterKnife binding for CourseHandoutFragment. The constructor fills rv and empty_cl from the
 * given root view and fails with an exception if an id is missing or has another view type; unbind
 * clears both fields.
 */
package com.briravo.zjjy.course;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class CourseHandoutFragment_ViewBinding implements Unbinder {
  private CourseHandoutFragment target;

  public CourseHandoutFragment_ViewBinding(CourseHandoutFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.empty_cl = Utils.findRequiredViewAsType(source, R.id.empty_cl, "field 'empty_cl'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CourseHandoutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so that a second unbind hits the check above and throws.
    this.target = null;

    target.rv = null;
    target.empty_cl = null;
  }
}
