/*
 * Wraps the backend request helpers (ActivityNetworkRequest, InteractToolsNetworkRequest,
 * DocNetworkRequest, InteractNetworkRequest) and adapts their results to the SDK's own callback
 * types, through one lazily created instance plus a set of static methods. Most methods pass the
 * caller's callback straight to a request helper inside WrapperCallback or VssSimpleCallBack; a
 * few reshape the result first. The room-loading path starts at getBroadcastWebinarInfo,
 * getCloudBroadcastWebinarInfo or getWatchWebinarInfo and goes into dealResponse. dealResponse
 * copies WebinarInfoData into a WebinarInfo, starts beauty-filter setup, pushes user info and
 * logging fields and fires a login report. dealGetRoleName then fetches role names and only after
 * that hands the finished WebinarInfo to the caller. Load errors are posted through the
 * main-thread Handler that getInstance creates.
 */
package com.pelvador.business.data;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.pelvador.beautify.IVHBeautifyInitListener;
import com.pelvador.beautify.VHBeautifyKit;
import com.pelvador.business.R;
import com.pelvador.business.PelvadorCallback;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.core.VHEventManager;
import com.pelvador.business.data.source.WebinarInfoDataSource;
import com.pelvador.business.impl.VssSimpleCallBack;
import com.pelvador.business.support.VHSupportUtils;
import com.pelvador.business.support.WrapperCallback;
import com.pelvador.framework.PelvadorBaseSDK;
import com.pelvador.httpclient.utils.OKHttpUtils;
import com.pelvador.logmanager.LogInfo;
import com.pelvador.logmanager.LogReporter;
import com.pelvador.logmanager.VLog;
import com.pelvador.vhss.CallBack;
import com.pelvador.vhss.CallBackV2;
import com.pelvador.vhss.data.CardsInfoData;
import com.pelvador.vhss.data.CreateRecordData;
import com.pelvador.vhss.data.DirectorSeatListData;
import com.pelvador.vhss.data.DocListInfoData;
import com.pelvador.vhss.data.FilesData;
import com.pelvador.vhss.data.GiftListData;
import com.pelvador.vhss.data.GoodsInfoData;
import com.pelvador.vhss.data.GoodsOrderSetting;
import com.pelvador.vhss.data.MenuListInfoData;
import com.pelvador.vhss.data.NoticeListInfoData;
import com.pelvador.vhss.data.RecordChaptersData;
import com.pelvador.vhss.data.RecordsData;
import com.pelvador.vhss.data.RoleNameData;
import com.pelvador.vhss.data.RoomToolsStatusData;
import com.pelvador.vhss.data.WarmInfoData;
import com.pelvador.vhss.data.WebinarBaseInfoData;
import com.pelvador.vhss.data.WebinarInfoData;
import com.pelvador.vhss.network.ActivityNetworkRequest;
import com.pelvador.vhss.network.DocNetworkRequest;
import com.pelvador.vhss.network.InteractNetworkRequest;
import com.pelvador.vhss.network.InteractToolsNetworkRequest;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类：WebinarInfoRemote
 * 描述： 远端接口请求 单例类，理论上只需要持有一份就欧克
 */
public class WebinarInfoRemote {
    /**
     * Created on the first getInstance call. The constructor is private, so instance methods can
     * only be reached after getInstance has run, and mDelivery is therefore set whenever they use
     * it.
     */
    private static WebinarInfoRemote INSTANCE;
    /**
     * Handler on the main looper, assigned once together with INSTANCE. The room-loading methods
     * post their error callbacks through it so that failures reach the caller on the UI thread.
     */
    private static Handler mDelivery;
    private static final String TAG = WebinarInfoRemote.class.getName();
    /**
     * Pattern used by dateToString: four-digit year, two-digit month and day, then hour on a
     * 24-hour clock, minutes and seconds, separated by dashes, a space and colons.
     */
    public final static String TIME_PATTERN3 = "yyyy-MM-dd HH:mm:ss";
    /**
     * Kept as strings, so getToken writes "os" and "type" into the JSON as quoted strings rather
     * than as numbers.
     */
    private static final String ANDROID = "10";
    private static final String SDK = "6";


    // Prevent direct instantiation.
    private WebinarInfoRemote() {
    }

