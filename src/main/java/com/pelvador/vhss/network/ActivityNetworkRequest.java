/*
 * Static wrappers that each turn their arguments into a map of string form fields, keyed by the
 * names the server expects, and pass it with an endpoint path to post. post runs the map through
 * the inherited getSignParam and getBaseRequest, and VHNetApi sends the result. The answer reaches
 * the caller through a CoreNetCallback. Where a class is given, the callback is built with it;
 * getConfigList and directorSelectSeat give it only the callback. No method keeps state between
 * calls, so each request is built from scratch and the calls may come in any order.
 */
package com.pelvador.vhss.network;

import com.pelvador.business.data.WatchAuthInfo;
import com.pelvador.httpclient.api.VHNetApi;
import com.pelvador.vhss.CallBack;
import com.pelvador.vhss.CallBackV2;
import com.pelvador.vhss.data.CreateRecordData;
import com.pelvador.vhss.data.DirectorSeatListData;
import com.pelvador.vhss.data.FilesData;
import com.pelvador.vhss.data.GuestJoinInfoData;
import com.pelvador.vhss.data.NoticeListInfoData;
import com.pelvador.vhss.data.RecordChaptersData;
import com.pelvador.vhss.data.RecordsData;
import com.pelvador.vhss.data.RoleNameData;
import com.pelvador.vhss.data.RoomToolsStatusData;
import com.pelvador.vhss.data.RoundUserListData;
import com.pelvador.vhss.data.WarmInfoData;
import com.pelvador.vhss.data.WebinarBaseInfoData;
import com.pelvador.vhss.data.WebinarInfoData;
import com.pelvador.vhss.netutils.CoreNetCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Webinar calls: watch and live info, role names, base info, records, notices, menus, room tools
 * and the director's seats. Each one signs its form fields and POSTs them.
 */
public class ActivityNetworkRequest extends BaseNetwork {

    /**
     * 观看端进入活动: the webinar, the room and the viewer's join. authConfig (may be null) is
     * sent as extra fields.
     */
    public static void getWatchInfo(String webinar_id, String record_id, String nickname, String email, String password, String k_id, HashMap<String, String> authConfig, CallBack<WebinarInfoData> callBack) {
        // A new map on each call, so the puts below never write into the caller's authConfig.
        HashMap<String, String> params = new HashMap<>();
        if (authConfig != null) {
            // Copied in first so that the six fixed fields below overwrite any auth entry of the
            // same name: with authConfig {"webinar_id":"x"}, the webinar_id argument still wins.
            params.putAll(authConfig);
        }
        params.put("webinar_id", webinar_id);
        params.put("record_id", record_id);
        // Only nickname is turned from null into an empty string here; a null record_id, email,
        // password or k_id goes into the map as a null value, which HashMap allows.
        params.put("nickname", nickname == null ? "" : nickname);
        params.put("email", email);
        params.put("password", password);
        params.put("k_id", k_id);
        post(params, "webinars/watch/get-info", new CoreNetCallback(callBack, WebinarInfoData.class));
    }

    /**
     * 发起端进入活动
     */
    public static void getLiveInfo(String webinar_id, String live_token, String nickname, String email, CallBack<WebinarInfoData> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("webinar_id", webinar_id);
        params.put("live_token", live_token);
        params.put("nickname", nickname == null ? "" : nickname);
        // Unlike getWatchInfo, both nickname and email are defaulted to "" here.
        params.put("email", email == null ? "" : email);
        post(params, "webinars/live/get-info", new CoreNetCallback(callBack, WebinarInfoData.class));
    }

    /**
     * 角色名称
     */
    public static void getRoleName(String webinar_id, CallBack<RoleNameData> callBack) {
        // one builds a map holding the single field, so a call with webinar_id "12" posts just
        // {webinar_id=12} before signing.
        post(one("webinar_id", webinar_id), "webinars/role-name/get", new CoreNetCallback(callBack, RoleNameData.class));
    }

