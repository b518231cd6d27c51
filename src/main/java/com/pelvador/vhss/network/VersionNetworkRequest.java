/*
 * Holds two static version requests to the network API. Each builds a parameter map, passes it
 * through getSignParam, and posts it with getBaseRequest to a "commons/version/..." path.
 * CoreNetCallback parses the reply into the given data class.
 */
package com.pelvador.vhss.network;

import android.text.TextUtils;

import com.pelvador.httpclient.api.VHNetApi;
import com.pelvador.vhss.CallBack;
import com.pelvador.vhss.TokenManger;
import com.pelvador.vhss.data.VersionRollData;
import com.pelvador.vhss.data.VersionUpgradeData;
import com.pelvador.vhss.netutils.CoreNetCallback;

import java.util.HashMap;

public class VersionNetworkRequest extends BaseNetwork {


    /**
     * 初始化配置
     */

    public static void versionInitConfig(String app_key,final CallBack<VersionRollData> callBack) {
        HashMap<String, String> pars = new HashMap<>();
        // An empty or null app_key is left out of the map entirely instead of being sent blank.
        if (!TextUtils.isEmpty(app_key)){
            pars.put("app_key", app_key);
        }
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(pars),   "commons/version/init-config"), new CoreNetCallback<VersionRollData>(new CallBack<VersionRollData>() {
            @Override
            public void onSuccess(VersionRollData data) {
                // The sign type from the reply is saved before the caller is told, so later signed
                // requests can use it even when callBack is null.
                TokenManger.setSignType(data.sign_type);
                if (callBack!= null){
                    callBack.onSuccess(data);
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                if (callBack!= null){
                    callBack.onError(errCode,errMsg);
                }
            }
        },VersionRollData.class));
    }

    /**
     * 获取版本更新信息
     */

    public static void versionUpgrade(String  ver,CallBack<VersionUpgradeData> callBack) {
        HashMap<String, String> pars = new HashMap<>();
        // Every upgrade check is sent with source "app" plus the given version string.
        pars.put("source", "app");
        pars.put("ver", ver);
        // Unlike versionInitConfig, the caller's callback is handed to CoreNetCallback directly,
        // with no sign-type step and no null check here.
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(pars),   "commons/version/upgrade"), new CoreNetCallback<VersionUpgradeData>(callBack,VersionUpgradeData.class));
    }
}
