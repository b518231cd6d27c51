/*
 * Builds and sends analytics pingbacks as HTTP GET requests. init captures device, app and
 * business-unit details once. Each onCollection variant then merges those details into the
 * caller's JSON, Base64-encodes it as a token, prefixes the event key with the business-unit head,
 * and queues a request on the shared OkHttpClient. Session id, uid and the big-data host fall back
 * to the LogInfo singleton when they are not supplied. reportToDataHub takes a second path that
 * signs the query with an MD5-derived validkey. Results arrive asynchronously through the optional
 * IReportCallbcak, which gets true only for HTTP 200.
 */
package com.pelvador.logmanager;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.pelvador.httpclient.utils.OKHttpUtils;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报封装类
 */
public final class LogReporter {
    public static final String TAG = LogReporter.class.getName();

    // 表明是SaaS
    public static final int UNIT_SAAS = 0;
    // 表明是PaaS
    public static final int UNIT_PAAS = 1;
    // 表明是课堂
    public static final int UNIT_CLASS = 2;

    // 表明是app
    public static final int PLANTFORM_APP = 1;
    // 表明是sdk
    public static final int PLANTFORM_SDK = 5;
    // 表明 未设置
    public static final int PLANTFORM_UNDEFINED = -1;
    /**
     * Error keys that doOnCollection never prefixes with keyHead, so they are sent exactly as
     * given.
     */
    public static final String LOG_ERROR_NET = "-1";
    public static final String LOG_ERROR_EXCEPTION = "-2";

    public static final String HOST = "https://pingback.example/msdk.gif";
    /**
     * The first two templates differ only in whether the s session parameter is present. The third
     * carries app_id and data for the data-hub path. bu is formatted with %d, so it must stay an
     * int.
     */
    public static final String hostFormat = "%s?k=%s&id=%s&s=%s&bu=%d&token=%s";
    public static final String hostFormatWithoutS = "%s?k=%s&id=%s&bu=%d&token=%s";
    public static final String hostFormatWithBigData = "%s?app_id=%s&data=%s&send_type=img";

    public final static String LOG_REPORT_LSS_MUTE_VIDEO = "113101";//静音视频
    public final static String LOG_REPORT_LSS_MUTE_AUDIO = "113102";//静音音频
    public final static String LOG_REPORT_LSS_FIRST_FRAME = "113103";//收到第一帧视频
    public final static String LOG_REPORT_SCREENSHARE = "113104";//屏幕共享
    public final static String LOG_REPORT_MCORE_PUSH = "113105";//推流
    public final static String LOG_REPORT_MCORE_EVENT = "113106";//音视频事件
    public final static String LOG_REPORT_MCORE_STOP = "113107";//停止推流
    //rtc
    public final static String LOG_REPORT_RTC_CONNECT = "113300";//连接
    public final static String LOG_REPORT_RTC_DISCONNECT = "113301";//断开连接
    public final static String LOG_REPORT_RTC_MUTE_VIDEO = "113302";//静音视频
    public final static String LOG_REPORT_RTC_MUTE_AUDIO = "113303";//静音音频
    public final static String LOG_REPORT_RTC_FIRST_FRAME = "113304";//收到第一帧视频
    public final static String LOG_REPORT_RTC_BROADCAST = "113305";//设置broadcaster
    public final static String LOG_REPORT_RTC_MAINSCREEN = "113306";//设置主屏
    public final static String LOG_REPORT_RTC_BROADCAST_BG_IMAGE = "113307";//设置背景图
    public final static String LOG_REPORT_RTC_SUBSCRIBE = "113308";//订阅流
    // im
    public final static String LOG_REPORT_MSG_CONNECT = "113500";//初始化并连接im消息
    public final static String LOG_REPORT_MSG_STATUS = "113501";//socket连接状态
    public final static String LOG_REPORT_MSG_DISCONNECT = "113502";// im socket断开
    // 点播
    public final static String LOG_REPORT_VOD_INIT = "113700";//点播初始化
    public final static String LOG_REPORT_VOD_STATUS = "113702";//点播状态
    public final static String LOG_REPORT_VOD_SEEK = "113703";//点播拖拽

