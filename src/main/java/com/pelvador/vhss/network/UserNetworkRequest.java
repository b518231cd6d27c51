/*
 * Sends the account requests by building a parameter map, signing it and posting it through
 * VHNetApi with a CoreNetCallback: verification code, profile, password or code login, third-party
 * login, logout and feedback. The two login methods wrap the caller's callback so that the
 * returned token and user_id are written to TokenManger before the caller's onSuccess runs. logout
 * calls TokenManger.liveOutByUser before its request goes out. Login and logout also build a
 * Bundle with the request path, and for the logins the inputs, which is handed to CoreNetCallback
 * alongside the callback.
 */
package com.pelvador.vhss.network;

import android.os.Bundle;
import android.text.TextUtils;

import com.pelvador.httpclient.api.VHNetApi;
import com.pelvador.vhss.CallBack;
import com.pelvador.vhss.TokenManger;
import com.pelvador.vhss.data.VhssUserInfoData;
import com.pelvador.vhss.netutils.CoreNetCallback;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UserNetworkRequest extends BaseNetwork{

    /**
     * 获取验证码，使用默认场景
     *
     * @param type     关联类型
     * @param data     关联数据
     * @param callBack
     */
    public static void sendCode(String type, String data, CallBack callBack) {
        // Delegates to the four-argument overload with the fixed scene id "7".
        sendCode(type, data, "7", callBack);
    }

    /**
     * 上游业务获取验证码接口
     *
     * @param type     关联类型
     * @param data     关联数据
     * @param scene_id 场景id
     * @param callBack
     */
    public static void sendCode(String type, String data, String scene_id, CallBack callBack) {
        Map<String, String> param = new HashMap<>();
        // A null or empty type or data is sent as "", anything else is trimmed, so " 123 " becomes
        // "123".
        param.put("type", TextUtils.isEmpty(type) ? "" : type.trim());
        param.put("data", TextUtils.isEmpty(data) ? "" : data.trim());
        // scene_id is put unchecked and untrimmed, and biz_id is fixed to "2" for every code
        // request.
        param.put("scene_id", scene_id);
        param.put("biz_id", "2");
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(param), "users/code/send"), new CoreNetCallback(callBack));

    }

    /**
     * 用户信息获取
     *
     * @param callBack
     */
    public static void getUserInfo(CallBack<VhssUserInfoData> callBack) {
        Map<String, String> param = new HashMap<>();
        // Profile requests always carry the fixed scene_id "1"; the caller supplies no parameters.
        param.put("scene_id", "1");
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(param), "users/user/get-info"), new CoreNetCallback(callBack, VhssUserInfoData.class));

    }

    /**
     * 登录接口
     *
     * @param account
     * @param password
     * @param dynamic_code
     * @param callBack
     */
    public static void login(String account, String password, String dynamic_code, final CallBack<VhssUserInfoData> callBack) {
        Map<String, String> param = new HashMap<>();
        // account is always sent, as "" when empty.
        param.put("account", TextUtils.isEmpty(account) ? "" : account.trim());
        // password and remember="1" are added together only when a password is given, and
        // dynamic_code only when a code is given. This lets the same method serve password login
        // and code login.
        if (!TextUtils.isEmpty(password)) {
            param.put("password", password.trim());
            param.put("remember", "1");
        }

        if (!TextUtils.isEmpty(dynamic_code)) {
            param.put("dynamic_code", dynamic_code.trim());
        }
        // The bundle always holds all three inputs, with "" for any that are absent, plus
        // REQUEST_URL.
        Bundle bundle = new Bundle();
        bundle.putString("dynamic_code", TextUtils.isEmpty(dynamic_code) ? "" : dynamic_code.trim());
        bundle.putString("user_name", TextUtils.isEmpty(account) ? "" : account.trim());
        bundle.putString("pass_word", TextUtils.isEmpty(password) ? "" : password.trim());
        bundle.putString("REQUEST_URL", "users/user/login");
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(param), "users/user/login"), new CoreNetCallback(new CallBack<VhssUserInfoData>() {
            @Override
            public void onSuccess(VhssUserInfoData result) {
                // The token and user_id are stored before forwarding, so by the time the caller's
                // onSuccess runs, TokenManger already holds them.
                TokenManger.setToken(result.token);
                TokenManger.setGrayId(result.user_id);
                if (callBack != null) {
                    callBack.onSuccess(result);
                }

            }

            @Override
            public void onError(int code, String errorMsg) {
                if (callBack != null) {
                    callBack.onError(code, errorMsg);
                }
            }
        }, VhssUserInfoData.class, bundle));
    }


    /**
     * 第三方用户登录
     *
     * @param requestParams
     * @param callBack
     */
    public static void loginByThirdId(Map<String, String> requestParams, final CallBack<VhssUserInfoData> callBack) {
        Map<String, String> param = new HashMap<>();
        // Copies only entries whose value is non-empty, trimmed. For example, {"nick_name":" abc
        // ","head":""} yields a map with nick_name "abc" and no head key.
        Iterator<String> iterator = requestParams.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (!TextUtils.isEmpty(requestParams.get(key))) {
                param.put(key, TextUtils.isEmpty(requestParams.get(key)) ? "" : requestParams.get(key).trim());
            }
        }
        Bundle bundle = new Bundle();
        // The bundle values are read from the filtered map, so they are trimmed, and a dropped key
        // becomes "".
        bundle.putString("thirdId", TextUtils.isEmpty(param.get("third_user_id")) ? "" : param.get("third_user_id"));
        bundle.putString("user_name", TextUtils.isEmpty(param.get("nick_name")) ? "" : param.get("nick_name"));
        bundle.putString("headNetUrl", TextUtils.isEmpty(param.get("head")) ? "" : param.get("head"));
        bundle.putString("REQUEST_URL", "users/open-user/login");
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(param), "users/open-user/login"), new CoreNetCallback(new CallBack<VhssUserInfoData>() {
            @Override
            public void onSuccess(VhssUserInfoData result) {
                TokenManger.setToken(result.token);
                TokenManger.setGrayId(result.user_id);
                if (callBack != null) {
                    callBack.onSuccess(result);
                }

            }

            @Override
            public void onError(int code, String errorMsg) {
                if (callBack != null) {
                    callBack.onError(code, errorMsg);
                }
            }
        }, VhssUserInfoData.class, bundle));
    }

    /**
     * 退出登录
     *
     * @param callBack
     */
    public static void logout(final CallBack callBack) {
        // Runs before the request is sent, so it takes effect whether or not the server call
        // succeeds.
        TokenManger.liveOutByUser();
        Bundle bundle = new Bundle();
        bundle.putString("REQUEST_URL", "users/user/logout");
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(new HashMap<String, String>()), "users/user/logout"), new CoreNetCallback(new CallBack() {
            @Override
            public void onSuccess(Object result) {
                if (callBack != null) {
                    // Success always reports "" instead of the server result; the result class
                    // handed to CoreNetCallback is null.
                    callBack.onSuccess("");
                }

            }

            @Override
            public void onError(int code, String errorMsg) {
                if (callBack != null) {
                    callBack.onError(code, errorMsg);
                }
            }
        }, null, bundle));

    }


    /**
     * 意见反馈
     */
    public static void feedBack(String content, CallBack callBack) {
        Map<String, String> param = new HashMap<>();
        param.put("content", content);
        // type "4" and source "2" are fixed for every feedback, and content is sent as given,
        // untrimmed.
        param.put("type", "4");
        param.put("source", "2");
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(param), "interacts/feedback/user-create-feedback"), new CoreNetCallback(callBack));
    }
}
