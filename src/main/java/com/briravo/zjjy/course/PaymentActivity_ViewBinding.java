/*
 * Looks up the payment screen's views by id, stores them in the activity's fields, and routes
 * clicks on the back icon, the right-hand title icon and the submit text to the activity's
 * onClick(View); unbind reverses all of it. The constructor must run after the layout is set,
 * because each required lookup throws an exception naming the field when its id is absent. The
 * three clickable views are also kept here so that unbind can detach their listeners. unbind works
 * once and throws if called again.
 */
package com.briravo.zjjy.course;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class PaymentActivity_ViewBinding implements Unbinder {
    private PaymentActivity target;

    /**
     * Views with click listeners are kept apart from the activity's fields so unbind can still
     * clear their listeners after those fields are nulled.
     */
    private View view7f080528;

    private View view7f08052b;

    private View view7f080486;

    /**
     * Binds against the window's decor view, so the search covers the whole content hierarchy set
     * on the activity.
     */
    public PaymentActivity_ViewBinding(PaymentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
        target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
        view7f080528 = view;
        // ButterKnife's debouncing listener accepts one click and ignores further debounced clicks
        // until its posted re-enable runs on the main thread, so a fast double tap reaches onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tt_right_iv, "field 'ttRightIv' and method 'onClick'");
        target.ttRightIv = Utils.castView(view, R.id.tt_right_iv, "field 'ttRightIv'", ImageView.class);
        view7f08052b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titleView = Utils.findRequiredViewAsType(source, R.id.top_cl, "field 'titleView'", ConstraintLayout.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
        target.orderCodeTv = Utils.findRequiredViewAsType(source, R.id.order_code_tv, "field 'orderCodeTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.wechatCb = Utils.findRequiredViewAsType(source, R.id.wechat_cb, "field 'wechatCb'", CheckBox.class);
        target.alipayCb = Utils.findRequiredViewAsType(source, R.id.alipay_cb, "field 'alipayCb'", CheckBox.class);
        target.realPriceTv = Utils.findRequiredViewAsType(source, R.id.real_price_tv, "field 'realPriceTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onClick'");
        target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
        view7f080486 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PaymentActivity target = this.target;
        // Clearing target first makes a second unbind throw here, rather than null the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ttBackIv = null;
        target.ttTitleTv = null;
        target.ttRightIv = null;
        target.titleView = null;
        target.phoneTv = null;
        target.orderCodeTv = null;
        target.nameTv = null;
        target.wechatCb = null;
        target.alipayCb = null;
        target.realPriceTv = null;
        target.submitTv = null;

        // Detaching the listeners drops the anonymous classes' references to the activity.
        view7f080528.setOnClickListener(null);
        view7f080528 = null;
        view7f08052b.setOnClickListener(null);
        view7f08052b = null;
        view7f080486.setOnClickListener(null);
        view7f080486 = null;
    }
}