    /**
     * 活动基础信息
     */
    public static void getWebinarBaseInfo(String webinar_id, String is_no_check, CallBack<WebinarBaseInfoData> callBack) {
        // one returns a mutable HashMap, so the extra field is added to that same map before it is
        // posted.
        HashMap<String, String> params = one("webinar_id", webinar_id);
        params.put("is_no_check", is_no_check);
        post(params, "webinars/webinar/get-base-info", new CoreNetCallback(callBack, WebinarBaseInfoData.class));
    }

    /**
     * 回放列表, from pos, limit records
     */
    public static void getRecordList(String webinar_id, int pos, int limit, CallBack<RecordsData> callBack) {
        HashMap<String, String> params = one("webinar_id", webinar_id);
        // Paging numbers go as decimal text: pos 20 and limit 10 become the fields "20" and "10".
        params.put("pos", String.valueOf(pos));
        params.put("limit", String.valueOf(limit));
        post(params, "webinars/record/get-list", new CoreNetCallback(callBack, RecordsData.class));
    }

    public static void getRecordChaptersList(String record_id, CallBack<RecordChaptersData> callBack) {
        post(one("record_id", record_id), "webinars/record/get-chapters", new CoreNetCallback(callBack, RecordChaptersData.class));
    }

    public static void createRecord(String webinar_id, String live_type, CallBack<CreateRecordData> callBack) {
        HashMap<String, String> params = one("webinar_id", webinar_id);
        params.put("live_type", live_type);
        post(params, "webinars/record/create", new CoreNetCallback(callBack, CreateRecordData.class));
    }

    public static void getNoticeList(String room_id, int pos, int limit, CallBack<NoticeListInfoData> callBack) {
        HashMap<String, String> params = one("room_id", room_id);
        // The same paging form as getRecordList, but keyed by room_id instead of webinar_id.
        params.put("pos", String.valueOf(pos));
        params.put("limit", String.valueOf(limit));
        post(params, "interacts/notice/get-list", new CoreNetCallback(callBack, NoticeListInfoData.class));
    }

    public static void getRoomToolsState(String room_id, CallBack<RoomToolsStatusData> callBack) {
        post(one("room_id", room_id), "interacts/room/get-tools-status", new CoreNetCallback(callBack, RoomToolsStatusData.class));
    }

    public static void getFilesList(String webinar_id, String menu_id, CallBack<FilesData> callBack) {
        HashMap<String, String> params = one("webinar_id", webinar_id);
        params.put("menu_id", menu_id);
        post(params, "webinars/menu/get-files", new CoreNetCallback(callBack, FilesData.class));
    }

    /**
     * The answer's data is the URL.
     */
    public static void getFileDownLoadUrl(String webinar_id, String menu_id, String file_id, CallBack<String> callBack) {
        HashMap<String, String> params = one("webinar_id", webinar_id);
        params.put("menu_id", menu_id);
        params.put("file_id", file_id);
        post(params, "webinars/menu/get-file-url", new CoreNetCallback(callBack, String.class));
    }

    public static void getWarmInfo(String webinar_id, CallBack<WarmInfoData> callBack) {
        post(one("webinar_id", webinar_id), "webinars/warm/get-info", new CoreNetCallback(callBack, WarmInfoData.class));
    }

    /**
     * The success is the whole answer as text.
     */
    public static void getConfigList(String scene_id, String webinar_id, String webinar_user_id, CallBack<String> callBack) {
        HashMap<String, String> params = one("webinar_id", webinar_id);
        params.put("scene_id", scene_id);
        params.put("webinar_user_id", webinar_user_id);
        // Only the callback is given to CoreNetCallback here, with no class for the data.
        post(params, "commons/config/get-list", new CoreNetCallback(callBack));
    }

