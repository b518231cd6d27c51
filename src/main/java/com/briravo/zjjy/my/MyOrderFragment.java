/*
 * Shows one list of orders, picked by the "type" argument, in a RecyclerView with pull-to-refresh
 * and load-more paging. Requests go through the presenter as API 33 and return in onResponse,
 * where pageNum decides whether the result replaces the list or is appended; failed pages roll
 * pageNum back. Item buttons open the details, logistics or payment screens, or request API 110
 * for an agreement link that CommonUtils opens. A local "bc_update_order" broadcast reloads from
 * page 1; the receiver is registered in initView and unregistered in onDestroy.
 */
package com.briravo.zjjy.my;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseFragment;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.base.utils.CommonUtils;
import com.briravo.zjjy.course.PaymentActivity;
import com.briravo.zjjy.course.bean.PayNeedBean;
import com.briravo.zjjy.home.bean.MainBean;
import com.briravo.zjjy.my.adapter.MyOrderAdapter;
import com.briravo.zjjy.my.bean.OrderListBean;
import com.briravo.zjjy.my.bean.SendOrderVOListDTO;
import com.briravo.zjjy.my.model.MyModel;

/**
 * 我的订单
 */
public class MyOrderFragment extends BaseFragment<NetPresenter, MyModel> {

    private static final String ARG_PARAM1 = "type";

    /**
     * Read from the arguments in initView; the parent activity passes 1 or 2.
     */
    private int mType;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout refreshView;
    @BindView(R.id.rv)
    RecyclerView rv;

    private MyOrderAdapter adapter;
    /**
     * Page sent with each request; 1 is a fresh load whose result replaces the list, and higher
     * values are load-more pages that are appended.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * Stores the type in the arguments bundle, which Android restores if the fragment is
     * re-created.
     */
    public static MyOrderFragment newInstance(int param1) {
        MyOrderFragment fragment = new MyOrderFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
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
    protected void initView() {
        if (getArguments() != null) {
            mType = getArguments().getInt(ARG_PARAM1);
        }
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MyOrderAdapter(getContext(), mType);
        rv.setAdapter(adapter);

        // The first load sends status 3 for type 1 and status 1 for any other type, with page 1
        // and size 10.
        if (mType == 1) {
            mPresenter.getData(33, 3, pageNum, pageSize);
        } else {
            mPresenter.getData(33, 1, pageNum, pageSize);
        }

        // 注册广播
        IntentFilter filter = new IntentFilter("bc_update_order");
        // Lets other screens trigger a reload; the matching unregister is in onDestroy.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, filter);
    }

    @Override
    protected void initListener() {
        // Refresh restarts at page 1, so the response replaces the list instead of appending to
        // it.
        refreshView.setOnRefreshListener(() -> {
            pageNum = 1;
            getNetData();
        });

        // The page is advanced before the request; finishFailedLoad steps it back if that page
        // fails.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNum++;
            getNetData();
        });

