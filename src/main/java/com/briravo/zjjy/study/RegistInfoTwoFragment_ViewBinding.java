/*
 * Looks up seventeen views under a root view, stores them into fields of a RegistInfoTwoFragment,
 * and routes clicks on twelve of them to that fragment's onBindClick. The constructor does all
 * lookups and listener wiring in one pass. unbind undoes both: it clears the fragment's view
 * fields and detaches every listener it attached. The binding holds the fragment in target, and
 * unbind may run only once per binding.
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

/**
 * Each instance serves one fragment and one view hierarchy, and each click-view field below keeps
 * the exact view that got a listener so unbind can detach it.
 */
public class RegistInfoTwoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind also uses it as the already-cleared flag.
   */
  private RegistInfoTwoFragment target;

  private View et4ClickView;

  private View et5ClickView;

  private View et6ClickView;

  private View et7ClickView;

  private View et8ClickView;

  private View preTvClickView;

  private View nextTvClickView;

  private View rl4ClickView;

  private View rl5ClickView;

  private View rl6ClickView;

  private View rl7ClickView;

  private View rl8ClickView;

  /**
   * source is the root that every id is searched under. A missing id or wrong view type throws
   * during construction, leaving the fields bound before it set and later ones untouched.
   */
  public RegistInfoTwoFragment_ViewBinding(final RegistInfoTwoFragment target, View source) {
    this.target = target;

    View view;
    // Combines lookup and type check. The quoted description is only used to build the exception
    // message when the view is absent or of another type.
    target.et1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'et1'", EditText.class);
    target.et2 = Utils.findRequiredViewAsType(source, R.id.et2, "field 'et2'", EditText.class);
    target.et3 = Utils.findRequiredViewAsType(source, R.id.et3, "field 'et3'", EditText.class);
    // Lookup and cast are split here because the same object is also kept as a plain View, both
    // for the click-view field and for the listener.
    view = Utils.findRequiredView(source, R.id.et4, "field 'et4' and method 'onBindClick'");
    target.et4 = Utils.castView(view, R.id.et4, "field 'et4'", EditText.class);
    et4ClickView = view;
    // The debouncing listener drops repeat clicks that arrive too quickly. Every wired view calls
    // the same onBindClick with the clicked view, so that method has to tell views apart, for
    // example by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et5, "field 'et5' and method 'onBindClick'");
    target.et5 = Utils.castView(view, R.id.et5, "field 'et5'", EditText.class);
    et5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et6, "field 'et6' and method 'onBindClick'");
    target.et6 = Utils.castView(view, R.id.et6, "field 'et6'", EditText.class);
    et6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et7, "field 'et7' and method 'onBindClick'");
    target.et7 = Utils.castView(view, R.id.et7, "field 'et7'", EditText.class);
    et7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et8, "field 'et8' and method 'onBindClick'");
    target.et8 = Utils.castView(view, R.id.et8, "field 'et8'", EditText.class);
    et8ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // et9 and et10, like et1 to et3, are only stored; clicks on them reach no handler set here.
    target.et9 = Utils.findRequiredViewAsType(source, R.id.et9, "field 'et9'", EditText.class);
    target.et10 = Utils.findRequiredViewAsType(source, R.id.et10, "field 'et10'", EditText.class);
    // The two text views, pre_tv and next_tv, feed the same shared handler as the editable fields.
    view = Utils.findRequiredView(source, R.id.pre_tv, "field 'preTv' and method 'onBindClick'");
    target.preTv = Utils.castView(view, R.id.pre_tv, "field 'preTv'", TextView.class);
    preTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onBindClick'");
    target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", TextView.class);
    nextTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // rl4 to rl8 are wired the same way as et4 to et8, so a click on either a field or its
    // container reaches onBindClick.
    view = Utils.findRequiredView(source, R.id.rl4, "field 'rl4' and method 'onBindClick'");
    target.rl4 = Utils.castView(view, R.id.rl4, "field 'rl4'", RelativeLayout.class);
    rl4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl5, "field 'rl5' and method 'onBindClick'");
    target.rl5 = Utils.castView(view, R.id.rl5, "field 'rl5'", RelativeLayout.class);
    rl5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl6, "field 'rl6' and method 'onBindClick'");
    target.rl6 = Utils.castView(view, R.id.rl6, "field 'rl6'", RelativeLayout.class);
    rl6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl7, "field 'rl7' and method 'onBindClick'");
    target.rl7 = Utils.castView(view, R.id.rl7, "field 'rl7'", RelativeLayout.class);
    rl7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl8, "field 'rl8' and method 'onBindClick'");
    target.rl8 = Utils.castView(view, R.id.rl8, "field 'rl8'", RelativeLayout.class);
    rl8ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local and nulls the field before clearing, so a second unbind call fails
    // fast with IllegalStateException instead of touching views again.
    RegistInfoTwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these stops the fragment from holding views of a hierarchy that may already be gone.
    target.et1 = null;
    target.et2 = null;
    target.et3 = null;
    target.et4 = null;
    target.et5 = null;
    target.et6 = null;
    target.et7 = null;
    target.et8 = null;
    target.et9 = null;
    target.et10 = null;
    target.preTv = null;
    target.nextTv = null;
    target.rl4 = null;
    target.rl5 = null;
    target.rl6 = null;
    target.rl7 = null;
    target.rl8 = null;

    // Detaching listeners matters because each anonymous listener captures target; leaving one
    // attached would keep the fragment reachable through the view.
    et4ClickView.setOnClickListener(null);
    et4ClickView = null;
    et5ClickView.setOnClickListener(null);
    et5ClickView = null;
    et6ClickView.setOnClickListener(null);
    et6ClickView = null;
    et7ClickView.setOnClickListener(null);
    et7ClickView = null;
    et8ClickView.setOnClickListener(null);
    et8ClickView = null;
    preTvClickView.setOnClickListener(null);
    preTvClickView = null;
    nextTvClickView.setOnClickListener(null);
    nextTvClickView = null;
    rl4ClickView.setOnClickListener(null);
    rl4ClickView = null;
    rl5ClickView.setOnClickListener(null);
    rl5ClickView = null;
    rl6ClickView.setOnClickListener(null);
    rl6ClickView = null;
    rl7ClickView.setOnClickListener(null);
    rl7ClickView = null;
    rl8ClickView.setOnClickListener(null);
    rl8ClickView = null;
  }
}
