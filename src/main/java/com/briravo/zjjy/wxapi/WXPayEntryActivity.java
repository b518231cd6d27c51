/*
 * Receives WeChat payment results and closes itself after each handled payment response. onCreate
 * and onNewIntent both pass the current intent to IWXAPI.handleIntent with this activity as
 * handler, so a reused instance still gets onResp. On success it sets the static
 * WXCHART_PAY_STATES flag to 1 and sends a synchronous "pay_success" local broadcast. On failure,
 * cancel or an unknown code it shows a toast. onResume resets the flag to 0.
 */
package com.briravo.zjjy.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.briravo.zjjy.R;
import com.torvaro.comment.utils.LogUtils;

import java.lang.ref.WeakReference;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

	private IWXAPI iwxapi;
    /**
     * Static, so the flag is shared by every instance in the process: 1 after a successful
     * payment, set back to 0 in the next onResume.
     */
    private static int WXCHART_PAY_STATES = 0;

    private MyHandler handler;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_wxpay_entry);

		iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		iwxapi.registerApp("YOUR_WX_APP_ID");
        // Created before handleIntent because onResp can run during that call and finish the
        // activity.
        handler=new MyHandler(this);
		iwxapi.handleIntent(getIntent(), this);
	}

    @Override
    protected void onResume() {
        super.onResume();
        if (WXCHART_PAY_STATES == 1) {
            WXCHART_PAY_STATES = 0;
        }
    }

    @Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
        LogUtils.getInstance().d("---微信问题---"+resp.getType());
        String result = "";
        // Only responses of type 5, the payment callback, go through the switch; other types fall
        // through without a toast or finish.
        if (resp.getType() == 5) {//微信支付的回调
            // 0 is success, -1 failure and -2 cancel. Any other code goes to default, which puts
            // the code and errStr into result.
            switch (resp.errCode) {
                case 0:
                    result = "微信支付成功";
                    WXCHART_PAY_STATES = 1;
                    Intent dIntent=new Intent("pay_success");
                    // Receivers run before this call returns, so they see the success while the
                    // activity is still open; finish follows.
                    LocalBroadcastManager.getInstance(this).sendBroadcastSync(dIntent);
                    finish();
                    break;
                case -1:
                    Toast.makeText(this, "支付失败，请稍后再试",Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                case -2:
                    Toast.makeText(this, "微信支付取消", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                default:
                    result = "微信支付未知异常：" + resp.errCode + "，" + resp.errStr;
                    finish();
                    Toast.makeText(this,"微信支付未知异常",Toast.LENGTH_SHORT).show();
                    break;
            }
        }
        TextUtils.isEmpty(result);

	}

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest delivery, which is also passed to
        // handleIntent.
        setIntent(intent);
        iwxapi.handleIntent(intent, this);
    }

    /**
     * Keeps the activity only through a WeakReference, so a message waiting on this handler does
     * not keep a finished activity in memory.
     */
    private static class MyHandler extends Handler{
        private final WeakReference<WXPayEntryActivity> wxEntryActivityWeakReference;

        public MyHandler(WXPayEntryActivity myPayCaiActivity) {
            this.wxEntryActivityWeakReference=new WeakReference<>(myPayCaiActivity);
        }

    }


}
