/*
 * Looks up each view of MyFeedbackDetailsActivity by ID under a root view, stores it in the
 * matching field, and wires the back and submit views to the activity's onClick. The binding keeps
 * the two clicked views so unbind can detach their listeners after clearing every field.
 */
package com.briravo.zjjy.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class MyFeedbackDetailsActivity_ViewBinding implements Unbinder {
  private MyFeedbackDetailsActivity target;

  private View ttBackIvClickView;

  private View submitBtnClickView;

  public MyFeedbackDetailsActivity_ViewBinding(MyFeedbackDetailsActivity target) {
    // With no root given, the activity window's decor view serves as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public MyFeedbackDetailsActivity_ViewBinding(final MyFeedbackDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails binding if the layout lacks this ID; the message names the field and
    // method that depend on it.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    // Kept so unbind can later remove this listener.
    ttBackIvClickView = view;
    // The debouncing listener forwards the click to onClick, where the view's ID picks back or
    // submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.top_cl, "field 'titleView'", ConstraintLayout.class);
    target.zw_ll = Utils.findRequiredViewAsType(source, R.id.zw_ll, "field 'zw_ll'", LinearLayout.class);
    target.qTv = Utils.findRequiredViewAsType(source, R.id.q_tv, "field 'qTv'", TextView.class);
    target.qRv = Utils.findRequiredViewAsType(source, R.id.q_rv, "field 'qRv'", RecyclerView.class);
    target.qTimeTv = Utils.findRequiredViewAsType(source, R.id.q_time_tv, "field 'qTimeTv'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.check_rv = Utils.findRequiredViewAsType(source, R.id.check_rv, "field 'check_rv'", RecyclerView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit_btn' and method 'onClick'");
    target.submit_btn = Utils.castView(view, R.id.submit_btn, "field 'submit_btn'", Button.class);
    submitBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MyFeedbackDetailsActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.titleView = null;
    target.zw_ll = null;
    target.qTv = null;
    target.qRv = null;
    target.qTimeTv = null;
    target.rv = null;
    target.check_rv = null;
    target.et = null;
    target.submit_btn = null;
    target.countTv = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    ttBackIvClickView.setOnClickListener(null);
    ttBackIvClickView = null;
    submitBtnClickView.setOnClickListener(null);
    submitBtnClickView = null;
  }
}
