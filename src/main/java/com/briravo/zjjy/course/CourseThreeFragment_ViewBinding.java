/*
 * ButterKnife binding for CourseThreeFragment that puts the required rv view into the fragment and
 * clears it again on unbind.
 */
package com.briravo.zjjy.course;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class CourseThreeFragment_ViewBinding implements Unbinder {
  private CourseThreeFragment target;

  public CourseThreeFragment_ViewBinding(CourseThreeFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseThreeFragment target = this.target;
    // A second unbind throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
