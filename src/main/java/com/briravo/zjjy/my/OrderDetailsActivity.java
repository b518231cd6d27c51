/*
 * Shows one order's details, identified by the "orderId" extra, and lets the user view its
 * logistics, open an agreement and upload a signature. initData requests api 34 for the order and,
 * unless AppUtils reports isjms, api 108; every reply comes back through onResponse, keyed by the
 * api number. detailsBean is stored from the api 34 reply and read by the click handlers, which do
 * nothing until it is set. The signature path is a chain of calls: tapping bottomThreeTv shows
 * QianMingPop, closing it requests api 21, and that reply starts the upload of the local image.
 * The uploaded url is then sent with api 109.
 */
package com.briravo.zjjy.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.base.utils.CommonUtils;
import com.briravo.zjjy.base.utils.OssUtils;
import com.briravo.zjjy.course.view.QianMingPop;
import com.briravo.zjjy.home.bean.MainBean;
import com.briravo.zjjy.my.adapter.MyOrderPayAdapter;
import com.briravo.zjjy.my.bean.OrderDetailsBean;
import com.briravo.zjjy.my.bean.OssBean;
import com.briravo.zjjy.my.model.MyModel;
import com.torvaro.comment.define.Constants;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.FileOperationUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.widget.TextViewZj;

