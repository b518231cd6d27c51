/*
 * ButterKnife binding for CourseOneFragment that sets webview and emptyView from the root view by
 * id. The lookups throw if the layout lacks either view or holds it as another type.
 */
package com.briravo.zjjy.course;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class CourseOneFragment_ViewBinding implements Unbinder {
  private CourseOneFragment target;

  public CourseOneFragment_ViewBinding(CourseOneFragment target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CourseOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the fragment from holding the WebView and empty view after
    // its views are gone.
    target.webview = null;
    target.emptyView = null;
  }
}