    /**
     * 观看限制校验; an error comes to the three-argument onError (with no data).
     */
    public static void getWatchAuth(String webinar_id, String type, String verify_value, final CallBackV2<WatchAuthInfo> callBack) {
        HashMap<String, String> params = one("webinar_id", webinar_id);
        params.put("type", type);
        params.put("verify_value", verify_value);
        // An anonymous CallBack adapts the CallBackV2, because CoreNetCallback is built here from
        // a CallBack. A result is forwarded unchanged, and an error gets null as its third
        // argument.
        post(params, "webinars/watch/check-auth", new CoreNetCallback(new CallBack<WatchAuthInfo>() {
            @Override
            public void onSuccess(WatchAuthInfo result) {
                callBack.onSuccess(result);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callBack.onError(errorCode, errorMsg, null);
            }
        }, WatchAuthInfo.class));
    }

    /**
     * The answer's data is the director's status.
     */
    public static void getDirectorStatus(String webinar_id, CallBack<String> callBack) {
        post(one("webinar_id", webinar_id), "webinars/director/get-status", new CoreNetCallback(callBack, String.class));
    }

    public static void getDirectorStreamStatus(String webinar_id, CallBack<String> callBack) {
        post(one("webinar_id", webinar_id), "webinars/director/get-stream-status", new CoreNetCallback(callBack, String.class));
    }

    public static void getDirectorSeatList(String webinar_id, CallBack<DirectorSeatListData> callBack) {
        post(one("webinar_id", webinar_id), "webinars/director/get-seat-list", new CoreNetCallback(callBack, DirectorSeatListData.class));
    }

    public static void getDirectorSeatInfo(String webinar_id, String seat_id, CallBack<WebinarInfoData> callBack) {
        HashMap<String, String> params = one("webinar_id", webinar_id);
        params.put("seat_id", seat_id);
        post(params, "webinars/director/get-seat-info", new CoreNetCallback(callBack, WebinarInfoData.class));
    }

    /**
     * The callback is a raw CallBack and no data class is passed, so the compiler checks no result
     * type for this call.
     */
    public static void directorSelectSeat(String webinar_id, String seat_id, String device, CallBack callBack) {
        HashMap<String, String> params = one("webinar_id", webinar_id);
        params.put("seat_id", seat_id);
        params.put("device", device);
        post(params, "webinars/director/select-seat", new CoreNetCallback(callBack));
    }

    /**
     * 嘉宾加入活动: answers a visitor id (sent back with the next join) and a live token.
     */
    public static void guestJoinWebinar(String webinar_id, String password, String nickname, String avatar, String type, String visitor_id, CallBack<GuestJoinInfoData> callBack) {
        HashMap<String, String> params = one("webinar_id", webinar_id);
        // Each optional join field is sent, as "" when null, so this form always carries the same
        // six keys whatever the caller leaves out.
        params.put("password", password == null ? "" : password);
        params.put("nickname", nickname == null ? "" : nickname);
        params.put("avatar", avatar == null ? "" : avatar);
        params.put("type", type == null ? "" : type);
        params.put("visitor_id", visitor_id == null ? "" : visitor_id);
        post(params, "webinars/guest/join", new CoreNetCallback(callBack, GuestJoinInfoData.class));
    }

    public static void getRoundUsers(String room_id, String is_next, CallBack<RoundUserListData> callBack) {
        HashMap<String, String> params = one("room_id", room_id);
        // is_next is passed through as given, null included, just as is_no_check is in
        // getWebinarBaseInfo.
        params.put("is_next", is_next);
        post(params, "interacts/round/get-users", new CoreNetCallback(callBack, RoundUserListData.class));
    }

    /**
     * Starts every single-key request and returns a fresh, mutable map on each call, so one
     * request's fields never leak into another's.
     */
    private static HashMap<String, String> one(String key, String value) {
        HashMap<String, String> params = new HashMap<>();
        params.put(key, value);
        return params;
    }

    /**
     * Every method here ends in this call, so all fields must be in params before it runs.
     * getSignParam is applied to the finished map. Its result and the api path go to
     * getBaseRequest, and VHNetApi's shared instance posts that request with the callback.
     */
    private static void post(Map<String, String> params, String api, CoreNetCallback callback) {
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(params), api), callback);
    }
}
