/*
 * Binds a StudyLevelsFragment to its layout. The constructor finds the RecyclerView with id rv and
 * the SwipeRefreshLayout with id refresh_view under the root view and stores them in the fragment,
 * and unbind releases both.
 */
package com.briravo.zjjy.questionbank;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class StudyLevelsFragment_ViewBinding implements Unbinder {
  private StudyLevelsFragment target;

  public StudyLevelsFragment_ViewBinding(StudyLevelsFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StudyLevelsFragment target = this.target;
    // Throws on a second call, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.refreshView = null;
  }
}
