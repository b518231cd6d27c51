/*
 * Shows a confirmation screen for a scanned login. actionStart passes a type and uuid as extras,
 * initView reads them, and tapping login sends them through the presenter as request 22. The reply
 * to 22 closes the screen on code "200" and otherwise shows the server message. Back and cancel
 * simply finish.
 */
package com.briravo.zjjy.my;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.home.bean.MainBean;
import com.briravo.zjjy.my.model.MyModel;
import com.torvaro.comment.utils.StatusBarUtils;

/**
 * 扫码登录: confirms the login of another client whose QR code was scanned; request 22 sends
 * the code's type and content (its uuid).
 */
public class ScanLoginActivity extends BaseActivity<NetPresenter, MyModel> {

    /**
     * These default to empty, but getStringExtra returns null for a missing extra, so after
     * initView they can be null.
     */
    private String re_type = "";
    private String re_uuid = "";

    public static void actionStart(Context context, String type, String uuid) {
        Intent intent = new Intent(context, ScanLoginActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("uuid", uuid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_login;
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
        StatusBarUtils.setPaddingSmart(this, findViewById(R.id.top_cl));
        ((TextView) findViewById(R.id.tt_title_tv)).setText("扫码登录");
        if (getIntent() != null) {
            re_type = getIntent().getStringExtra("type");
            re_uuid = getIntent().getStringExtra("uuid");
        }
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tt_back_iv).setOnClickListener(v -> finish());
        findViewById(R.id.cancel_tv).setOnClickListener(v -> finish());
        // Sends the stored type and uuid; the reply arrives in onResponse with whichApi 22.
        findViewById(R.id.login_tv).setOnClickListener(v -> mPresenter.getData(22, re_type, re_uuid));
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        // Replies for other request ids are ignored.
        if (whichApi == 22) {
            MainBean bean = (MainBean) t[0];
            // The code is compared as a string; "200".equals also tolerates a null code, which
            // takes the error branch.
            if ("200".equals(bean.getCode())) {
                showLongToast("登录成功");
                finish();
            } else {
                showLongToast(bean.getMsg());
            }
        }
    }

    /**
     * Failures only show their message and leave the screen open.
     */
    @Override
    public void onError(int whichApi, String errorMsg) {
        showLongToast(errorMsg);
    }
}