    public static final String LOG_EVENT_INITSDK = "2001";//sdk初始化
    public static final String LOG_EVENT_INITLSS_PUSH = "2002";//推流
    public static final String LOG_EVENT_INITLSS_WATCH = "2003";//直播观看
    public static final String LOG_EVENT_INITVOD = "2004";//点播观看
    public static final String LOG_EVENT_INITIM = "2006";//初始化聊天
    public static final String LOG_EVENT_INITOPS = "2005";//活动初始化
    public static final String LOG_EVENT_INITILSS = "2007";// ilss连麦
    public static final String LOG_EVENT_INITLSS_TIMESHIFT = "2010";// 设置直播回放的时间轴
    public static final String LOG_EVENT_CREATE = "2009";// 创建
    public static final String LOG_EVENT_SETUSERID = "2008";// 设置userid

    /**
     * 默认未设置
     */
    private int mPlantform = PLANTFORM_UNDEFINED;
    /**
     * 默认是paas
     */
    private int mBu = UNIT_PAAS;
    /**
     * okHttpClient is assigned only in getInstance, and report sends nothing while it is null.
     */
    private static LogReporter mInstance;
    private static OkHttpClient okHttpClient;
    /**
     * 按业务单元区分的key前缀
     */
    private String keyHead = "28";

    /**
     * Default target used when a report gets a null host; init replaces it only with a non-empty
     * host.
     */
    private String mHost = HOST;
    private String mVersion;
    private String mPhone;
    private String mOS;
    private String mCN;
    private String mIMEI;
    private String mPackageName;
    private String mAppVersionName;
    private String mAppId;
    /**
     * Sent as err only on reports marked unsuccessful, and kept until setErr is called again.
     */
    private String mError;
    private String mUserId;
    private String extraInfo;


    public void setUserid(String userid) {
        this.mUserId = userid;
    }

    public void setJoinid(String joinid) {
        // Writes into LogInfo rather than this class; toJsonString later reads that uid when the
        // event JSON lacks one.
        LogInfo.getInstance().setJoinId(joinid);
    }


    public void setErr(String msg) {
        mError = msg;
    }

    private IReportCallbcak mReportCallback;

    public void setReportRawCallback(IReportCallbcak callback) {
        mReportCallback = callback;
    }

    /**
     * Not synchronized; the first caller creates both the instance and its OkHttpClient through
     * OKHttpUtils.
     */
    public static LogReporter getInstance() {
        if (mInstance == null) {
            mInstance = new LogReporter();
            okHttpClient = OKHttpUtils.createOkClient();
        }
        return mInstance;
    }

    /**
     * 平台默认是 5sdk
     *
     * @param context 上下文
     * @param host    上报host
     * @param version 版本号
     * @param bu      业务单元
     * @param appId   app_id
     * @param uid     用户id
     */
    public void init(Context context, String host, String version, int bu, String appId, String
            uid) {
        init(context, host, version, bu, appId, uid, PLANTFORM_SDK);
    }

    public void init(Context context, String host, String version, int bu, String appId, String
            uid, int plantform) {
        if (!TextUtils.isEmpty(host)) {
            mHost = host;
        }
        mVersion = version;
        // Platform is adopted only while it is still undefined, so the first init or an earlier
        // setPlatform wins. Later init calls cannot change it; only setPlatform can.
        if (mPlantform == -1) {
            mPlantform = plantform;
        }
        this.mBu = bu;
        // A bu outside the three known units leaves keyHead at its previous value, though mBu
        // still takes the new number.
        assembleBUKeyHead(bu);
        mAppId = appId;
        mUserId = uid;
        // Device and network values are read once here; mCN is not refreshed later, so reports
        // keep the network type seen at init.
        mPhone = android.os.Build.MANUFACTURER + android.os.Build.MODEL;
        mOS = "android " + LogTool.getSystemVersion();
        mCN = LogTool.getNetworkType(context);
        mIMEI = LogTool.getIMEI(context);
        mPackageName = LogTool.getPackageName(context);
        mAppVersionName = LogTool.getAppVersionName(context);

    }

    public void setPlatform(int plantform) {
        this.mPlantform = plantform;
    }

    public void initExtra(Bundle extras) {
        if (extras != null) {
            // Missing extras leave extraInfo unchanged. A Bundle without an "extra" string sets it
            // to null, which drops the key from later reports.
            extraInfo = extras.getString("extra");
        }

    }

    /**
     * Maps the business unit to the key prefix used in doOnCollection. For example, UNIT_SAAS
     * gives "29", so event "2001" is sent as k=292001.
     */
    private void assembleBUKeyHead(int bu) {
        switch (bu) {
            case UNIT_PAAS: {
                keyHead = "28";
            }
            break;
            case UNIT_SAAS: {
                keyHead = "29";
            }
            break;
            case UNIT_CLASS: {
                keyHead = "50";
            }
            break;
        }
    }

