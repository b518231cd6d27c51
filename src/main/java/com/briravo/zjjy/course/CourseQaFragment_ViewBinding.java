/*
 * ButterKnife binding for CourseQaFragment. rv and to_ask_tv are bound from the root view, and
 * taps on to_ask_tv reach onBindClick with the tapped view; unbind clears both fields and the
 * listener.
 */
package com.briravo.zjjy.course;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class CourseQaFragment_ViewBinding implements Unbinder {
  private CourseQaFragment target;

  /**
   * Held so that unbind can detach the listener; without that, the view would keep the fragment
   * reachable.
   */
  private View toAskTvView;

  public CourseQaFragment_ViewBinding(final CourseQaFragment target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.to_ask_tv, "field 'toAskTv' and method 'onBindClick'");
    target.toAskTv = Utils.castView(view, R.id.to_ask_tv, "field 'toAskTv'", TextView.class);
    toAskTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view is passed on, so onBindClick can tell its sources apart by id.
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseQaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.toAskTv = null;

    toAskTvView.setOnClickListener(null);
    toAskTvView = null;
  }
}
