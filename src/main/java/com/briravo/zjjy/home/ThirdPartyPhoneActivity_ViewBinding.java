/*
 * Connects ThirdPartyPhoneActivity's annotated fields to views found by id, casting each one to
 * its declared type. It routes clicks on the four clickable ids to the activity's onClick. Those
 * four views are also kept in fields so that unbind can detach their listeners later.
 */
package com.briravo.zjjy.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class ThirdPartyPhoneActivity_ViewBinding implements Unbinder {
  private ThirdPartyPhoneActivity target;

  private View ttBackIvView;

  private View oneIvView;

  private View getCodeTvView;

  private View confirmBtnView;

  /**
   * Searches from the window's decor view, so the layout must already be set when this constructor
   * runs.
   */
  public ThirdPartyPhoneActivity_ViewBinding(ThirdPartyPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ThirdPartyPhoneActivity_ViewBinding(final ThirdPartyPhoneActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, lookup fails with an error that includes this description.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    ttBackIvView = view;
    // Repeated rapid clicks are filtered before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that are not clickable are found and cast in one step and are not kept for unbind.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.top_cl, "field 'titleView'", ConstraintLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ThirdPartyPhoneActivity target = this.target;
    // Clearing target first means a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttBackIv = null;
    target.titleView = null;
    target.titleTv = null;
    target.oneEt = null;
    target.oneIv = null;
    target.twoEt = null;
    target.getCodeTv = null;
    target.confirmBtn = null;

    // Removing the listeners stops these views from keeping a reference to the activity.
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
