/*
 * Connects ForgetPswActivity's annotated fields to views found under a root view, and routes
 * clicks on the back icon, clear icon, code button and confirm button to the activity's onClick.
 * Each click goes through DebouncingOnClickListener, so rapid repeated taps are collapsed. The
 * constructor must run after the layout is set, because every lookup is required and fails if its
 * id is absent. unbind then clears all fields and listeners and may be called only once.
 */
package com.briravo.zjjy.home;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class ForgetPswActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null and uses that null as the already-unbound
   * marker.
   */
  private ForgetPswActivity target;

  /**
   * The four clickable views are also kept here, so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View ttBackIvView;
  private View oneIvView;
  private View getCodeTvView;
  private View confirmBtnView;

  public ForgetPswActivity_ViewBinding(ForgetPswActivity target) {
    // Uses the window's decor view as the root, so every view of the content view set by the
    // activity can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPswActivity_ViewBinding(final ForgetPswActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method; it appears in the error if the view
    // is missing.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    ttBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.top_cl, "field 'titleView'", ConstraintLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
    target.oneEt = Utils.findRequiredViewAsType(source, R.id.one_et, "field 'oneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.one_iv, "field 'oneIv' and method 'onClick'");
    target.oneIv = Utils.castView(view, R.id.one_iv, "field 'oneIv'", ImageView.class);
    oneIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.twoEt = Utils.findRequiredViewAsType(source, R.id.two_et, "field 'twoEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'getCodeTv' and method 'onClick'");
    target.getCodeTv = Utils.castView(view, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
    getCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.threeEt = Utils.findRequiredViewAsType(source, R.id.three_et, "field 'threeEt'", EditText.class);
    target.fourEt = Utils.findRequiredViewAsType(source, R.id.four_et, "field 'fourEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.oneCb = Utils.findRequiredViewAsType(source, R.id.one_cb, "field 'oneCb'", CheckBox.class);
    target.twoCb = Utils.findRequiredViewAsType(source, R.id.two_cb, "field 'twoCb'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ForgetPswActivity target = this.target;
    // A second call finds target null and throws, so unbind cannot be repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttBackIv = null;
    target.titleView = null;
    target.titleTv = null;
    target.tipsTv = null;
    target.oneEt = null;
    target.oneIv = null;
    target.twoEt = null;
    target.getCodeTv = null;
    target.threeEt = null;
    target.fourEt = null;
    target.confirmBtn = null;
    target.oneCb = null;
    target.twoCb = null;

    // Clearing the listeners drops each anonymous listener's reference to the activity.
    ttBackIvView.setOnClickListener(null);
    ttBackIvView = null;
    oneIvView.setOnClickListener(null);
    oneIvView = null;
    getCodeTvView.setOnClickListener(null);
    getCodeTvView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
