/*
 * Looks up the invoice-application screen's views by resource id inside a root view, stores each
 * one in an activity field, and sends clicks from six of them to the activity's single onClick
 * method. Butter Knife's findRequiredView, findRequiredViewAsType and castView throw if an id is
 * absent or the view has the wrong type, using the description string in the error. For each
 * clickable view, the raw view is also kept here so its listener can be removed later. unbind
 * undoes the binding in reverse: it clears the target, nulls every bound field and then detaches
 * the listeners, so it can run only once per binding.
 */
package com.briravo.zjjy.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.briravo.zjjy.R;

public class ApplyInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that null is the marker that
   * bindings are already cleared.
   */
  private ApplyInvoiceActivity target;

  /**
   * Each ...ClickView field keeps the view that received a listener, because unbind nulls the
   * activity's fields before it removes listeners.
   */
  private View ttBackIvClickView;

  private View submitTvClickView;

  private View addressLlClickView;

  private View proveInnerRlClickView;

  private View smallIvClickView;

  private View removeIvClickView;

  public ApplyInvoiceActivity_ViewBinding(ApplyInvoiceActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyInvoiceActivity_ViewBinding(final ApplyInvoiceActivity target, View source) {
    this.target = target;

    // Reused for each clickable id, so the untyped view can get a listener after castView has
    // produced the typed field value.
    View view;
    // The description names both the field and onClick, so a missing tt_back_iv produces an error
    // that mentions both bindings.
    target.ttBackIv = Utils.castView(view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'"), R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    ttBackIvClickView = view;
    // The debouncing wrapper filters rapid repeat taps before it delegates; every clickable view
    // forwards to the same target.onClick, which must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click binding use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    // The field name differs from the layout id top_cl, so renaming the id means changing this
    // line, not one derived from the field name.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.top_cl, "field 'titleView'", ConstraintLayout.class);
    target.rb11 = Utils.findRequiredViewAsType(source, R.id.rb1_1, "field 'rb11'", RadioButton.class);
    target.rb12 = Utils.findRequiredViewAsType(source, R.id.rb1_2, "field 'rb12'", RadioButton.class);
    target.rb13 = Utils.findRequiredViewAsType(source, R.id.rb1_3, "field 'rb13'", RadioButton.class);
    target.rg1 = Utils.findRequiredViewAsType(source, R.id.rg1, "field 'rg1'", RadioGroup.class);
    target.rb21 = Utils.findRequiredViewAsType(source, R.id.rb2_1, "field 'rb21'", RadioButton.class);
    target.rb22 = Utils.findRequiredViewAsType(source, R.id.rb2_2, "field 'rb22'", RadioButton.class);
    target.rg2 = Utils.findRequiredViewAsType(source, R.id.rg2, "field 'rg2'", RadioGroup.class);
    // The submit control follows the same pattern: typed field, stored raw view, and a debounced
    // forward to onClick.
    target.submitTv = Utils.castView(view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onClick'"), R.id.submit_tv, "field 'submitTv'", TextView.class);
    submitTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.grNameLl = Utils.findRequiredViewAsType(source, R.id.gr_name_ll, "field 'grNameLl'", LinearLayout.class);
    target.grPhoneLl = Utils.findRequiredViewAsType(source, R.id.gr_phone_ll, "field 'grPhoneLl'", LinearLayout.class);
    target.ttLl = Utils.findRequiredViewAsType(source, R.id.tt_ll, "field 'ttLl'", LinearLayout.class);
    target.emallLl = Utils.findRequiredViewAsType(source, R.id.emall_ll, "field 'emallLl'", LinearLayout.class);
    // addressLl is both a layout field and a click source, so its raw view is kept for unbind.
    target.addressLl = Utils.castView(view = Utils.findRequiredView(source, R.id.address_ll, "field 'addressLl' and method 'onClick'"), R.id.address_ll, "field 'addressLl'", RelativeLayout.class);
    addressLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.geNameEt = Utils.findRequiredViewAsType(source, R.id.ge_name_et, "field 'geNameEt'", EditText.class);
    // The type check is against TextView, so the layout may hold a TextView or any subclass, such
    // as EditText, under ge_phone_et.
    target.gePhoneEt = Utils.findRequiredViewAsType(source, R.id.ge_phone_et, "field 'gePhoneEt'", TextView.class);
    target.emallEt = Utils.findRequiredViewAsType(source, R.id.emall_et, "field 'emallEt'", EditText.class);
    target.ttLeftIv = Utils.findRequiredViewAsType(source, R.id.tt_left_iv, "field 'ttLeftIv'", ImageView.class);
    target.ttRightTv = Utils.findRequiredViewAsType(source, R.id.tt_right_tv, "field 'ttRightTv'", TextView.class);
    target.ttRightIv = Utils.findRequiredViewAsType(source, R.id.tt_right_iv, "field 'ttRightIv'", ImageView.class);
    target.qyNameEt = Utils.findRequiredViewAsType(source, R.id.qy_name_et, "field 'qyNameEt'", EditText.class);
    target.qyCodeEt = Utils.findRequiredViewAsType(source, R.id.qy_code_et, "field 'qyCodeEt'", EditText.class);
    target.qyVsView = Utils.findRequiredViewAsType(source, R.id.qy_vs, "field 'qyVsView'", LinearLayout.class);
    target.zcAddEt = Utils.findRequiredViewAsType(source, R.id.zc_add_et, "field 'zcAddEt'", EditText.class);
    target.zcPhoneEt = Utils.findRequiredViewAsType(source, R.id.zc_phone_et, "field 'zcPhoneEt'", EditText.class);
    target.zcBankEt = Utils.findRequiredViewAsType(source, R.id.zc_bank_et, "field 'zcBankEt'", EditText.class);
    target.zcAccountEt = Utils.findRequiredViewAsType(source, R.id.zc_account_et, "field 'zcAccountEt'", EditText.class);
    target.qyMsgVsView = Utils.findRequiredViewAsType(source, R.id.qy_msg_vs, "field 'qyMsgVsView'", LinearLayout.class);
    target.addPeopleTv = Utils.findRequiredViewAsType(source, R.id.add_people_tv, "field 'addPeopleTv'", TextView.class);
    target.addDetailsTv = Utils.findRequiredViewAsType(source, R.id.add_details_tv, "field 'addDetailsTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.qySendNameEt = Utils.findRequiredViewAsType(source, R.id.qy_send_name_et, "field 'qySendNameEt'", EditText.class);
    target.qySendPhoneEt = Utils.findRequiredViewAsType(source, R.id.qy_send_phone_et, "field 'qySendPhoneEt'", EditText.class);
    target.qySendAddEt = Utils.findRequiredViewAsType(source, R.id.qy_send_add_et, "field 'qySendAddEt'", EditText.class);
    target.qySend = Utils.findRequiredViewAsType(source, R.id.qy_send, "field 'qySend'", LinearLayout.class);
    target.qyMsgFlagTv1 = Utils.findRequiredViewAsType(source, R.id.qy_msg_1_flag_tv, "field 'qyMsgFlagTv1'", TextView.class);
    target.qyMsgFlagTv2 = Utils.findRequiredViewAsType(source, R.id.qy_msg_2_flag_tv, "field 'qyMsgFlagTv2'", TextView.class);
    target.qyMsgFlagTv3 = Utils.findRequiredViewAsType(source, R.id.qy_msg_3_flag_tv, "field 'qyMsgFlagTv3'", TextView.class);
    target.qyMsgFlagTv4 = Utils.findRequiredViewAsType(source, R.id.qy_msg_4_flag_tv, "field 'qyMsgFlagTv4'", TextView.class);
    target.proveRl = Utils.findRequiredViewAsType(source, R.id.prove_rl, "field 'proveRl'", RelativeLayout.class);
    // The inner prove_inner_rl is clickable, while the enclosing proveRl bound just above has no
    // listener.
    target.proveInnerRl = Utils.castView(view = Utils.findRequiredView(source, R.id.prove_inner_rl, "field 'proveInnerRl' and method 'onClick'"), R.id.prove_inner_rl, "field 'proveInnerRl'", RelativeLayout.class);
    proveInnerRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cast requires ShapeableImageView; a plain ImageView under small_iv would make castView
    // throw.
    target.smallIv = Utils.castView(view = Utils.findRequiredView(source, R.id.small_iv, "field 'smallIv' and method 'onClick'"), R.id.small_iv, "field 'smallIv'", ShapeableImageView.class);
    smallIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.removeIv = Utils.castView(view = Utils.findRequiredView(source, R.id.remove_iv, "field 'removeIv' and method 'onClick'"), R.id.remove_iv, "field 'removeIv'", ImageView.class);
    removeIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last binding; remarkEt has no listener, so there is no stored click view for it.
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", EditText.class);
  }

  @Override
  public void unbind() {
    ApplyInvoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later unbind call is stopped by the guard above.
    this.target = null;

    // After this the activity no longer holds these views and must not touch any of the fields
    // nulled below.
    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.titleView = null;
    target.rb11 = null;
    target.rb12 = null;
    target.rb13 = null;
    target.rg1 = null;
    target.rb21 = null;
    target.rb22 = null;
    target.rg2 = null;
    target.submitTv = null;
    target.grNameLl = null;
    target.grPhoneLl = null;
    target.ttLl = null;
    target.emallLl = null;
    target.addressLl = null;
    target.geNameEt = null;
    target.gePhoneEt = null;
    target.emallEt = null;
    target.ttLeftIv = null;
    target.ttRightTv = null;
    target.ttRightIv = null;
    target.qyNameEt = null;
    target.qyCodeEt = null;
    target.qyVsView = null;
    target.zcAddEt = null;
    target.zcPhoneEt = null;
    target.zcBankEt = null;
    target.zcAccountEt = null;
    target.qyMsgVsView = null;
    target.addPeopleTv = null;
    target.addDetailsTv = null;
    target.priceTv = null;
    target.qySendNameEt = null;
    target.qySendPhoneEt = null;
    target.qySendAddEt = null;
    target.qySend = null;
    target.qyMsgFlagTv1 = null;
    target.qyMsgFlagTv2 = null;
    target.qyMsgFlagTv3 = null;
    target.qyMsgFlagTv4 = null;
    target.proveRl = null;
    target.proveInnerRl = null;
    target.smallIv = null;
    target.removeIv = null;
    target.remarkEt = null;

    // Listeners come off through the stored click views, since the matching target fields were
    // nulled above.
    ttBackIvClickView.setOnClickListener(null);
    ttBackIvClickView = null;
    submitTvClickView.setOnClickListener(null);
    submitTvClickView = null;
    addressLlClickView.setOnClickListener(null);
    addressLlClickView = null;
    proveInnerRlClickView.setOnClickListener(null);
    proveInnerRlClickView = null;
    smallIvClickView.setOnClickListener(null);
    smallIvClickView = null;
    removeIvClickView.setOnClickListener(null);
    removeIvClickView = null;
  }
}
