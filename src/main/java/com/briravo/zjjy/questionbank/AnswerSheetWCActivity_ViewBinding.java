/*
 * Binds AnswerSheetWCActivity's views with ButterKnife. The constructor finds each view in the
 * source root, assigns it to the activity's field, and sends clicks on the back icon and on
 * tv_one, tv_two and tv_three to onBindClick. unbind clears those fields and detaches the four
 * click listeners, and it may run only once per binding.
 */
package com.briravo.zjjy.questionbank;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;
import com.torvaro.comment.widget.TextViewZj;

public class AnswerSheetWCActivity_ViewBinding implements Unbinder {
  private AnswerSheetWCActivity target;

  /**
   * The binder keeps its own references to the four clickable views so unbind can remove their
   * listeners after the activity fields are nulled.
   */
  private View ttBackIvView;

  private View tvOneView;

  private View tvTwoView;

  private View tvThreeView;

  public AnswerSheetWCActivity_ViewBinding(AnswerSheetWCActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before this
    // constructor runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AnswerSheetWCActivity_ViewBinding(final AnswerSheetWCActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error thrown when the view is missing or has the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onBindClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    ttBackIvView = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled. This helps keep a double tap from running onBindClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // Views without click handlers are found and cast in one step and need no separate reference.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_top, "field 'titleView'", ConstraintLayout.class);
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onBindClick'");
    target.tvOne = Utils.castView(view, R.id.tv_one, "field 'tvOne'", TextViewZj.class);
    tvOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'onBindClick'");
    target.tvTwo = Utils.castView(view, R.id.tv_two, "field 'tvTwo'", TextViewZj.class);
    tvTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.btnTwoLl = Utils.findRequiredViewAsType(source, R.id.btn_two_ll, "field 'btnTwoLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_three, "field 'tvThree' and method 'onBindClick'");
    target.tvThree = Utils.castView(view, R.id.tv_three, "field 'tvThree'", TextView.class);
    tvThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AnswerSheetWCActivity target = this.target;
    // target is cleared before the fields, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttBackIv = null;
    target.titleView = null;
    target.ttTitleTv = null;
    target.rv = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.btnTwoLl = null;
    target.tvThree = null;
    target.bottomLl = null;

    // The listeners are detached through the kept references, because the activity fields above
    // are already null.
    ttBackIvView.setOnClickListener(null);
    ttBackIvView = null;
    tvOneView.setOnClickListener(null);
    tvOneView = null;
    tvTwoView.setOnClickListener(null);
    tvTwoView = null;
    tvThreeView.setOnClickListener(null);
    tvThreeView = null;
  }
}
