/*
 * Connects OrderDetailsActivity's annotated fields to views looked up in a source view and sends
 * the four clickable ids to target.onClick. Each click goes through a DebouncingOnClickListener.
 * The one-argument constructor uses the activity window's decor view as the source, so the layout
 * must already be set. The four clickable views are kept so unbind can detach their listeners.
 * unbind nulls every bound field and may run only once.
 */
package com.briravo.zjjy.my;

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

public class OrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and it also acts as the already-unbound marker.
     */
    private OrderDetailsActivity target;

    /**
     * Kept only so unbind can remove this view's click listener.
     */
    private View view7f080528;
    private View view7f0800af;
    private View view7f0800a9;
    private View view7f0800ac;

    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        // The decor view holds the whole content layout, so every required id must be somewhere in
        // it.
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Required lookup: a missing view fails here, and the description string names the field
        // and method in the error.
        view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
        // castView checks that the found view really is an ImageView before it is assigned.
        target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
        view7f080528 = view;
        // Taps are debounced, then forwarded to the activity's single onClick, which switches on
        // the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are found and cast in one call and are not kept for
        // unbind.
        target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.top_cl, "field 'titleView'", ConstraintLayout.class);
        target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
        target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'orderNumTv'", TextView.class);
        target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'orderTimeTv'", TextView.class);
        target.skuIv = Utils.findRequiredViewAsType(source, R.id.sku_iv, "field 'skuIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.oldPriceTv = Utils.findRequiredViewAsType(source, R.id.old_price_tv, "field 'oldPriceTv'", TextView.class);
        target.realPriceTv = Utils.findRequiredViewAsType(source, R.id.real_price_tv, "field 'realPriceTv'", TextView.class);
        // The three bottom buttons are TextViewZj, so the layout must use that widget for these
        // ids.
        view = Utils.findRequiredView(source, R.id.bottom_two_tv, "field 'bottomTwoTv' and method 'onClick'");
        target.bottomTwoTv = Utils.castView(view, R.id.bottom_two_tv, "field 'bottomTwoTv'", TextViewZj.class);
        view7f0800af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bottom_one_tv, "field 'bottomOneTv' and method 'onClick'");
        target.bottomOneTv = Utils.castView(view, R.id.bottom_one_tv, "field 'bottomOneTv'", TextViewZj.class);
        view7f0800a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.btTotalTv = Utils.findRequiredViewAsType(source, R.id.bt_total_tv, "field 'btTotalTv'", TextView.class);
        target.btDiscountTv = Utils.findRequiredViewAsType(source, R.id.bt_discount_tv, "field 'btDiscountTv'", TextView.class);
        target.btRealTv = Utils.findRequiredViewAsType(source, R.id.bt_real_tv, "field 'btRealTv'", TextView.class);
        target.btTimeTv = Utils.findRequiredViewAsType(source, R.id.bt_time_tv, "field 'btTimeTv'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.bottom_three_tv, "field 'bottomThreeTv' and method 'onClick'");
        target.bottomThreeTv = Utils.castView(view, R.id.bottom_three_tv, "field 'bottomThreeTv'", TextViewZj.class);
        view7f0800ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These two are the views initData hides when isjms is true.
        target.realPriceTtTv = Utils.findRequiredViewAsType(source, R.id.real_price_tt_tv, "field 'realPriceTtTv'", TextView.class);
        target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OrderDetailsActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding no longer holds the activity.
        this.target = null;

        // Every field assigned in the constructor is nulled so the activity drops its view
        // references.
        target.ttBackIv = null;
        target.ttTitleTv = null;
        target.titleView = null;
        target.stateTv = null;
        target.orderNumTv = null;
        target.orderTimeTv = null;
        target.skuIv = null;
        target.nameTv = null;
        target.oldPriceTv = null;
        target.realPriceTv = null;
        target.bottomTwoTv = null;
        target.bottomOneTv = null;
        target.btTotalTv = null;
        target.btDiscountTv = null;
        target.btRealTv = null;
        target.btTimeTv = null;
        target.rv = null;
        target.bottomThreeTv = null;
        target.realPriceTtTv = null;
        target.bottomLl = null;

        // Removing the listeners breaks the view-to-target link that the anonymous listeners hold.
        view7f080528.setOnClickListener(null);
        view7f080528 = null;
        view7f0800af.setOnClickListener(null);
        view7f0800af = null;
        view7f0800a9.setOnClickListener(null);
        view7f0800a9 = null;
        view7f0800ac.setOnClickListener(null);
        view7f0800ac = null;
    }
}
