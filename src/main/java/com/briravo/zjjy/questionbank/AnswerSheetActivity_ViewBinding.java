/*
 * The single-argument constructor binds against the activity window's decor view, so it can only
 * run after the content view is set. The four clickable views are also kept in fields of their
 * own, so that unbind can detach their listeners after clearing the activity's fields. A second
 * unbind throws because target is already null.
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

/**
 * Binds AnswerSheetActivity's views and routes clicks of the back icon and the three buttons to
 * onBindClick.
 */
public class AnswerSheetActivity_ViewBinding implements Unbinder {
  private AnswerSheetActivity target;

  /**
   * Kept only so unbind can remove the click listener. The same holds for the three fields below.
   */
  private View ttBackIvView;

  private View tvOneView;

  private View tvTwoView;

  private View tvThreeView;

  public AnswerSheetActivity_ViewBinding(AnswerSheetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each clickable view is first found as a plain View, then cast into the activity field, and
   * then given its listener. A missing id or wrong type throws an IllegalStateException carrying
   * the quoted description.
   */
  public AnswerSheetActivity_ViewBinding(final AnswerSheetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onBindClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    ttBackIvView = view;
    // DebouncingOnClickListener ignores a click that follows another debounced click before the
    // main thread has run again. A fast double tap therefore reaches onBindClick once, rather than
    // finishing the activity or setting a result twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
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
    target.tvNow = Utils.findRequiredViewAsType(source, R.id.tv_now, "field 'tvNow'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvWrong = Utils.findRequiredViewAsType(source, R.id.tv_wrong, "field 'tvWrong'", TextView.class);
  }

  @Override
  public void unbind() {
    AnswerSheetActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the next line.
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
    target.tvNow = null;
    target.tvRight = null;
    target.tvWrong = null;

    // Removing the listeners drops the anonymous handlers, which still refer to the activity
    // through the captured target.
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
