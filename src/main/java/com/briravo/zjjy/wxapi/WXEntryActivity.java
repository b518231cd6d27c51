/*
 * Receives WeChat SDK callbacks and relays one kind of result into the app. onCreate creates and
 * registers the IWXAPI and passes the launching intent to handleIntent with this activity as
 * handler, so the SDK calls back onReq or onResp. onResp reacts only to mini-program launch
 * responses: a non-empty extMsg goes out as a synchronous local broadcast for in-process
 * receivers.
 */
package com.briravo.zjjy.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.jiguang.share.wechat.WeChatHandleActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torvaro.comment.utils.LogUtils;

public class WXEntryActivity extends WeChatHandleActivity implements IWXAPIEventHandler {
    private IWXAPI iwxapi;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        iwxapi.registerApp("YOUR_WX_APP_ID");
        iwxapi.handleIntent(getIntent(),this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {

        // The cast on the next line depends on this type check; responses of any other type are
        // ignored.
        if(resp.getType()==ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM){
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) resp;
            String extraData =launchMiniProResp.extMsg;
            LogUtils.getInstance().d("onResp----live------"+extraData);
            // A null or empty extMsg sends nothing; otherwise receivers get action "live_ding_yue"
            // with the text under "re_live_id".
            if (!TextUtils.isEmpty(extraData)){
                Intent dIntent=new Intent("live_ding_yue");
                dIntent.putExtra("re_live_id",extraData);
                // sendBroadcastSync runs the receivers before it returns, so they handle the id
                // while onResp is still running.
                LocalBroadcastManager.getInstance(WXEntryActivity.this).sendBroadcastSync(dIntent);
            }
        }
    }
}
