/*
 * Wires the views of a RegistInfoOneFragment layout into that fragment and routes their clicks to
 * it. The constructor looks up fourteen views in the given source view and stores each in a field
 * of the target. For thirteen of them (all but et1) it also installs a debouncing click listener
 * that forwards the clicked view to target.onBindClick. Each clickable view is kept in a field of
 * this binding so that unbind can later detach its listener. unbind is meant to run once, after
 * the constructor has finished; it clears the target's view fields and every listener this class
 * set.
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

public class RegistInfoOneFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private RegistInfoOneFragment target;

  /**
   * This and the other ClickView fields exist only so unbind can remove the listeners the
   * constructor attached, since each listener holds a reference to the target fragment.
   */
  private View et2ClickView;

  private View et3ClickView;

  private View et4ClickView;

  private View et5ClickView;

  private View et6ClickView;

  private View et7ClickView;

  private View nextClickView;

  private View rl2ClickView;

  private View rl3ClickView;

  private View rl4ClickView;

  private View rl5ClickView;

  private View rl6ClickView;

  private View rl7ClickView;

  /**
   * Every lookup goes through Utils.findRequiredView or findRequiredViewAsType, which throw when
   * the id is absent from source or the view has another type; the quoted text names the field and
   * method in that error. If one lookup throws, the views bound before it keep their listeners,
   * because no binding object is created to clear them.
   */
  public RegistInfoOneFragment_ViewBinding(final RegistInfoOneFragment target, View source) {
    this.target = target;

    View view;
    // et1 is bound as a field only and gets no click listener, so it has no ClickView field and no
    // listener cleanup in unbind.
    target.et1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'et1'", EditText.class);
    // The same view object serves three roles: it is cast into the target field, remembered in
    // et2ClickView, and given the listener. The next twelve blocks repeat this for et3 to et7,
    // next and rl2 to rl7.
    view = Utils.findRequiredView(source, R.id.et2, "field 'et2' and method 'onBindClick'");
    target.et2 = Utils.castView(view, R.id.et2, "field 'et2'", EditText.class);
    et2ClickView = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession before
    // calling doClick. All thirteen listeners share the single onBindClick handler, so the
    // fragment must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et3, "field 'et3' and method 'onBindClick'");
    target.et3 = Utils.castView(view, R.id.et3, "field 'et3'", EditText.class);
    et3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et4, "field 'et4' and method 'onBindClick'");
    target.et4 = Utils.castView(view, R.id.et4, "field 'et4'", EditText.class);
    et4ClickView = view;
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
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onBindClick'");
    // next is cast to TextView while the rl views are cast to RelativeLayout; castView throws if
    // the layout holds a view of another type under that id.
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl2, "field 'rl2' and method 'onBindClick'");
    target.rl2 = Utils.castView(view, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    rl2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl3, "field 'rl3' and method 'onBindClick'");
    target.rl3 = Utils.castView(view, R.id.rl3, "field 'rl3'", RelativeLayout.class);
    rl3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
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
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be cleared first, so a second call sees null and throws
    // instead of running the cleanup twice.
    RegistInfoOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the fragment no longer holds these views after unbinding.
    target.et1 = null;
    target.et2 = null;
    target.et3 = null;
    target.et4 = null;
    target.et5 = null;
    target.et6 = null;
    target.et7 = null;
    target.next = null;
    target.rl2 = null;
    target.rl3 = null;
    target.rl4 = null;
    target.rl5 = null;
    target.rl6 = null;
    target.rl7 = null;

    // Removing each listener breaks the link from the view to its anonymous listener, which
    // captures target. The ClickView fields are then nulled, so this binding stops holding the
    // views as well. Every ClickView field is dereferenced without a null check, so this relies on
    // the constructor having completed.
    et2ClickView.setOnClickListener(null);
    et2ClickView = null;
    et3ClickView.setOnClickListener(null);
    et3ClickView = null;
    et4ClickView.setOnClickListener(null);
    et4ClickView = null;
    et5ClickView.setOnClickListener(null);
    et5ClickView = null;
    et6ClickView.setOnClickListener(null);
    et6ClickView = null;
    et7ClickView.setOnClickListener(null);
    et7ClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
    rl2ClickView.setOnClickListener(null);
    rl2ClickView = null;
    rl3ClickView.setOnClickListener(null);
    rl3ClickView = null;
    rl4ClickView.setOnClickListener(null);
    rl4ClickView = null;
    rl5ClickView.setOnClickListener(null);
    rl5ClickView = null;
    rl6ClickView.setOnClickListener(null);
    rl6ClickView = null;
    rl7ClickView.setOnClickListener(null);
    rl7ClickView = null;
  }
}
