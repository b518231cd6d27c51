/*
 * ButterKnife binding for OrderConfirmActivity's order form. The constructor finds every required
 * view by id and stores it in the activity's fields. It routes clicks on ten of those views
 * through DebouncingOnClickListener to a single onClick(View), and keeps each clicked view so that
 * unbind can detach its listener. unbind must run once; afterwards the activity holds no view
 * references and the ten views hold no listeners, and a second call throws. The layout must
 * contain every id bound here, or binding fails at the first missing one.
 */
package com.briravo.zjjy.course;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.torvaro.comment.widget.TextViewZj;
import com.briravo.zjjy.R;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private OrderConfirmActivity target;

  /**
   * These ten fields hold the views that get click listeners, only so that unbind can clear those
   * listeners; the other views need no such handle.
   */
  private View submitTvView;
  private View ttBackIvView;
  private View ttRightIvView;
  private View addressRlView;
  private View couponRlView;
  private View couponMoreIvView;
  private View xlccEtView;
  private View address3EtView;
  private View qmTvView;
  private View qmClearIvView;

  /**
   * Binds against the window's decor view, so it must be called after the activity has set its
   * content view; before that, the lookups find nothing and throw.
   */
  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    // For clickable views the untyped view is fetched first, checked against the field type by
    // castView, and also kept in submitTvView so that its listener can be cleared later.
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onClick'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    submitTvView = view;
    // DebouncingOnClickListener drops any tap that arrives before the main thread has run the
    // re-enable it posts after a click, which keeps a quick double tap on submit from reaching
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click listener in this binding calls the same onClick with the tapped view, so the
        // activity must tell submit, back, the right icon and the rest apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    ttBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ttTitleTv has no listener, so it is bound with a single typed lookup.
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tt_right_iv, "field 'ttRightIv' and method 'onClick'");
    target.ttRightIv = Utils.castView(view, R.id.tt_right_iv, "field 'ttRightIv'", ImageView.class);
    ttRightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field is titleView but the id is top_cl; lookups go by id, so renaming either side means
    // checking the other.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.top_cl, "field 'titleView'", ConstraintLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_rl, "field 'addressRl' and method 'onClick'");
    target.addressRl = Utils.castView(view, R.id.address_rl, "field 'addressRl'", RelativeLayout.class);
    addressRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.goodsIv = Utils.findRequiredViewAsType(source, R.id.goods_iv, "field 'goodsIv'", ShapeableImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'goodsNameTv'", TextView.class);
    target.twoPriceTv = Utils.findRequiredViewAsType(source, R.id.two_price_tv, "field 'twoPriceTv'", TextView.class);
    target.twoTimeTv = Utils.findRequiredViewAsType(source, R.id.two_time_tv, "field 'twoTimeTv'", TextView.class);
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coupon_rl, "field 'couponRl' and method 'onClick'");
    target.couponRl = Utils.castView(view, R.id.coupon_rl, "field 'couponRl'", RelativeLayout.class);
    couponRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_more_iv, "field 'couponMoreIv' and method 'onClick'");
    target.couponMoreIv = Utils.castView(view, R.id.coupon_more_iv, "field 'couponMoreIv'", ImageView.class);
    couponMoreIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // objTypeTv, timeHourTv and timeSecTv are cast to TextViewZj, so the layout must use that
    // widget for these ids.
    target.objTypeTv = Utils.findRequiredViewAsType(source, R.id.obj_type_tv, "field 'objTypeTv'", TextViewZj.class);
    target.objNameTv = Utils.findRequiredViewAsType(source, R.id.obj_name_tv, "field 'objNameTv'", TextView.class);
    target.couponPriceTv = Utils.findRequiredViewAsType(source, R.id.coupon_price_tv, "field 'couponPriceTv'", TextView.class);
    target.needTitleTv = Utils.findRequiredViewAsType(source, R.id.need_title_tv, "field 'needTitleTv'", TextView.class);
    target.needPriceTv = Utils.findRequiredViewAsType(source, R.id.need_price_tv, "field 'needPriceTv'", TextView.class);
    target.realPriceTv = Utils.findRequiredViewAsType(source, R.id.real_price_tv, "field 'realPriceTv'", TextView.class);
    target.timeHourTv = Utils.findRequiredViewAsType(source, R.id.time_hour_tv, "field 'timeHourTv'", TextViewZj.class);
    target.timeSecTv = Utils.findRequiredViewAsType(source, R.id.time_sec_tv, "field 'timeSecTv'", TextViewZj.class);
    target.agreeCb = Utils.findRequiredViewAsType(source, R.id.agree_cb, "field 'agreeCb'", CheckBox.class);
    target.agreementTv = Utils.findRequiredViewAsType(source, R.id.agreement_tv, "field 'agreementTv'", TextView.class);
    target.freePriceTv = Utils.findRequiredViewAsType(source, R.id.free_price_tv, "field 'freePriceTv'", TextView.class);
    target.addressTipsTv = Utils.findRequiredViewAsType(source, R.id.address_tips_tv, "field 'addressTipsTv'", TextView.class);
    target.peopleNameEt = Utils.findRequiredViewAsType(source, R.id.people_name_et, "field 'peopleNameEt'", EditText.class);
    target.peopleIdEt = Utils.findRequiredViewAsType(source, R.id.people_id_et, "field 'peopleIdEt'", EditText.class);
    target.gzgwEt = Utils.findRequiredViewAsType(source, R.id.gzgw_et, "field 'gzgwEt'", EditText.class);
    target.gzdwEt = Utils.findRequiredViewAsType(source, R.id.gzdw_et, "field 'gzdwEt'", EditText.class);
    // xlcc_et is an EditText, yet its taps also go to onClick, as do those of address3_et below.
    view = Utils.findRequiredView(source, R.id.xlcc_et, "field 'xlccEt' and method 'onClick'");
    target.xlccEt = Utils.castView(view, R.id.xlcc_et, "field 'xlccEt'", EditText.class);
    xlccEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rb1_1 and rb1_2 are bound as rb11 and rb12, with sex_rg as their group; no listener is set
    // on them here.
    target.rb11 = Utils.findRequiredViewAsType(source, R.id.rb1_1, "field 'rb11'", RadioButton.class);
    target.rb12 = Utils.findRequiredViewAsType(source, R.id.rb1_2, "field 'rb12'", RadioButton.class);
    target.sexRg = Utils.findRequiredViewAsType(source, R.id.sex_rg, "field 'sexRg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.address3_et, "field 'address3Et' and method 'onClick'");
    target.address3Et = Utils.castView(view, R.id.address3_et, "field 'address3Et'", EditText.class);
    address3EtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The qm views are bound like the rest: qm_tv and qm_clear_iv report taps to onClick, while
    // qm_iv, qm_back_rl and qm_ll are plain fields.
    target.qmIv = Utils.findRequiredViewAsType(source, R.id.qm_iv, "field 'qmIv'", ShapeableImageView.class);
    target.qmBackRl = Utils.findRequiredViewAsType(source, R.id.qm_back_rl, "field 'qmBackRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.qm_tv, "field 'qmTv' and method 'onClick'");
    target.qmTv = Utils.castView(view, R.id.qm_tv, "field 'qmTv'", TextView.class);
    qmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qm_clear_iv, "field 'qmClearIv' and method 'onClick'");
    target.qmClearIv = Utils.castView(view, R.id.qm_clear_iv, "field 'qmClearIv'", ImageView.class);
    qmClearIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.qmLl = Utils.findRequiredViewAsType(source, R.id.qm_ll, "field 'qmLl'", LinearLayout.class);
    // bottom_ll is the last lookup. A missing id anywhere earlier stops binding with an exception
    // before this point, and the fields set so far stay in place.
    target.bottom_ll = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottom_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Read into a local before nulling, so the rest of the method can still clear the activity's
    // fields.
    OrderConfirmActivity target = this.target;
    // Thrown on a second unbind, since the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so after unbind the activity keeps no
    // references into the destroyed view tree; a field added to the constructor needs a matching
    // line here.
    target.submitTv = null;
    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.ttRightIv = null;
    target.titleView = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.addressTv = null;
    target.addressRl = null;
    target.goodsIv = null;
    target.goodsNameTv = null;
    target.twoPriceTv = null;
    target.twoTimeTv = null;
    target.totalPriceTv = null;
    target.couponRl = null;
    target.couponMoreIv = null;
    target.objTypeTv = null;
    target.objNameTv = null;
    target.couponPriceTv = null;
    target.needTitleTv = null;
    target.needPriceTv = null;
    target.realPriceTv = null;
    target.timeHourTv = null;
    target.timeSecTv = null;
    target.agreeCb = null;
    target.agreementTv = null;
    target.freePriceTv = null;
    target.addressTipsTv = null;
    target.peopleNameEt = null;
    target.peopleIdEt = null;
    target.gzgwEt = null;
    target.gzdwEt = null;
    target.xlccEt = null;
    target.rb11 = null;
    target.rb12 = null;
    target.sexRg = null;
    target.address3Et = null;
    target.qmIv = null;
    target.qmBackRl = null;
    target.qmTv = null;
    target.qmClearIv = null;
    target.qmLl = null;
    target.bottom_ll = null;

    // Listeners are cleared on the kept views because each listener holds the activity; the view
    // fields are then nulled so that this binding holds no views either.
    submitTvView.setOnClickListener(null);
    submitTvView = null;
    ttBackIvView.setOnClickListener(null);
    ttBackIvView = null;
    ttRightIvView.setOnClickListener(null);
    ttRightIvView = null;
    addressRlView.setOnClickListener(null);
    addressRlView = null;
    couponRlView.setOnClickListener(null);
    couponRlView = null;
    couponMoreIvView.setOnClickListener(null);
    couponMoreIvView = null;
    xlccEtView.setOnClickListener(null);
    xlccEtView = null;
    address3EtView.setOnClickListener(null);
    address3EtView = null;
    qmTvView.setOnClickListener(null);
    qmTvView = null;
    qmClearIvView.setOnClickListener(null);
    qmClearIvView = null;
  }
}
