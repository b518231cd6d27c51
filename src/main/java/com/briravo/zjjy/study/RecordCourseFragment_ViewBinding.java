/*
 * Stores the RecyclerView with id rv, found under the passed root view, in
 * RecordCourseFragment.rv. unbind clears it once, and repeating unbind throws
 * IllegalStateException.
 */
package com.briravo.zjjy.study;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class RecordCourseFragment_ViewBinding implements Unbinder {
  private RecordCourseFragment target;

  public RecordCourseFragment_ViewBinding(RecordCourseFragment target, View source) {
    this.target = target;

    // The root view must already contain this id, or the required lookup throws.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecordCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