    private String toJsonString(boolean isSuccess, JSONObject json, long t) throws JSONException {
        JSONObject base;
        // The caller's JSON is modified in place: the common fields are added to that same object,
        // overwriting any keys with these names.
        if (json == null) {
            base = new JSONObject();
        } else {
            base = json;
        }
        base.put("cv", mVersion);// 版本号
        base.put("dt", mPhone);// 手机型号
        base.put("os", mOS);// 操作系统
        base.put("cn", mCN);
        base.put("imei", mIMEI);
        base.put("uu", mIMEI);
        base.put("bid", mPackageName);//包名
        base.put("pf", mPlantform);//平台
        base.put("av", mAppVersionName);//app版本号
        base.put("app_id", mAppId);// app_id
        base.put("log_v", "2.7.1");// version for record log sdk version
        base.put("ct", t);// 当前时间
        base.put("extra", extraInfo);
        // A non-empty uid from the event wins; otherwise the LogInfo uid is used, and a null one
        // leaves the key absent.
        if (!base.has("uid") || TextUtils.isEmpty(base.optString("uid"))) {
            base.put("uid", LogInfo.getInstance().getUid());
        }
        if (!isSuccess) {
            base.put("err", mError);//上报的err
        }
        String data = base.toString();
        // NO_WRAP keeps the encoded token free of line breaks, so it forms a single query value.
        return new String(Base64.encode(data.getBytes(), Base64.NO_WRAP));
    }

    /**
     * 能够根据k选项来格式化key
     *
     * @param host             上报地址
     * @param t                当前的时间戳
     * @param k                当前字段
     * @param needAdditionInfo 是否给k加上业务单元前缀
     * @param sessionId        s参数
     * @param jsonObject       上报的json数据
     */
    private void doOnCollection(String host, long t, String k, boolean needAdditionInfo, String
            sessionId, boolean isSuccess, JSONObject jsonObject) {
        try {
            // Worked case with mBu set to PAAS: k "2001" with needAdditionInfo true becomes
            // "282001", while "-1" and "-2" stay unchanged. An empty sessionId falls back to
            // LogInfo's session id, and if that is empty too, report uses the template without s.
            report(host,
                    needAdditionInfo && !LOG_ERROR_NET.equals(k) && !LOG_ERROR_EXCEPTION.equals(k) ? keyHead + k : k,
                    TextUtils.isEmpty(sessionId) ? LogInfo.getInstance().getSession_id() : sessionId,
                    toJsonString(isSuccess, jsonObject, t),
                    t);
        } catch (JSONException e) {
            // A JSONException from toJsonString drops the report, so no callback fires.
            e.printStackTrace();
        }
    }

    /**
     * 允许手动设置sessionid的接口
     *
     * @param host
     * @param t
     * @param k
     * @param sessionId
     * @param isSuccess
     * @param jsonObject
     */
    public void onCollection(String host, long t, String k, String sessionId, boolean isSuccess,
                             JSONObject jsonObject) {
        // Every overload that takes a session parameter reaches this one and gets keyHead
        // prefixing. Only the five-argument overload chooses needAdditionInfo, and
        // onCollectionWithBData passes false to it.
        doOnCollection(host, t, k, true, sessionId, isSuccess, jsonObject);
    }

    public void onCollection(String k, String sessionId, boolean isSuccess, JSONObject jsonObject) {
        // A null host here makes report use mHost. The timestamp serves both as the id suffix and
        // as the ct field.
        onCollection(null, System.currentTimeMillis(), k, sessionId, isSuccess, jsonObject);
    }

    public void onCollection(String k, boolean isSuccess, JSONObject jsonObject) {
        onCollection(k, null, isSuccess, jsonObject);
    }

    public void onCollection(String k, JSONObject jsonObject) {
        onCollection(k, null, true, jsonObject);
    }


    public void onCollectionWithBData(String k, JSONObject jsonObject) {
        String host = LogInfo.getInstance().getHost();
        // Sends nothing when LogInfo has no host, because a null host would otherwise fall back to
        // mHost.
        if (!TextUtils.isEmpty(host)) {
            onCollection(host, System.currentTimeMillis(), k, false, jsonObject);
        }
    }


    public void onCollection(String host, String k, JSONObject jsonObject) {
        onCollection(host, System.currentTimeMillis(), k, null, true, jsonObject);
    }

