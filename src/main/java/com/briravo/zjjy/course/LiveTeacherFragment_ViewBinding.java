/*
 * ButterKnife binding for LiveTeacherFragment. The head image, name, description and empty-state
 * views are looked up by id in the root view, cast to their field types and stored; unbind nulls
 * all four.
 */
package com.briravo.zjjy.course;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.briravo.zjjy.R;

public class LiveTeacherFragment_ViewBinding implements Unbinder {
  private LiveTeacherFragment target;

  public LiveTeacherFragment_ViewBinding(LiveTeacherFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // a ShapeableImageView, so the layout and the field type must stay in step.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ShapeableImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    LiveTeacherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.nameTv = null;
    target.descTv = null;
    target.emptyView = null;
  }
}
