/*
 * Binds a registration fragment's views from a root view, sends clicks on six of them to its
 * onBindClick, and undoes all of it on unbind. The constructor looks up each id in source and
 * casts the view into the fragment's field. For clickable views it also keeps the view in a
 * private field and attaches a listener. unbind clears the fragment's fields and those listeners,
 * so it must come after the constructor and may run only once.
 */
package com.briravo.zjjy.study;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class RegistInfoFourFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets this to null, which marks the binding as
   * cleared.
   */
  private RegistInfoFourFragment target;

  /**
   * Kept only so unbind can detach its click listener; et2 to et4 get no listener and so have no
   * such field.
   */
  private View et1View;

  private View et5View;

  private View preTvView;

  private View nextTvView;

  private View rl1View;

  private View rl5View;

  public RegistInfoFourFragment_ViewBinding(final RegistInfoFourFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and the message names the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.et1, "field 'et1' and method 'onBindClick'");
    target.et1 = Utils.castView(view, R.id.et1, "field 'et1'", EditText.class);
    et1View = view;
    // The debouncing listener passes clicks to onBindClick but filters rapid repeats; the six
    // clickable views all share that one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // These three are bound as fields only and get no click handling.
    target.et2 = Utils.findRequiredViewAsType(source, R.id.et2, "field 'et2'", EditText.class);
    target.et3 = Utils.findRequiredViewAsType(source, R.id.et3, "field 'et3'", EditText.class);
    target.et4 = Utils.findRequiredViewAsType(source, R.id.et4, "field 'et4'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et5, "field 'et5' and method 'onBindClick'");
    target.et5 = Utils.castView(view, R.id.et5, "field 'et5'", EditText.class);
    et5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pre_tv, "field 'preTv' and method 'onBindClick'");
    target.preTv = Utils.castView(view, R.id.pre_tv, "field 'preTv'", TextView.class);
    preTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onBindClick'");
    target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", TextView.class);
    nextTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl1, "field 'rl1' and method 'onBindClick'");
    target.rl1 = Utils.castView(view, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    rl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl5, "field 'rl5' and method 'onBindClick'");
    target.rl5 = Utils.castView(view, R.id.rl5, "field 'rl5'", RelativeLayout.class);
    rl5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegistInfoFourFragment target = this.target;
    // A second unbind fails here instead of dereferencing the already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views from a layout that may already
    // be gone.
    target.et1 = null;
    target.et2 = null;
    target.et3 = null;
    target.et4 = null;
    target.et5 = null;
    target.preTv = null;
    target.nextTv = null;
    target.rl1 = null;
    target.rl5 = null;

    // Removing each listener breaks the anonymous listener's hold on the fragment before the
    // stored view is released.
    et1View.setOnClickListener(null);
    et1View = null;
    et5View.setOnClickListener(null);
    et5View = null;
    preTvView.setOnClickListener(null);
    preTvView = null;
    nextTvView.setOnClickListener(null);
    nextTvView = null;
    rl1View.setOnClickListener(null);
    rl1View = null;
    rl5View.setOnClickListener(null);
    rl5View = null;
  }
}
