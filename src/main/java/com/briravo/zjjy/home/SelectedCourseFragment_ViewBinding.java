/*
 * Binds and releases two views of SelectedCourseFragment: the constructor looks up the
 * RecyclerView and SwipeRefreshLayout in source and stores them in the fragment's fields, and
 * unbind() clears them again.
 */
package com.briravo.zjjy.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class SelectedCourseFragment_ViewBinding implements Unbinder {
  private SelectedCourseFragment target;

  public SelectedCourseFragment_ViewBinding(SelectedCourseFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SelectedCourseFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.refresh = null;
  }
}
