/*
 * ButterKnife binding for CourseCurrentQaFragment. The constructor looks up three required views
 * in the fragment's root view, stores them in its fields and wires to_ask_tv to onClick(). unbind
 * undoes this once and throws if called again.
 */
package com.briravo.zjjy.course;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class CourseCurrentQaFragment_ViewBinding implements Unbinder {
  private CourseCurrentQaFragment target;

  /**
   * Kept only so that unbind can remove the click listener from the view, since that listener
   * holds the fragment.
   */
  private View toAskTvView;

  public CourseCurrentQaFragment_ViewBinding(final CourseCurrentQaFragment target, View source) {
    this.target = target;

    View view;
    target.top_rl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'top_rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.to_ask_tv, "field 'toAskTv' and method 'onClick'");
    target.toAskTv = Utils.castView(view, R.id.to_ask_tv, "field 'toAskTv'", TextView.class);
    toAskTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onClick, so the fragment doesn't learn which view was tapped; the
        // debouncing listener drops repeat taps that arrive in quick succession.
        target.onClick();
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseCurrentQaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_rl = null;
    target.toAskTv = null;
    target.rv = null;

    toAskTvView.setOnClickListener(null);
    toAskTvView = null;
  }
}
