/*
 * Shows a list of coupons in a full-width popup that slides up from the bottom of an activity. The
 * constructor builds the view once. Each show call gives the list a new adapter with the passed
 * coupons and opens the popup at the bottom. Opening sets the host window alpha to 0.5, and
 * closing through dismiss sets it back to 1.
 */
package com.briravo.zjjy.course.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briravo.zjjy.R;
import com.briravo.zjjy.my.adapter.MyCouponAdapter;
import com.briravo.zjjy.my.bean.CouponMyListBean;

import java.util.List;

public class CouponPop extends PopupWindow {

    private Activity mContext;
    private RecyclerView rv;

    public CouponPop(Activity mContext) {
        super(mContext);
        this.mContext = mContext;
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_coupon, null);
        rv = popView.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        popView.findViewById(R.id.close_iv).setOnClickListener(v -> dismiss());
        setContentView(popView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.pop_from_bottom);
        setBackgroundDrawable(new ColorDrawable(0x7f));

    }

    public void show(View view, List<CouponMyListBean.DataDTO> couponList) {
        MyCouponAdapter adapter = new MyCouponAdapter(mContext, 1);
        rv.setAdapter(adapter);
        adapter.setNewInstance(couponList);

        // Outside touch and focus are set on every show, not in the constructor. Focus also lets
        // the back key close the popup, which runs the overridden dismiss.
        setOutsideTouchable(true);
        setFocusable(true);

        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        bgAlpha(0.5f);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        bgAlpha(1f);
    }

    /**
     * Changes the alpha of the host activity's whole window, not of the popup, so the activity
     * behind looks dimmed. The value 1 makes it fully opaque again.
     */
    private void bgAlpha(float f) {
        WindowManager.LayoutParams attributes = mContext.getWindow().getAttributes();
        attributes.alpha = f;
        mContext.getWindow().setAttributes(attributes);
    }
}