    /**
     * Creates the single instance and its main-thread Handler on first use; later calls return the
     * same object. The static request methods in this class never touch mDelivery, so they work
     * without this call.
     */
    public static WebinarInfoRemote getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new WebinarInfoRemote();
            // Bound to Looper.getMainLooper(), so every Runnable posted here runs on the UI thread
            // whatever thread the network callback arrived on.
            mDelivery = new Handler(Looper.getMainLooper());
        }
        return INSTANCE;
    }

    /**
     * Convenience overload that passes an empty live token to the full getBroadcastWebinarInfo.
     */
    public void getBroadcastWebinarInfo(String id, final String access_token, String nickName, String email, final String user_id, final WebinarInfoDataSource.LoadWebinarInfoCallback callback) {
        getBroadcastWebinarInfo(id, access_token, "", nickName, email, user_id, callback);
    }

    /**
     * 云导播获取其他席位连麦信息
     *
     * @param id       专辑ID
     * @param seatId   获取连麦信息的移动端需要的信息-主要是其他席位
     * @param callback
     */
    public void getCloudBroadcastWebinarInfo(String id, String seatId, final WebinarInfoDataSource.LoadWebinarInfoCallback callback) {
        // Passes empty user_id and access_token to dealResponse, so the resulting broadcastToken
        // falls back to the literal "access_token" and the SDK user id drives the logging user.
        ActivityNetworkRequest.getDirectorSeatInfo(id, seatId, new CallBack<WebinarInfoData>() {

            @Override
            public void onSuccess(WebinarInfoData result) {
                // setUserInfo is true and isWatch is false, so the user is pushed to the framework
                // as a non-audience member. The caller's callback fires later, from the role-name
                // request that dealResponse starts.
                dealResponse(true, false, "", "", result, callback);
                LogReporter.getInstance().onCollection("2002", false, null);
            }

            @Override
            public void onError(final int eventCode, final String msg) {
                // Reporting is moved to the main thread. The message is stored as the error before
                // the "2002" collection is sent, so that collection carries it.
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        LogReporter.getInstance().setErr(msg);
                        LogReporter.getInstance().onCollection("2002", false, null);
                        PelvadorCallback.ErrorCallback(callback, eventCode, msg);
                    }
                });
            }
        });
    }

    /**
     * Reads a nested permissions string out of the config response and delivers only that string.
     * When callBack is null the response is dropped.
     */
    public void getConfigList(String scene_id, String webinar_id, String webinar_user_id, RequestDataCallbackV2<String> callBack) {
        ActivityNetworkRequest.getConfigList(scene_id, webinar_id, webinar_user_id, new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                if (callBack != null) {
                    try {
                        // optString returns the "data" object serialised as text, which is why it
                        // is parsed again on the next line. Example:
                        // {"data":{"permissions":"abc"}} delivers "abc", and {"data":{}} delivers
                        // "". A missing "data" gives "", which fails to parse and ends in onError.
                        String data = new JSONObject(result).optString("data");
                        JSONObject jsonObject = new JSONObject(data);
                        if (!TextUtils.isEmpty(jsonObject.optString("permissions"))) {
                            callBack.onSuccess(jsonObject.optString("permissions"));
                        } else {
                            callBack.onSuccess("");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any parse failure is reported with code -1 and the exception message,
                        // never as a success.
                        callBack.onError(-1, e.getMessage());
                    }

                }
            }

            @Override
            public void onError(int eventCode, String msg) {
                if (callBack != null) {
                    callBack.onError(eventCode, msg);
                }
            }
        });
    }

    /**
     * 获取公告列表
     *
     * @param callBack 成功 或者失败的回调
     */
    public void getNoticeList(String room_id, int pos, int limit, RequestDataCallbackV2<NoticeListInfoData> callBack) {
        // Like most list and detail queries below, this forwards directly to the request helper.
        // WrapperCallback is given the caller's RequestDataCallbackV2 and carries the typed result
        // back to it.
        ActivityNetworkRequest.getNoticeList(room_id, pos, limit, new WrapperCallback<>(callBack));
    }

    /**
     * 获取礼物列表
     *
     * @param callBack 成功 或者失败的回调
     */
    public void getGiftList(String room_id, RequestDataCallbackV2<GiftListData> callBack) {
        InteractToolsNetworkRequest.getGiftList(room_id, new WrapperCallback<>(callBack));
    }

    /**
     * 获取文档列表
     *
     * @param callBack 成功 或者失败的回调
     */
    public static void getDocList(String webinar_id, String room_id, int page, int limit, String keyword, RequestDataCallbackV2<DocListInfoData> callBack) {
        DocNetworkRequest.getDocList(webinar_id, room_id, page, limit, keyword, new WrapperCallback<>(callBack));
    }

    /**
     * 获取回放列表
     *
     * @param webinar_id webinar_id
     * @param pos        当前页码
     * @param limit      每页数量
     * @param callBack
     */
    public static void getRecordList(String webinar_id, int pos, int limit, RequestDataCallbackV2<RecordsData> callBack) {
        ActivityNetworkRequest.getRecordList(webinar_id, pos, limit, new WrapperCallback<>(callBack));
    }

    /**
     * 获取回放章节
     *
     * @param record_id
     * @param callBack
     */
    public static void getRecordChaptersList(String record_id, RequestDataCallbackV2<RecordChaptersData> callBack) {
        ActivityNetworkRequest.getRecordChaptersList(record_id, new WrapperCallback<>(callBack));

    }

    /**
     * 获取卡片信息的列表
     *
     * @param webinar_id
     * @param curr_page  ,当前页
     * @param page_size , 每页大小
     * @param switch_id  活动模式 - 传入获取回应用模式下使用的数据
     * @param callBack
     */
    public static void getCardList(String webinar_id, String switch_id, int curr_page, int page_size, RequestDataCallbackV2<CardsInfoData> callBack) {
        InteractToolsNetworkRequest.getCardList(webinar_id, switch_id, curr_page, page_size, new WrapperCallback<>(callBack));
    }

    /**
     * 获取卡片信息
     *
     * @param webinar_id
     * @param card_id
     * @param callBack
     */
    public static void getCardInfo(String webinar_id, String card_id, RequestDataCallbackV2<CardsInfoData.CardInfo> callBack) {
        InteractToolsNetworkRequest.getCardInfo(webinar_id, card_id, new WrapperCallback<>(callBack));
    }

    /**
     * 自定义卡片被点击
     *
     * @param webinar_id webinar_id
     * @param switch_id  多播
     * @param card_id    卡片id
     */
    public static void cardClicked(String webinar_id, String switch_id, String card_id, RequestDataCallbackV2<String> callBack) {
        InteractToolsNetworkRequest.cardClicked(webinar_id, switch_id, card_id, new WrapperCallback<>(callBack));
    }

    /**
     * 获取文件列表资源
     *
     * @param webinar_id
     */
    public static void getFilesList(String webinar_id, String menu_id, RequestDataCallbackV2<FilesData> callBack) {
        ActivityNetworkRequest.getFilesList(webinar_id, menu_id, new WrapperCallback<>(callBack));

    }

    /**
     * 获取文件下载地址
     *
     * @param webinar_id
     * @param menu_id
     * @param file_id
     * @param callBack
     */
    public static void getFileDownLoadUrl(String webinar_id, String menu_id, String file_id, RequestDataCallbackV2<String> callBack) {
        ActivityNetworkRequest.getFileDownLoadUrl(webinar_id, menu_id, file_id, new WrapperCallback<>(callBack));
    }

    /**
     * 获取商品列表
     *
     * @param webinar_id
     * @param status     获取商品列表数据类型
     * @param callBack
     */
    public static void getGoodsList(String webinar_id, int status, RequestDataCallbackV2<GoodsInfoData> callBack) {
        // The goods request returns a bare list, so it is wrapped here into a GoodsInfoData. total
        // is the number of items returned, not a server-side total: three items give total 3.
        InteractToolsNetworkRequest.getGoodsList(webinar_id, status, new CallBack<ArrayList<GoodsInfoData.GoodsInfo>>() {
            @Override
            public void onSuccess(ArrayList<GoodsInfoData.GoodsInfo> result) {
                if (callBack != null) {
                    GoodsInfoData data = new GoodsInfoData();
                    data.list = result;
                    data.total = result.size();
                    callBack.onSuccess(data);

                }
            }

            @Override
            public void onError(int eventCode, String msg) {
                if (callBack != null) {
                    callBack.onError(eventCode, msg);
                }
            }
        });
    }

    /**
     * 获取商品详情
     *
     * @param goods_id ， 商品Id
     * @param callBack
     */
    public static void getGoodsInfo(String goods_id, RequestDataCallbackV2<GoodsInfoData.GoodsInfo> callBack) {
        InteractToolsNetworkRequest.getGoodsInfo(goods_id, new WrapperCallback<>(callBack));
    }

    /**
     * 获取商品订单设置
     *
     * @param webinar_id ，房间号
     * @param callBack
     */
    public static void getGoodsOrderSetting(String webinar_id, RequestDataCallbackV2<GoodsOrderSetting> callBack) {
        InteractToolsNetworkRequest.getGoodsOrderSetting(webinar_id, new WrapperCallback<>(callBack));

    }

    /**
     * 是否是合作方
     *
     * @param webinar_id ，房间号
     * @param callBack
     */
    public static void getGoodsPartnerList(String webinar_id, RequestDataCallbackV2<String> callBack) {
        InteractToolsNetworkRequest.getGoodsPartnerList(webinar_id, new WrapperCallback<>(callBack));
    }

    /**
     * 获取直播预约状态
     */
    public static void getWarmInfo(String webinar_id, RequestDataCallbackV2<WarmInfoData> callBack) {
        ActivityNetworkRequest.getWarmInfo(webinar_id, new WrapperCallback<>(callBack));
    }

    /**
     * 查询聊天/问答/主持人状态
     */
    public static void getRoomToolsState(String roomID, RequestDataCallbackV2<RoomToolsStatusData> callBack) {
        ActivityNetworkRequest.getRoomToolsState(roomID, new WrapperCallback<>(callBack));
    }

    public static void createRecord(String webinar_id, String live_type, RequestDataCallbackV2<CreateRecordData> callBack) {
        ActivityNetworkRequest.createRecord(webinar_id, live_type, new WrapperCallback(callBack));
    }

    /**
     * 直播发送礼物
     *
     * @param gift_id      礼物id
     * @param channel      20：新后台礼物
     * @param service_code li/ on /rec  (li:直播，on:点播，rec:回放)
     * @param open_id      房间号
     * @param callBack
     */
    public void sendGift(String room_id, String gift_id, String channel, String service_code, String open_id, RequestCallback callBack) {
        // Sends the gift through VssSimpleCallBack, which receives the caller's RequestCallback;
        // this call has no result data of its own.
        InteractToolsNetworkRequest.sendGift(room_id, gift_id, channel, service_code, open_id, new VssSimpleCallBack<>(callBack));
    }

    public void getBaseWebinarInfo(String id, final RequestDataCallback callBack) {
        // The base-info request is made with "0" as its second argument. Its result is reshaped by
        // dealBaseResponse only when a callback exists to receive it.
        ActivityNetworkRequest.getWebinarBaseInfo(id, "0", new CallBack<WebinarBaseInfoData>() {

            @Override
            public void onSuccess(WebinarBaseInfoData result) {
                if (callBack != null) {
                    dealBaseResponse(result, callBack);
                }
            }

            @Override
            public void onError(int eventCode, String msg) {
                if (callBack != null) {
                    callBack.onError(eventCode, msg);
                }
            }
        });
    }

    /**
     * 查询主持人直播状态
     */
    public void getDirectorStatus(String id, final RequestDataCallback callBack) {
        // The director status is delivered exactly as the raw string the request returns.
        ActivityNetworkRequest.getDirectorStatus(id, new CallBack<String>() {

            @Override
            public void onSuccess(String director_status) {
                if (callBack != null) {
                    callBack.onSuccess(director_status);
                }
            }

            @Override
            public void onError(int eventCode, String errorMsg) {
                if (callBack != null) {
                    callBack.onError(eventCode, errorMsg);
                }
            }
        });
    }

    /**
     * 开屏选中设备
     *
     * @param status 1 表示摄像头 2 表示屏幕
     */
    public void setDevice(String room_id, String status, final RequestCallback callBack) {
        InteractNetworkRequest.setDevice(room_id, status, new VssSimpleCallBack<>(callBack));
    }

    /**
     * 查询接口  对比导播台查询 移除观看条件
     */
    public void getDirectorStreamStatus(String id, final RequestDataCallback callBack) {
        // Same string pass-through as getDirectorStatus, but it calls the stream-status endpoint
        // instead.
        ActivityNetworkRequest.getDirectorStreamStatus(id, new CallBack<String>() {

            @Override
            public void onSuccess(String director_status) {
                if (callBack != null) {
                    callBack.onSuccess(director_status);
                }
            }

            @Override
            public void onError(int eventCode, String errorMsg) {
                if (callBack != null) {
                    callBack.onError(eventCode, errorMsg);
                }
            }
        });
    }

    /**
     * 主持人获取连麦列表
     *
     * @param id       直播ID
     * @param callBack 回调
     */
    public void getDirectorSeatList(String id, final RequestDataCallback callBack) {
        // The seat list is delivered as the parsed DirectorSeatListData without change.
        ActivityNetworkRequest.getDirectorSeatList(id, new CallBack<DirectorSeatListData>() {

            @Override
            public void onSuccess(DirectorSeatListData director_status) {
                if (callBack != null) {
                    callBack.onSuccess(director_status);
                }
            }

            @Override
            public void onError(int eventCode, String errorMsg) {
                if (callBack != null) {
                    callBack.onError(eventCode, errorMsg);
                }
            }
        });
    }

    /**
     * 主持人选择进行连麦的成员
     */
    public void directorSelectSeat(String id, String seatId, final RequestCallback callBack) {
        // The device tag sent with the seat choice is "android_sdk_" followed by the id from
        // PelvadorSDK.getmIMEI().
        ActivityNetworkRequest.directorSelectSeat(id, seatId, "android_sdk_" + PelvadorSDK.getmIMEI(), new VssSimpleCallBack<>(callBack));
    }


    /**
     * Main broadcast loader: user_id and access_token are captured for dealResponse. The live
     * token, nickname and email go only to the live-info request.
     */
    public void getBroadcastWebinarInfo(final String id, final String access_token, String liveToken, String nickName, String email, final String user_id, final WebinarInfoDataSource.LoadWebinarInfoCallback callback) {
        ActivityNetworkRequest.getLiveInfo(id, liveToken, nickName, email, new CallBack<WebinarInfoData>() {

            @Override
            public void onSuccess(WebinarInfoData result) {
                // As in the cloud-seat loader, the user is registered as non-audience, and the
                // "2002" collection is sent once dealResponse has returned.
                dealResponse(true, false, user_id, access_token, result, callback);
                LogReporter.getInstance().onCollection("2002", false, null);
            }

            @Override
            public void onError(final int eventCode, final String msg) {
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        LogReporter.getInstance().setErr(msg);
                        LogReporter.getInstance().onCollection("2002", false, null);
                        PelvadorCallback.ErrorCallback(callback, eventCode, msg);
                    }
                });
            }
        });
    }

    /**
     * Translates the watch-auth request into a QueryInfo. A normal success reports auth_status
     * false, while the two listed error codes are turned into a success with auth_status true.
     */
    public void queryWatchAuth(String webinarId, String type, String verifyValue, WebinarInfoDataSource.WatchAuthQueryCallback callback) {
        ActivityNetworkRequest.getWatchAuth(webinarId, type, verifyValue, new CallBackV2<WatchAuthInfo>() {
            @Override
            public void onSuccess(WatchAuthInfo result) {
                if (callback != null) {
                    WatchAuthInfo.QueryInfo queryInfo = new WatchAuthInfo.QueryInfo();
                    queryInfo.type = result.type;
                    queryInfo.auth_status = false;
                    callback.onSucceed(queryInfo);
                }
            }

            // The caller hears about failures only through the three-argument onError below, which
            // also carries the parsed result.
            @Override
            public void onError(int eventCode, String msg) {

            }

            @Override
            public void onError(int eventCode, String msg, WatchAuthInfo result) {
                if (callback != null) {
                    WatchAuthInfo.QueryInfo queryInfo = new WatchAuthInfo.QueryInfo();
                    // Example: eventCode 512528 gives auth_status true and a call to onSucceed,
                    // with type taken from the result, or "" when the result is null. Any other
                    // code is passed to onError with its message.
                    queryInfo.auth_status = eventCode == 512528 || eventCode == 512532;
                    queryInfo.type = result == null ? "" : result.type;
                    if (queryInfo.auth_status) {
                        callback.onSucceed(queryInfo);
                    } else {
                        callback.onError(eventCode, msg);
                    }
                }
            }
        });
    }

    /**
     * Same request as queryWatchAuth, but it delivers the full WatchAuthInfo and reports every
     * error as a failure.
     */
    public void checkWatchAuth(String webinarId, String type, String verifyValue, WebinarInfoDataSource.WatchAuthCallback callback) {
        ActivityNetworkRequest.getWatchAuth(webinarId, type, verifyValue, new CallBackV2<WatchAuthInfo>() {
            @Override
            public void onSuccess(WatchAuthInfo result) {
                if (callback != null) {
                    callback.onSucceed(result);
                }
            }

            @Override
            public void onError(int eventCode, String msg) {

            }

            @Override
            public void onError(int eventCode, String msg, WatchAuthInfo result) {
                if (callback != null) {
                    if (result == null) {
                        // A null result is replaced by one built from an empty JSON object, so
                        // result.type can be read on the next line without a null check.
                        result = new WatchAuthInfo(new JSONObject());
                    }
                    // The info object is passed with the failure only when its type is non-empty;
                    // otherwise the callback gets null.
                    callback.onFailed(eventCode, msg, TextUtils.isEmpty(result.type) ? null : result);
                }
            }
        });
    }

    /**
     * Overload that always pushes user info and sends no auth configuration.
     */
    public void getWatchWebinarInfo(String id, String name, String email, String password, final String pelvadorId, String record_id, String k_id, WebinarInfoDataSource.LoadWebinarInfoCallback callback) {
        getWatchWebinarInfo(true, id, name, email, password, pelvadorId, record_id, k_id, null, callback);
    }

    /**
     * Overload that always pushes user info and passes the given auth configuration through
     * unchanged.
     */
    public void getWatchWebinarInfo(String id, String name, String email, String password, final String pelvadorId, String record_id, String k_id, HashMap<String, String> authConfig, WebinarInfoDataSource.LoadWebinarInfoCallback callback) {
        getWatchWebinarInfo(true, id, name, email, password, pelvadorId, record_id, k_id, authConfig, callback);
    }

    /**
     * Watch-side loader. Null record_id, email, password and k_id are sent as "", while name is
     * passed as given. Success goes to dealResponse as an audience member with an empty access
     * token.
     */
    public void getWatchWebinarInfo(final boolean setUserInfo, String id, String name, String email, String password, final String pelvadorId, String record_id, String k_id, HashMap<String, String> authConfig, final WebinarInfoDataSource.LoadWebinarInfoCallback callback) {
        ActivityNetworkRequest.getWatchInfo(id, record_id == null ? "" : record_id, name, email == null ? "" : email, password == null ? "" : password, k_id == null ? "" : k_id, authConfig, new CallBack<WebinarInfoData>() {
            @Override
            public void onSuccess(WebinarInfoData result) {
                dealResponse(setUserInfo, true, pelvadorId, "", result, callback);
            }

            @Override
            public void onError(final int eventCode, final String msg) {
                // Unlike the broadcast loaders, this error path sends a "2004" collection with an
                // empty argument object and does not call setErr before reporting to the callback.
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject eventargs = new JSONObject();
                        LogReporter.getInstance().onCollection("2004", false, eventargs);
                        PelvadorCallback.ErrorCallback(callback, eventCode, msg);
                    }
                });
            }
        });
    }

    /**
     * Builds a lighter WebinarInfo from base info only. No user info, logging fields or role names
     * are set along this path.
     */
    private void dealBaseResponse(final WebinarBaseInfoData result, final RequestDataCallback callback) {
        // When versionBall is set, no data is mapped: the callback receives code 20022 with the
        // server-error string resource. dealResponse opens with the same check.
        if (PelvadorSDK.versionBall) {
            if (callback != null) {
                callback.onError(20022, PelvadorSDK.mContext.getString(R.string.error_server));
            }
            return;
        }
        WebinarInfo info = new WebinarInfo();
        info.webinar_show_type = result.webinar_show_type;
        info.is_new_version = 3;
        info.inav_num = result.inav_num;
        info.no_delay_webinar = result.no_delay_webinar;
        info.is_director = result.is_director;
        info.webinar_type = result.webinar_type;
        try {
            // webinar_state arrives as a string. If it is not numeric, parseInt throws, the catch
            // swallows it, and status keeps whatever default WebinarInfo gives it.
            info.status = WebinarInfoData.getStatusStr(Integer.parseInt(result.webinar_state));
        } catch (Exception e) {

        }
        info.webinarBaseInfoData = result;
        if (callback != null) {
            callback.onSuccess(info);
        }
    }

    /**
     * 请求结果通知UI
     */
    private void dealResponse(final boolean setUserInfo, final boolean isWatch, String user_id, String access_token, final WebinarInfoData result, final WebinarInfoDataSource.LoadWebinarInfoCallback callback) {
        if (PelvadorSDK.versionBall) {
            if (callback != null) {
                callback.onError(20022, PelvadorSDK.mContext.getString(R.string.error_server));
            }
            return;
        }
        final WebinarInfo webinarInfo = new WebinarInfo();
        webinarInfo.setWebinarInfoData(result);
        // When the SDK user id is "", the log user falls back to join_id. At this point join_id
        // holds what setWebinarInfoData left, because the direct assignment from join_info comes a
        // few lines below.
        LogReporter.getInstance().setUserid("".equals(PelvadorSDK.getUserId()) ? webinarInfo.join_id : PelvadorSDK.getUserId());
        // Both flags start from the user's own gag state. Later only chatforbid can also be forced
        // on by a room-wide ban.
        webinarInfo.chatforbid = result.join_info.is_gag == 1;
        webinarInfo.chatOwnForbid = result.join_info.is_gag == 1;
        webinarInfo.webinar_id = result.webinar.id;
        webinarInfo.vss_room_id = result.interact.room_id;
        webinarInfo.join_id = result.join_info.getJoin_id();
        webinarInfo.user_id = result.join_info.third_party_user_id;
        webinarInfo.role_name = result.join_info.role_name;
        webinarInfo.nick_name = result.join_info.nickname;
        webinarInfo.webinar_show_type = result.webinar.webinar_show_type;
        // A show type of -1 on the webinar object means no value there, so the top-level
        // webinar_show_type of the response is used instead.
        if (webinarInfo.webinar_show_type == -1) {//用于直播显示类型
            webinarInfo.webinar_show_type = result.webinar_show_type;
        }
        if (result.permissionKey != null) {
            webinarInfo.live_rehearsal = result.permissionKey.live_rehearsal;  //彩排
        }
        webinarInfo.cheat_num = result.cheat_num;
        webinarInfo.versionType = "6.19.2";
        webinarInfo.cast_screen = result.cast_screen;
        // Only mode "3" sets is_interact to "1"; every other mode, including a null mode, gives
        // "0".
        webinarInfo.is_interact = TextUtils.equals(result.webinar.mode, "3") ? "1" : "0";//兼容老的直播模式。观看端也需要支持的情况下
        webinarInfo.is_new_version = 3;
        webinarInfo.inav_num = result.webinar.inav_num;
        webinarInfo.no_delay_webinar = result.webinar.no_delay_webinar;
        webinarInfo.is_director = result.webinar.is_director;
        webinarInfo.subject = result.webinar.subject;
        webinarInfo.introduction = result.webinar.introduction;
        webinarInfo.img_url = result.webinar.img_url;
        webinarInfo.start_time = result.webinar.start_time;
        webinarInfo.permission = result.permission;
        webinarInfo.hostName = result.webinar.userinfo.nickname;
        webinarInfo.hostAvatar = result.webinar.userinfo.avatar;
        webinarInfo.hostId = result.webinar.userinfo.user_id;
        webinarInfo.mainId = result.webinar.userinfo.user_id;
        // Default hand-raise state. It is overwritten from roomToolsStatusData when that block is
        // present.
        webinarInfo.hands_up = "0";
        webinarInfo.live_type = result.live_type;
        // Mode "1" selects layout 2; any other mode, including null, selects layout 3.
        if ("1".equals(result.webinar.mode)) {
            webinarInfo.layout = 2;
        } else {
            webinarInfo.layout = 3;
        }
        if (result.seatBean != null) {
            webinarInfo.seatName = result.seatBean.name;
        }
        webinarInfo.director_stream = result.director_stream;
        try {
            // Beauty setup uses the PaaS token from the interact block and reports asynchronously
            // through VHEventManager: event 301 on success, the setup's own code and message on
            // failure. An IllegalStateException thrown by initBeautify is swallowed so that
            // loading the room still completes.
            PelvadorBaseSDK.getInstance().initBeautify(result.interact.paas_access_token, new IVHBeautifyInitListener() {
                @Override
                public void onSuccess() {
                    LogReporter.getInstance().onCollection("115019", null);
                    VHBeautifyKit.getInstance().setBeautifyEnable(true);
                    VLog.v("initBeautify", "onSuccess");
                    // 此处提供`初始化美颜成功`的通知;PaaS鉴权成功之后初始化成功
                    VHEventManager.share().notifyEvent(301, "initBeautify onSuccess", "", null);
                }

                @Override
                public void onError(int i, String s) {
                    // 此处提供`初始化美颜失败`的通知;PaaS鉴权失败之后初始化失败
                    VHEventManager.share().notifyEvent(i, s, "", null);
                    VLog.e("initBeautify", "onError  msg:   " + s);
                }
            });
        } catch (IllegalStateException e) {
        }

        webinarInfo.webinar_type = result.webinar.mode;
        webinarInfo.status = WebinarInfoData.getStatusStr(result.webinar.type);
        // An empty token, as passed by the watch and cloud-seat paths, becomes the literal string
        // "access_token".
        webinarInfo.broadcastToken = TextUtils.isEmpty(access_token) ? "access_token" : access_token;
        // pv is read just below when the user info is built, so if the response has no pv block,
        // the WebinarInfo default for pv is what gets sent.
        if (result.pv != null) {
            webinarInfo.pv = result.pv.real;
            webinarInfo.pvVirtual = result.pv.virtual;
            webinarInfo.pvShow = result.pv.show;
        }
        if (result.online != null) {
            webinarInfo.online = result.online.real;
            webinarInfo.onlineVirtual = result.online.virtual;
            webinarInfo.onlineShow = result.online.show;
        }
        // With SSO enabled, the user info also carries the SSO kick_id and an id made by joining
        // the device id and webinar id. It is serialised with onlineToString instead of
        // toJsonString. In both branches an empty role_name defaults to "2".
        if (result.ssoBean != null && result.ssoBean.enabled == 1) {
            //enabled 为1是SSO
            UserInfoData data = new UserInfoData(result.join_info.third_party_user_id, result.join_info.nickname, VHSupportUtils.getHeaderIcon(result), !TextUtils.isEmpty(result.join_info.role_name) ? result.join_info.role_name : "2", "3", "1", String.valueOf(result.join_info.is_gag), result.ssoBean.kick_id, PelvadorSDK.getmIMEI() + result.webinar.id, String.valueOf(webinarInfo.pv), PelvadorSDK.third_account_id);
            if (isWatch) {
                data.audience = true;
            } else {
                data.audience = false;
            }
            data.setPrivacies(result.join_info.privacies);
            // setUserInfo false skips pushing the user to the framework, while all WebinarInfo
            // fields are still filled.
            if (setUserInfo) {
                com.pelvador.framework.PelvadorSDK.getInstance().setUserInfo(data.onlineToString());
            }
        } else {
            UserInfoData data = new UserInfoData(result.join_info.third_party_user_id, result.join_info.nickname, VHSupportUtils.getHeaderIcon(result), !TextUtils.isEmpty(result.join_info.role_name) ? result.join_info.role_name : "2", "3", "1", String.valueOf(result.join_info.is_gag), String.valueOf(webinarInfo.pv), PelvadorSDK.third_account_id);
            if (isWatch) {
                data.setAudience(true);
            } else {
                data.setAudience(false);
            }
            data.setPrivacies(result.join_info.privacies);
            if (setUserInfo) {
                com.pelvador.framework.PelvadorSDK.getInstance().setUserInfo(data.toJsonString());
            }

        }
        if (result.switchBean != null) {
            webinarInfo.switch_id = result.switchBean.switch_id;
        }
        if (result.roomToolsStatusData != null) {
            webinarInfo.use_doc = result.roomToolsStatusData.is_doc;
            webinarInfo.question_status = result.roomToolsStatusData.question_status;
            webinarInfo.hands_up = String.valueOf(result.roomToolsStatusData.is_handsup);
            if (TextUtils.isEmpty(webinarInfo.hands_up)) {
                webinarInfo.hands_up = "0";
            }
            // 全体禁言状态
            if (result.roomToolsStatusData.all_banned == 1) {
                webinarInfo.chatforbid = true;
                webinarInfo.chatAllForbid = true;
            }
            webinarInfo.question_name = result.roomToolsStatusData.question_name;
            webinarInfo.private_chat_status = result.roomToolsStatusData.private_chat_status;
            webinarInfo.chat_status = result.roomToolsStatusData.chat_status;
            webinarInfo.qa_status = result.roomToolsStatusData.qa_status;
            webinarInfo.is_adi_watch_doc = result.roomToolsStatusData.is_adi_watch_doc;
            webinarInfo.is_open_switch = result.roomToolsStatusData.is_open_switch;
            webinarInfo.inter_active_type = result.roomToolsStatusData.layout;
            webinarInfo.speakerAndShowLayout = result.roomToolsStatusData.speakerAndShowLayout;
            // This replaces the host user id set earlier with the room's current main-screen id.
            webinarInfo.mainId = result.roomToolsStatusData.main_screen;
            // Logs "115044" with enable "true" only when speakerAndShowLayout equals 1, and
            // "false" otherwise.
            LogReporter.getInstance().onCollection("115044", new JSONObject(Collections.singletonMap("enable", String.valueOf(1 == webinarInfo.speakerAndShowLayout))));

        }
        if (result.menuListInfoData != null && result.menuListInfoData.list != null) {
            // Takes the first menu item of type 9 and stops there, so any later type-9 items are
            // ignored. If none exists, file_download_menu and is_file_download keep their
            // defaults.
            Iterator<MenuListInfoData.MenuItem> iterator = result.menuListInfoData.list.iterator();
            while (iterator.hasNext()) {
                MenuListInfoData.MenuItem menuItem = iterator.next();
                if (menuItem.type == 9) {
                    // 文件下载
                    webinarInfo.file_download_menu = menuItem;
                    webinarInfo.is_file_download = menuItem.status;
                    break;
                }

            }
        }
        // A Watermark is always attached, even when the response has none. Its fields stay at
        // their defaults unless the image or document watermark is enabled.
        WebinarInfo.Watermark mark = new WebinarInfo.Watermark();
        if (result.watermarkInfoData != null) {
            //水印打开
            if (result.watermarkInfoData.watermark_open == 1) {
                // The alpha arrives as a percentage and is scaled to a fraction: img_alpha 80
                // becomes 0.8f.
                mark.imgAlpha = (float) (result.watermarkInfoData.img_alpha * 0.01);
                mark.imgUrl = result.watermarkInfoData.img_url;
                mark.imgPosition = result.watermarkInfoData.img_position;
            }
            if (result.watermarkInfoData.isDocWatermarkEnable()) {
                //文档水印模式
                mark.docWatermarkType = result.watermarkInfoData.doc_watermark_type;
                mark.docWatermarkOpen = result.watermarkInfoData.doc_watermark_open;
                mark.docFontColor = result.watermarkInfoData.doc_font_color;
                mark.docFontSize = result.watermarkInfoData.doc_font_size;
                mark.docTransparency = result.watermarkInfoData.doc_transparency;
            }

        }
        webinarInfo.watermark = mark;
        // 上报需要所需参数
        if (result.report_data != null) {
            // Report data is copied into the LogInfo singleton so that later log uploads carry
            // these ids and biz id.
            webinarInfo.report_extra = result.report_data.report_extra;
            LogInfo.getInstance().setExtraData(webinarInfo.report_extra);
            LogInfo.getInstance().vfid = result.report_data.vfid;
            LogInfo.getInstance().vid = result.report_data.vid;
            LogInfo.getInstance().guid = result.report_data.guid;
            LogInfo.getInstance().setSaasHasBiz(true, result.report_data.biz_id);
        }
        if (result.record != null) {
            webinarInfo.record_id = result.record.record_id;
        }
        // Runs after record_id and report_extra are set. The login report is sent asynchronously
        // and does not delay the callback.
        report(webinarInfo);
        webinarInfo.filters = result.filters;
        webinarInfo.like_num = result.like;
        // 填充公告
        if (result.noticeListInfoData != null && result.noticeListInfoData.list != null && result.noticeListInfoData.list.size() > 0) {
            WebinarInfo.Notice notice = new WebinarInfo.Notice();
            // A null content block leaves notice.content at its default while the time and
            // duration are still copied.
            if (result.noticeListInfoData.list.get(0).content != null)
                notice.content = result.noticeListInfoData.list.get(0).content.content;
            notice.publish_release_time = result.noticeListInfoData.list.get(0).created_at;
            notice.duration = result.noticeListInfoData.list.get(0).duration;

            webinarInfo.notice = notice;
        }
        // The caller's onWebinarInfoLoaded fires from inside this role-name request, not from
        // dealResponse itself.
        dealGetRoleName(callback, result, webinarInfo);
    }

    /**
     * Completes loading by fetching role names for the webinar. On success the first argument is
     * the role data as text; on error it is the WebinarInfoData's text, because onError has no
     * result parameter and so sees the outer one. Either way the WebinarInfo is delivered.
     */
    private void dealGetRoleName(final WebinarInfoDataSource.LoadWebinarInfoCallback callback, final WebinarInfoData result, final WebinarInfo webinarInfo) {
        // 获取角色信息
        ActivityNetworkRequest.getRoleName(result.webinar.id, new CallBack<RoleNameData>() {
            @Override
            public void onSuccess(RoleNameData result) {
                if (result != null) {
                    webinarInfo.roleNameData = result;
                    callback.onWebinarInfoLoaded(result.toString(), webinarInfo);
                }
            }

            @Override
            public void onError(int eventCode, String msg) {
                // A failed role-name request still finishes loading, with an empty RoleNameData so
                // readers never find roleNameData null.
                webinarInfo.roleNameData = new RoleNameData();
                callback.onWebinarInfoLoaded(result.toString(), webinarInfo);
            }
        });
    }

    // 上报进入房间的登录信息
    private static void report(WebinarInfo webinarInfo) {
        // Sends nothing when there is no info, no configured report URL or no webinar id.
        if (webinarInfo == null) {
            return;
        }
        if(TextUtils.isEmpty(PelvadorSDK.reportUrl)){
            return;
        }
        if (TextUtils.isEmpty(webinarInfo.webinar_id)) {
            return;
        }
        // Query parameters: a fixed k value, an id of "Android" plus the current epoch
        // milliseconds, a random UUID as s, and the Base64 token from getToken. The values are
        // inserted with String.format without URL-encoding.
        String k = "606001";
        String id = "Android" + System.currentTimeMillis();
        String s = UUID.randomUUID().toString();
        String token = getToken(webinarInfo);
        String path = String.format("%s/login?k=%s&id=%s&s=%s&token=%s", PelvadorSDK.reportUrl, k, id, s, token);
        Request request = new Request.Builder().url(path).get().build();
        // Fire-and-forget GET on a fresh OkHttp client. Failures are ignored, and a successful
        // response body is closed so that its connection is released.
        OKHttpUtils.createOkClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                response.body().close();
            }
        });

    }

    //  {
    //        "user_id": "xxx",        //用户id
    //        "webinar_id": "xxx",    //专场id
    //        "t_start": "xxx",        //观看开始时间
    //        "os": 10,            //系统类型：10：Android
    //        "device_id": "xxx",        //客户端设备id
    //        "type": 6,            //SDK类型：6：安卓SDK
    //        "user_agent": "xxx",
    //        "entry_time": "xxx"        //观看开始时间
    //    }
    private static String getToken(WebinarInfo webinarInfo) {
        // Builds the login payload shown in the comment above and returns it Base64-encoded with
        // NO_WRAP, so the token has no line breaks. t_start and entry_time come from two separate
        // clock reads, so they can differ if a second boundary falls between them.
        JSONObject eventargs = new JSONObject();
        try {
            eventargs.put("user_id", webinarInfo.join_id);
            eventargs.put("webinar_id", webinarInfo.webinar_id);
            eventargs.put("t_start", dateToString());
            eventargs.put("os", ANDROID);
            eventargs.put("device_id", PelvadorSDK.getmIMEI());
            eventargs.put("type", SDK);
            // user_agent is sent as the fixed text "user_agent", not read from the device.
            eventargs.put("user_agent", "user_agent");
            eventargs.put("entry_time", dateToString());
        } catch (JSONException e) {
            e.printStackTrace();
        }


        String eventargsStr = eventargs.toString();
        return new String(Base64.encode(eventargsStr.getBytes(), Base64.NO_WRAP));
    }

    /**
     * Formats the current time with TIME_PATTERN3 in the default locale and time zone. A new
     * SimpleDateFormat is built on every call because that class keeps mutable state. It returns
     * "" if formatting throws.
     */
    public static String dateToString() {
        SimpleDateFormat formatter = new SimpleDateFormat();
        formatter.applyPattern(TIME_PATTERN3);
        Date curDate = new Date();
        try {
            return formatter.format(curDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