    public void onCollection(String host, long t, String k, boolean needAdditionInfo,
                             JSONObject jsonObject) {
        // No session id is passed, so doOnCollection uses LogInfo's session id on this path.
        doOnCollection(host, t, k, needAdditionInfo, null, true, jsonObject);

    }

    private void report(String host, String k, String sessionId, String token, long t) {
        if (host == null) {
            host = mHost;
        }
        String url;
        // Example: t=1234 gives id=Android1234. With an empty session, the s parameter is left out
        // of the URL entirely.
        if (TextUtils.isEmpty(sessionId)) {
            url = String.format(hostFormatWithoutS, host, k, "Android" + t, mBu, token);
        } else {
            url = String.format(hostFormat, host, k, "Android" + t, sessionId, mBu, token);
        }

        VLog.d(TAG, "---> " + url);
        Request request = new Request.Builder().url(url).get().build();
        if (okHttpClient != null) {
            // enqueue returns at once, and the callbacks below run later on an OkHttp worker
            // thread, so IReportCallbcak implementations must not assume the main thread.
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    VLog.d(TAG, "------> " + (e != null ? e.toString() : "exception is " +
                            "null"));
                    if (mReportCallback != null) {
                        mReportCallback.onComplete(false);
                    }

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Reading the body for the log consumes it; the decision below uses only the
                    // status code.
                    VLog.d(TAG, "------> " + ((response != null && response.body() != null) ?
                            response.body().string() : "response is null"));
                    // Only exactly 200 counts as success; any other status, including other 2xx
                    // codes, reports false.
                    if (200 == response.code()) {
                        if (mReportCallback != null) {
                            mReportCallback.onComplete(true);
                        }
                    } else {
                        if (mReportCallback != null) {
                            mReportCallback.onComplete(false);
                        }
                    }

                }
            });
        }
    }

    /**
     * Uses the same token as onCollection but sends no key prefix, session or bu. app_id becomes
     * the query app_id, and the big-data template is used.
     */
    public void reportToDataHub(String host, String app_id, JSONObject jsonObject, long t, boolean isSuccess) {
        try {
            report(host, app_id, toJsonString(isSuccess, jsonObject, t));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void report(String host, String app_id, String token) {
        if (host == null) {
            host = mHost;
        }
        String url = String.format(hostFormatWithBigData, host, app_id, token);
        // The signature input is the same query built on the fixed path "/up" instead of the host,
        // so it does not depend on where the report is sent.
        String key = String.format(hostFormatWithBigData, "/up", app_id, token);
        byte[] bytes = md5(key).getBytes();
        // validkey joins the decimal char codes of hex digits 2, 0 and 4 of the MD5 string. For
        // example, a digest starting "a3f9c" gives 102, 97 and 99, so the value is "1029799". The
        // key is never empty, so md5 gets real input here.
        url = url + "&validkey=" + (int) bytes[2] + (int) bytes[0] + (int) bytes[4];
        VLog.d(TAG, "---> " + url);
        Request request = new Request.Builder().url(url).get().build();
        if (okHttpClient != null) {
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    VLog.d(TAG, "------> " + (e != null ? e.toString() : "exception is " +
                            "null"));
                    if (mReportCallback != null) {
                        mReportCallback.onComplete(false);
                    }

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    VLog.d(TAG, "------> " + ((response != null && response.body() != null) ?
                            response.body().string() : "response is null"));
                    if (200 == response.code()) {
                        if (mReportCallback != null) {
                            mReportCallback.onComplete(true);
                        }
                    } else {
                        if (mReportCallback != null) {
                            mReportCallback.onComplete(false);
                        }
                    }

                }
            });
        }
    }

    /**
     * Returns the lowercase hex of the MD5 of the string's default-charset bytes, two digits per
     * byte, so the result is always 32 characters. Null or empty input, or a missing MD5 provider,
     * gives "" instead.
     */
    public static String md5(String string) {
        if (string == null || string.isEmpty()) {
            return "";
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] bytes = messageDigest.digest(string.getBytes());
            StringBuilder hexString = new StringBuilder();
            for (byte b : bytes) {
                String hex = Integer.toHexString(0xFF & b);
                // Pads single-digit bytes: 0x0a comes out of toHexString as "a" and is written as
                // "0a", which keeps the positions fixed for the validkey picks.
                if (hex.length() == 1) {
                    hexString.append('0');
                }
                hexString.append(hex);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    @Deprecated
    public void setDebug(boolean isDebug) {

    }

}
