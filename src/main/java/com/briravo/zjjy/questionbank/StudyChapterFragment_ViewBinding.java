/*
 * Finds the RecyclerView with id rv inside the given root view and assigns it to the
 * StudyChapterFragment's rv field, and unbind releases it.
 */
package com.briravo.zjjy.questionbank;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class StudyChapterFragment_ViewBinding implements Unbinder {
  private StudyChapterFragment target;

  public StudyChapterFragment_ViewBinding(StudyChapterFragment target, View source) {
    this.target = target;

    // Fails with an exception if the layout has no view with id rv.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StudyChapterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