        // Only these child view ids are reported to the child click listener below.
        adapter.addChildClickViewIds(R.id.logistics_tv, R.id.details_tv, R.id.pay_tv, R.id.xieyi_tv);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            OrderListBean.DataDTO.DataDTO1 d = (OrderListBean.DataDTO.DataDTO1) adapter1.getData().get(position);
            switch (view.getId()) {
                case R.id.details_tv:// 详情
                    OrderDetailsActivity.actionStart(getContext(), d.getId());
                    break;
                case R.id.logistics_tv:// 物流
                    // Exactly one shipment opens its details directly; a null list or any other
                    // size goes to the logistics list with the whole list.
                    if (d.getSendOrderVOList() != null && d.getSendOrderVOList().size() == 1) {
                        SendOrderVOListDTO s = (SendOrderVOListDTO) d.getSendOrderVOList().get(0);
                        LogisticsDetailsActivity.actionStart(getContext(), s);
                    } else {
                        LogisticsActivity.actionStart(getContext(), d.getSendOrderVOList());
                    }
                    break;
                case R.id.pay_tv:// 去支付
                    // Payment uses the first order line: its product id, name, end time, icon and
                    // url, plus the order's id, arrears, phone and creation time. An order with no
                    // lines does nothing on tap.
                    if (d.getOrderDetailList() != null && d.getOrderDetailList().size() > 0) {
                        String productName = d.getOrderDetailList().get(0).getProductName();
                        PayNeedBean.BKMsgData data = new PayNeedBean.BKMsgData(d.getOrderDetailList().get(0).getProductId(),
                                productName, d.getOrderDetailList().get(0).getEndTime(), d.getOrderDetailList().get(0).getIcon(),
                                d.getOrderDetailList().get(0).getUrl());
                        PayNeedBean needBean = new PayNeedBean(d.getId(), d.getArrears(), d.getPhone(), d.getCreateTime(), data);
                        PaymentActivity.actionStart(getContext(), needBean);
                    }
                    break;
                case R.id.xieyi_tv:// 学习协议
                    if (d.getOrderDetailList() != null && d.getOrderDetailList().size() > 0) {
                        // Asks for the agreement link of the order's first product; the link
                        // arrives in onResponse under case 110.
                        mPresenter.getData(110, d.getOrderDetailList().get(0).getProductId(),
                                d.getId());
                    }
                    break;
            }
        });

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            OrderListBean.DataDTO.DataDTO1 d = (OrderListBean.DataDTO.DataDTO1) adapter1.getData().get(position);
            OrderDetailsActivity.actionStart(getContext(), d.getId());
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_order;
    }


    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 33:
                OrderListBean bean = (OrderListBean) t[0];
                if (bean.getCode().equals("200")) {
                    // Page 1 stops any refresh spinner and replaces the data; an empty first page
                    // also shows the empty view.
                    if (pageNum == 1) {
                        if (refreshView.isRefreshing()) {
                            refreshView.setRefreshing(false);
                        }
                        if (bean.getData().getData().size() > 0) {
                            adapter.setNewInstance(bean.getData().getData());
                        } else {
                            adapter.setNewInstance(bean.getData().getData());
                            adapter.setEmptyView(R.layout.view_empty);
                        }
                    } else {
                        // On later pages an empty result ends load-more; otherwise the items are
                        // appended, for example page 2 adding up to 10 orders after the first 10.
                        if (bean.getData().getData().size() == 0) {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            adapter.getLoadMoreModule().loadMoreComplete();
                            adapter.addData(bean.getData().getData());
                        }
                    }
                } else {
                    // A non-"200" code is treated like a failed load: the spinner stops, a
                    // load-more page is rolled back, and the empty view is set.
                    finishFailedLoad();
                    adapter.setEmptyView(R.layout.view_empty);
                }
                break;
            case 110:
                MainBean mBean = (MainBean) t[0];
                if (mBean.getCode().equals("200")) {
                    // For API 110 the data field carries the link as a String.
                    String url = (String) mBean.getData();
                    CommonUtils.getInstance().jumpXieYi(getContext(),url);
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        if (whichApi == 33) {
            finishFailedLoad();
        }
        // The empty view is set on an error from any API, including 110.
        adapter.setEmptyView(R.layout.view_empty);
    }

    /**
     * Unlike initView, only types 1 and 2 send a request here, so any other type does nothing on
     * refresh, load-more or broadcast.
     */
    private void getNetData() {
        if (mType == 1) {
            mPresenter.getData(33, 3, pageNum, pageSize);
        } else if (mType == 2) {
            mPresenter.getData(33, 1, pageNum, pageSize);
        }
    }

    /**
     * Only load-more failures roll back. For example, if page 3 fails, pageNum returns to 2, so
     * the next load-more asks for page 3 again.
     */
    private void finishFailedLoad() {
        if (refreshView.isRefreshing()) {
            refreshView.setRefreshing(false);
        }
        if (pageNum > 1) {
            pageNum--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Resets to page 1 so the reloaded orders replace the current list.
            if (action.equals("bc_update_order")) {
                // 刷新订单页
                pageNum = 1;
                getNetData();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
    }
}
