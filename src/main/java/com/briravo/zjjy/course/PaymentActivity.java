/*
 * Shows an order passed in by actionStart, lets the user pick WeChat or Alipay, and on submit asks
 * the presenter for payment data, which comes back through onResponse and is handed to the WeChat
 * SDK by payByWechat. The screen's state is the order in re_data, read from the intent in
 * initView, and the WeChat API object built in initData. The receiver registered in initData
 * closes the loop when a payment succeeds and is unregistered in onDestroy. Alipay can be ticked
 * in the UI, but submit refuses it.
 */
package com.briravo.zjjy.course;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.base.utils.CommonUtils;
import com.briravo.zjjy.course.bean.PayNeedBean;
import com.briravo.zjjy.course.model.CourseModel;
import com.briravo.zjjy.home.bean.MainBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torvaro.comment.define.Constants;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.StatusBarUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pays an order from the PayNeedBean it was started with. Request 55 asks the server for the
 * payment of the order's amount; for WeChat its data (appid, partnerid, prepayid, package,
 * noncestr, timestamp, sign) goes to the WeChat SDK, whose result WXPayEntryActivity turns into
 * the "pay_success" broadcast, which opens the payment result.
 */
public class PaymentActivity extends BaseActivity<NetPresenter, CourseModel> {

    /**
     * payType of request 55 for WeChat; it also comes back as the second value of onResponse.
     */
    private static final int PAY_WECHAT = 1;

    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.tt_right_iv)
    ImageView ttRightIv;
    @BindView(R.id.top_cl)
    ConstraintLayout titleView;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.order_code_tv)
    TextView orderCodeTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.wechat_cb)
    CheckBox wechatCb;
    @BindView(R.id.alipay_cb)
    CheckBox alipayCb;
    @BindView(R.id.real_price_tv)
    TextView realPriceTv;
    @BindView(R.id.submit_tv)
    TextView submitTv;

    /**
     * The order being paid; it stays null when the activity starts without the "data" extra, and
     * then initView fills no fields and submit does nothing.
     */
    private PayNeedBean re_data;
    /**
     * Created and registered with Constants.WX_APP_ID in initData; payByWechat uses it to check
     * for the WeChat app and to send the request.
     */
    private IWXAPI iwxapi;

    /**
     * The order travels as a Parcelable extra under the key "data", the same key initView reads
     * back, so both sides must keep that key in step.
     */
    public static void actionStart(Context context, PayNeedBean data) {
        Intent intent = new Intent(context, PaymentActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected CourseModel initModel() {
        return new CourseModel();
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("支付订单");
        ttRightIv.setImageResource(R.drawable.ic_kf_order);
        if (getIntent() != null) {
            // getParcelableExtra returns null when the extra is absent, which leaves re_data null
            // and skips the block below.
            re_data = getIntent().getParcelableExtra("data");
        }
        if (re_data != null) {
            phoneTv.setText(re_data.getPhone());
            orderCodeTv.setText(re_data.getOrderId());
            // The name sits one level deeper and is guarded on its own, so an order without
            // getBkMsgData still shows its phone, id and price.
            if (re_data.getBkMsgData() != null) {
                nameTv.setText(re_data.getBkMsgData().getName());
            }
            // The price is shown as text after the currency sign, so a price of 99.00 reads
            // ￥99.00.
            realPriceTv.setText("￥" + re_data.getPrice());
        }
        // WeChat starts selected, so a user who taps submit straight away pays by WeChat.
        wechatCb.setChecked(true);
    }

    @Override
    protected void initData() {
        iwxapi = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID);
        iwxapi.registerApp(Constants.WX_APP_ID);
        // Registered with LocalBroadcastManager, so only broadcasts sent in-process through that
        // manager with the action "pay_success" reach the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("pay_success"));
    }

    @Override
    protected void initListener() {
        // The two boxes act as one choice: checking one clears the other.
        wechatCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                alipayCb.setChecked(false);
            }
        });
        alipayCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                wechatCb.setChecked(false);
            }
        });
    }

    @OnClick({R.id.tt_back_iv, R.id.tt_right_iv, R.id.submit_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.tt_right_iv:
                CommonUtils.getInstance().showBaiduKeFu(this);
                break;
            case R.id.submit_tv:
                if (re_data == null || !AppUtils.isCanClick(1000)) {
                    return;
                }
                if (alipayCb.isChecked()) {
                    // The app carries no Alipay SDK to hand a payment to.
                    showLongToast("暂不支持支付宝支付，请选择微信支付");
                    return;
                }
                // Reached only when neither box is checked, which the listeners allow because
                // unchecking a box clears nothing.
                if (!wechatCb.isChecked()) {
                    showLongToast("请选择支付方式");
                    return;
                }
                // Sends the amount, the order id and the pay type; the pay type comes back as the
                // second value in onResponse, which uses it to choose the WeChat path.
                mPresenter.getData(55, re_data.getPrice(), re_data.getOrderId(), PAY_WECHAT);
                break;
        }
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        if (whichApi == 55) {
            MainBean bean = (MainBean) t[0];
            // A reply counts as failed unless its code is the string "200" and it carries data; a
            // null code also fails, because equals is called on the literal. The server's message
            // is shown when present, else a generic one.
            if (!"200".equals(bean.getCode()) || bean.getData() == null) {
                showLongToast(bean.getMsg() == null ? "支付失败，请稍后再试" : bean.getMsg());
                return;
            }
            if ((Integer) t[1] == PAY_WECHAT) {
                // The data object is of no fixed type here, so Gson turns it back into JSON text
                // and payByWechat reads it by key.
                payByWechat(new Gson().toJson(bean.getData()));
            }
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        showLongToast(errorMsg);
    }

    private void payByWechat(String json) {
        try {
            // Throws JSONException when the text is not a JSON object, for example if data was a
            // plain string; the catch then shows a failure toast.
            JSONObject data = new JSONObject(json);
            PayReq req = new PayReq();
            // optString returns an empty string for an absent key, so a missing field does not
            // stop the request from being built and sent.
            req.appId = data.optString("appid");
            req.partnerId = data.optString("partnerid");
            req.prepayId = data.optString("prepayid");
            req.packageValue = data.optString("package");
            req.nonceStr = data.optString("noncestr");
            req.timeStamp = data.optString("timestamp");
            req.sign = data.optString("sign");
            // The install check comes after parsing, so malformed data is reported before a
            // missing WeChat app.
            if (!iwxapi.isWXAppInstalled()) {
                showLongToast("请先安装微信");
                return;
            }
            // The outcome does not come back here; it arrives later through the "pay_success"
            // broadcast.
            iwxapi.sendReq(req);
        } catch (JSONException e) {
            showLongToast("支付失败，请稍后再试");
        }
    }

    /**
     * WXPayEntryActivity sends "pay_success" only when WeChat reports the payment done.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("pay_success".equals(intent.getAction())) {
                // Hands the same order on to the result screen, then closes this one so going back
                // does not land on an order already paid.
                PaymentResultActivity.actionStart(PaymentActivity.this, re_data);
                finish();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the local broadcast manager would keep a reference to the receiver after
        // the activity is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }
}