public class OrderDetailsActivity extends BaseActivity<NetPresenter, MyModel> {

    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.top_cl)
    ConstraintLayout titleView;
    @BindView(R.id.state_tv)
    TextView stateTv;
    @BindView(R.id.order_num_tv)
    TextView orderNumTv;
    @BindView(R.id.order_time_tv)
    TextView orderTimeTv;
    @BindView(R.id.sku_iv)
    ImageView skuIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.old_price_tv)
    TextView oldPriceTv;
    @BindView(R.id.real_price_tv)
    TextView realPriceTv;
    @BindView(R.id.bottom_two_tv)
    TextViewZj bottomTwoTv;
    @BindView(R.id.bottom_one_tv)
    TextViewZj bottomOneTv;
    @BindView(R.id.bt_total_tv)
    TextView btTotalTv;
    @BindView(R.id.bt_discount_tv)
    TextView btDiscountTv;
    @BindView(R.id.bt_real_tv)
    TextView btRealTv;
    @BindView(R.id.bt_time_tv)
    TextView btTimeTv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.bottom_three_tv)
    TextViewZj bottomThreeTv;
    @BindView(R.id.real_price_tt_tv)
    TextView realPriceTtTv;
    @BindView(R.id.bottom_ll)
    LinearLayout bottomLl;
    /**
     * Read once in initData and passed to apis 34, 108, 109 and 110.
     */
    private String mOrderId;
    /**
     * Null until the api 34 reply arrives; it is assigned before the response code is checked.
     */
    private OrderDetailsBean detailsBean;
    private MyOrderPayAdapter adapter;
    /**
     * Created in initData; initListener dereferences it, so it must exist before that call.
     */
    private QianMingPop qianMingPop;

    private String xyUrl;
    private String xyName;
    private boolean isQianMing = false;
    /**
     * Cached result of AppUtils.isjms; when true the price row and bottom bar are hidden and api
     * 108 is never requested.
     */
    private boolean isjms = false;

    /**
     * The extra key must match the one initData reads back.
     */
    public static void actionStart(Context context, String orderId) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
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
    protected int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("订单详情");
        adapter = new MyOrderPayAdapter(this);
        rv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Falls back to an empty id only when there is no intent; a missing extra still gives
        // null.
        mOrderId = getIntent() != null ? getIntent().getStringExtra("orderId") : "";
        mPresenter.getData(34, mOrderId);
        qianMingPop = new QianMingPop(this);
        isjms = AppUtils.getInstance().isjms(this);
        if (isjms) {
            realPriceTtTv.setVisibility(View.GONE);
            realPriceTv.setVisibility(View.GONE);
            bottomLl.setVisibility(View.GONE);
        } else {
            mPresenter.getData(108, mOrderId);
        }

    }

    @Override
    protected void initListener() {
        // Once the signature pop closes, fetch upload credentials (api 21) for the signature image
        qianMingPop.setOnDismissListener(() -> mPresenter.getData(21));
    }

    @Override
    public void onResponse(int whichApi, Object[] params) {
        switch (whichApi) {
            case 34:
                // Stored before the code check, so the click guards see a non-null bean even when
                // the code is not "200".
                detailsBean = (OrderDetailsBean) params[0];
                if (detailsBean.getCode().equals("200")) {
                    dealView(detailsBean.getData());
                    // When the list is null the adapter keeps whatever it already held.
                    if (detailsBean.getData().getPayDetailList() != null) {
                        adapter.setNewInstance(detailsBean.getData().getPayDetailList());
                    }
                }

                break;
            case 108:
                MainBean bean = (MainBean) params[0];
                if (bean.getCode().equals("200")) {
                    // getData() is an Object compared with Boolean.TRUE, so only a boolean true
                    // shows the button; a string "true" hides it.
                    if (bean.getData().equals(true)) {
                        bottomThreeTv.setVisibility(View.VISIBLE);
                    } else {
                        bottomThreeTv.setVisibility(View.GONE);
                    }
                }
                break;
            case 110:
                bean = (MainBean) params[0];
                if (bean.getCode().equals("200")) {
                    // The api 110 data is cast to String and handed to jumpXieYi.
                    CommonUtils.getInstance().jumpXieYi(this,(String) bean.getData());
                }
                break;
            case 21:
                OssBean ossBean = (OssBean) params[0];
                if (ossBean.getCode().equals("200")) {
                    // OssUtils must be initialised with the returned data before upload is called.
                    OssUtils.getInstance().init(ossBean.getData());
                    OssUtils.getInstance().upload(new OssUtils.UploadResult() {
                        @Override
                        public void Success(String url) {
                            mPresenter.getData(109, mOrderId, url);
                            // The local image is deleted only on success, so after Fail it is
                            // still on disk and a second submit can upload it again.
                            FileOperationUtils.deleteFile(getQmLocalPath());
                        }

                        @Override
                        public void Fail() {
                            showLongToast("请重新点击提交");
                        }
                    }, getQmLocalPath(), System.currentTimeMillis() + "/" + (int) (Math.random() * 1000000) + ".png");
                }
                break;
            case 109:
                bean = (MainBean) params[0];
                if (bean.getCode().equals("200")) {
                    showLongToast("签名上传成功");
                    isQianMing = true;
                    // Hiding the button after a successful upload stops the same order from being
                    // signed twice from this screen.
                    bottomThreeTv.setVisibility(View.GONE);
                } else {
                    showLongToast("签名上传失败");
                }
                break;
        }
    }

    /**
     * The file name is fixed, so every signature overwrites the previous local image.
     */
    private String getQmLocalPath() {
        return Constants.QM_FILEPATH + "/" + "qm.png";
    }

    @Override
    public void onError(int whichApi, String msg) {

    }

    /**
     * ButterKnife routes all four ids here through the binding class.
     */
    @OnClick({R.id.tt_back_iv, R.id.bottom_two_tv, R.id.bottom_one_tv, R.id.bottom_three_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.bottom_two_tv:
                //Api 110 获取合同url
                if (detailsBean != null && detailsBean.getData() != null
                        && detailsBean.getData().getList() != null && detailsBean.getData().getList().size() > 0) {
                    // Only the first list item's productId is sent, together with the order id.
                    mPresenter.getData(110, detailsBean.getData().getList().get(0).getProductId(), mOrderId);
                }
                break;
            case R.id.bottom_one_tv:
                if (detailsBean != null && detailsBean.getData() != null) {
                    // A null list or any size other than one opens the list screen; exactly one
                    // entry opens its detail directly. For example, 3 entries open
                    // LogisticsActivity, and 1 entry opens LogisticsDetailsActivity.
                    if (detailsBean.getData().getSendOrderVOList() == null || (detailsBean.getData().getSendOrderVOList() != null && detailsBean.getData().getSendOrderVOList().size() != 1)) {
                        LogisticsActivity.actionStart(this, detailsBean.getData().getSendOrderVOList());
                    } else {
                        LogisticsDetailsActivity.actionStart(this, detailsBean.getData().getSendOrderVOList().get(0));
                    }
                }

                break;
            case R.id.bottom_three_tv:
                qianMingPop.show(bottomThreeTv);
                break;
        }
    }

    private void dealView(final OrderDetailsBean.DataDTO data) {
        // detailsBean.getData() is the same object as data here; the logistics button is shown
        // only when there is at least one entry.
        bottomOneTv.setVisibility((detailsBean.getData().getSendOrderVOList() != null && detailsBean.getData().getSendOrderVOList().size() > 0) ? View.VISIBLE : View.GONE);
        orderNumTv.setText("订单编号：" + data.getId());
        orderTimeTv.setText("订单时间：" + data.getCreateTime());
        oldPriceTv.setText("原价￥" + data.getOldMoney());
        btTotalTv.setText("￥" + data.getOrderMoney());
        btDiscountTv.setText("￥" + data.getDiscountedPrice());
        // realPriceTv shows orderMoney, the same value as btTotalTv.
        realPriceTv.setText("￥" + data.getOrderMoney());
        // Nulls become "" so the equals calls below cannot throw.
        String state = data.getState() != null ? data.getState() : "";
        String orderStatus = data.getOrderStatus() != null ? data.getOrderStatus() : "";
        // State "1" takes priority, then orderStatus "3" or "4" counts as finished, and anything
        // else counts as unpaid. For example, state "0" with orderStatus "4" shows the finished
        // text, while state "1" with orderStatus "3" shows the expired text.
        stateTv.setText(state.equals("1") ? "已失效" : (orderStatus.equals("3") || orderStatus.equals("4")) ? "已完成" : "待付款");
        // Only the first item is shown; bg_zw_item is the placeholder while the icon loads.
        if (data.getList() != null && data.getList().size() > 0) {
            xyUrl = data.getList().get(0).getUrl();
            xyName = data.getList().get(0).getTemplateName();
            nameTv.setText(data.getList().get(0).getProductName());
            GlideEngine.getInstance().loadImage(this, data.getList().get(0).getIcon(), R.drawable.bg_zw_item, skuIv);
        }
        btRealTv.setText("￥" + data.getPayMoney());
        btTimeTv.setText(data.getPayTime());
    }
}
