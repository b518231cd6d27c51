/*
 * Attaches the RecyclerView with id rv from the given root view to the StudyDayMouthFragment's rv
 * field, and unbind clears that reference again.
 */
package com.briravo.zjjy.questionbank;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class StudyDayMouthFragment_ViewBinding implements Unbinder {
  private StudyDayMouthFragment target;

  public StudyDayMouthFragment_ViewBinding(StudyDayMouthFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StudyDayMouthFragment target = this.target;
    // unbind may run once; the first call nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
