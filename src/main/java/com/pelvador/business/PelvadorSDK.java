package com.pelvador.business;

import android.content.Context;
import android.provider.Settings;

import com.pelvador.business.data.UserInfo;
import com.pelvador.business.data.WebinarInfoRemote;
import com.pelvador.business.data.source.UserInfoDataSource;
import com.pelvador.business.data.source.WebinarInfoDataSource;
import com.pelvador.logmanager.LogReporter;
import com.pelvador.vhss.CallBack;
import com.pelvador.vhss.TokenManger;
import com.pelvador.vhss.api.CoreApiConstant;
import com.pelvador.vhss.api.CoreNetApi;
import com.pelvador.vhss.data.VhssUserInfoData;
import com.pelvador.vhss.network.UserNetworkRequest;
import com.pelvador.vhss.network.VersionNetworkRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Entry of the live library: init with the app's key and secret, then the app's user logs in by
 * its own (third-party) id. Holds the static state that the library's classes read.
 */
public class PelvadorSDK {
    public static Context mContext;
    public static String APP_KEY = "";
    /** Business unit (业务单元) sent with the room's report data. */
    public static int BU = 0;
    /** When set, every webinar info load fails with 20022. */
    public static boolean versionBall = false;
    /** Host of the report sent on entering a room; empty: no report. */
    public static String reportUrl = "";
    /** The app's id of the user logged in by loginByThirdId; "" when none. */
    public static String third_account_id = "";

    private static String mIMEI = "";
    private static UserInfo userInfo;

    /**
     * Keeps the context, app key and secret, the device id and the live service's host (the
     * "pelvador.host" setting), fills the shared net map, and asks the service for its init config
     * (the sign type of later requests).
     */
    public static void init(Context context, String appKey, String secretKey) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        APP_KEY = appKey;
        CoreApiConstant.SECRET_KEY = secretKey;
        CoreApiConstant.API_HOST = CoreApiConstant.readHost();
        String androidId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        mIMEI = androidId == null ? "" : androidId;
        CoreNetApi.getNet().init(mContext, appKey);
        // Log pings go to the live service of the setting, not to LogReporter's placeholder host.
        LogReporter.getInstance().init(mContext, CoreApiConstant.API_HOST + "logs/ping", "6.19.2", LogReporter.UNIT_PAAS, appKey, "");
        VersionNetworkRequest.versionInitConfig(appKey, null);
    }

    /** The device id (Android id); "" before init or when the device has none. */
    public static String getmIMEI() {
        return mIMEI;
    }

    /** The live service's id of the logged-in user; "" when no one is logged in. */
    public static String getUserId() {
        return userInfo == null ? "" : userInfo.user_id;
    }

    public static boolean isLogin() {
        return userInfo != null;
    }

    /**
     * Logs the app's user in to the live service (registered there on its first login); the
     * callback comes on the main thread.
     */
    public static void loginByThirdId(final String userId, String nickName, String icon, final UserInfoDataSource.UserInfoCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("third_user_id", userId);
        params.put("nick_name", nickName);
        params.put("head", icon);
        UserNetworkRequest.loginByThirdId(params, new CallBack<VhssUserInfoData>() {
            @Override
            public void onSuccess(VhssUserInfoData result) {
                UserInfo info = new UserInfo();
                info.user_id = result.user_id;
                info.nick_name = result.nick_name;
                info.avatar = result.avatar;
                info.account = result.account;
                userInfo = info;
                third_account_id = userId;
                if (callback != null) {
                    callback.onSuccess(info);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (callback != null) {
                    callback.onError(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * Loads a webinar to watch, as the logged-in user (else as a visitor by name and email); bu is
     * the business unit kept in BU, kId the webinar's watch key ("" when none).
     */
    public static void initWatch(String webinarId, String email, String nickName, String kId, int bu, WebinarInfoDataSource.LoadWebinarInfoCallback callback) {
        BU = bu;
        WebinarInfoRemote.getInstance().getWatchWebinarInfo(webinarId, nickName, email, "", getUserId(), "", kId, callback);
    }

    /**
     * Loads a webinar to broadcast (or join as a guest) with its live token, as the logged-in
     * user.
     */
    public static void initBroadcast(String webinarId, String accessToken, String liveToken, String nickName, String email, WebinarInfoDataSource.LoadWebinarInfoCallback callback) {
        WebinarInfoRemote.getInstance().getBroadcastWebinarInfo(webinarId, accessToken, liveToken, nickName, email, getUserId(), callback);
    }

    /** Logged out at once; the service is told with the login's token, which is then dropped. */
    public static void logout() {
        userInfo = null;
        third_account_id = "";
        UserNetworkRequest.logout(null);
        TokenManger.setToken("");
    }
}
