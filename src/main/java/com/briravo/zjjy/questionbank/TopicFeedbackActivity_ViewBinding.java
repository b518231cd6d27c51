/*
 * Binds TopicFeedbackActivity's seven view fields from a root view, casting each one to its
 * declared type. Clicks on the back icon and the submit view go to onBindClick. unbind nulls the
 * fields and removes those two listeners, and it can run only once.
 */
package com.briravo.zjjy.questionbank;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.briravo.zjjy.R;

public class TopicFeedbackActivity_ViewBinding implements Unbinder {
  private TopicFeedbackActivity target;

  private View ttBackIvView;

  private View tvSubmitView;

  /**
   * Uses the window's decor view as the root for every id lookup.
   */
  public TopicFeedbackActivity_ViewBinding(TopicFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TopicFeedbackActivity_ViewBinding(final TopicFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Both clickable views share onBindClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onBindClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    ttBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.top_cl, "field 'titleView'", ConstraintLayout.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onBindClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.topFt = Utils.findRequiredViewAsType(source, R.id.one_ft, "field 'topFt'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    TopicFeedbackActivity target = this.target;
    // A second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.titleView = null;
    target.et = null;
    target.tvSubmit = null;
    target.countTv = null;
    target.topFt = null;

    // Clears the two listeners so the views no longer reference the activity.
    ttBackIvView.setOnClickListener(null);
    ttBackIvView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
