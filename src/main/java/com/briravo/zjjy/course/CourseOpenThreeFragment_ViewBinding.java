/*
 * ButterKnife binding for CourseOpenThreeFragment. Five required views are found in the root view
 * by id and cast to the field types, and unbind sets the same five fields back to null.
 */
package com.briravo.zjjy.course;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.briravo.zjjy.R;

public class CourseOpenThreeFragment_ViewBinding implements Unbinder {
  private CourseOpenThreeFragment target;

  public CourseOpenThreeFragment_ViewBinding(CourseOpenThreeFragment target, View source) {
    this.target = target;

    // Each lookup fails fast with an exception naming the field, so a layout that drops one of
    // these ids breaks at bind time rather than with a later null pointer.
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ShapeableImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", ConstraintLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseOpenThreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descTv = null;
    target.headIv = null;
    target.nameTv = null;
    target.emptyView = null;
    target.rv = null;
  }
}
