/*
 * Shows one page of the user's coupons, selected by the int type given to newInstance. initData
 * reads that type, creates the list adapter with it and asks the presenter for request 38 with the
 * type. onResponse takes the first result as a CouponMyListBean and either fills the list or shows
 * an empty layout.
 */
package com.briravo.zjjy.my;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseFragment;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.my.adapter.MyCouponAdapter;
import com.briravo.zjjy.my.bean.CouponMyListBean;
import com.briravo.zjjy.my.model.MyModel;

/**
 * 优惠券Fragment
 */
public class MyCouponFragment extends BaseFragment<NetPresenter, MyModel> {

    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.rv)
    RecyclerView rv;
    private int mType;
    private MyCouponAdapter adapter;

    /**
     * The type goes into the arguments Bundle rather than a field, so it is available again when
     * the fragment is recreated.
     */
    public static MyCouponFragment newInstance(int param1) {
        MyCouponFragment fragment = new MyCouponFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_coupon;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected MyModel initModel() {
        return new MyModel();
    }

    @Override
    protected void initData() {
        // With no arguments mType stays 0, and that value is passed to both the adapter and the
        // request.
        if (getArguments() != null) {
            mType = getArguments().getInt(ARG_PARAM1);
        }
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MyCouponAdapter(getContext(), mType);
        rv.setAdapter(adapter);
        // The id 38 passed here is the one onResponse checks before casting the result.
        mPresenter.getData(38, mType);
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        if (whichApi == 38) {
            CouponMyListBean coupon = (CouponMyListBean) t[0];
            // Only code "200" changes the list; any other code leaves it as it was.
            if (coupon.getCode().equals("200")) {
                // Null or empty data shows the view_empty layout instead of replacing the list.
                if (coupon.getData() != null && coupon.getData().size() > 0) {
                    adapter.setNewInstance(coupon.getData());
                } else {
                    adapter.setEmptyView(R.layout.view_empty);
                }
            }
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }
}
