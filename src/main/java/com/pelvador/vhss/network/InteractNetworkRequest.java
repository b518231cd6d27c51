/*
 * Static request builders for in-room interaction: main screen selection, hand raising, the apply
 * and invite exchanges for speaking, stopping speech, and device status. Each method fills a new
 * HashMap with room_id plus any target account or status, runs it through getSignParam and
 * getBaseRequest with an interacts/ path, and posts it via VHNetApi, handing the reply to a
 * CoreNetCallback that wraps the caller's CallBack. Every method except setMainScreen,
 * setDeviceStatus and setDevice parses the reply as VhssUserInfoData. Nothing is kept between
 * calls, so the sequence of a speaking exchange is driven entirely by the caller.
 */
package com.pelvador.vhss.network;

import android.text.TextUtils;

import com.pelvador.httpclient.api.VHNetApi;
import com.pelvador.vhss.CallBack;
import com.pelvador.vhss.api.CoreApiConstant;
import com.pelvador.vhss.data.VhssUserInfoData;
import com.pelvador.vhss.netutils.CoreNetCallback;

import java.util.HashMap;

public class InteractNetworkRequest extends BaseNetwork {

    /**
     * @desc 设置主屏
     * @params room_id（房间号）
     * @params receive_account_id（远端用户id）
     * */
    public static void setMainScreen(String room_id,String receive_account_id, CallBack callBack){
        // receive_account_id selects the remote user for the main screen; no data class is given,
        // so the reply is not parsed into a typed object.
        HashMap<String,String>map = new HashMap<>();
        map.put("room_id",room_id);
        map.put("receive_account_id",receive_account_id);
        VHNetApi.getNetApi().doPost(
                getBaseRequest(getSignParam(map), "interacts/room/set-main-screen"),
                new CoreNetCallback(callBack));
    }
    /**
     *
     * 设置举手
     * @params room_id（房间号）
     * @params status（0 取消，1 举手）
     * */
    public static void setHandsUp(String room_id,String status, CallBack callBack){
        // status is sent as the string given, with no check that it is "0" or "1".
        HashMap<String,String>map = new HashMap<>();
        map.put("room_id",room_id);
        map.put("status",status);
        VHNetApi.getNetApi().doPost(
                getBaseRequest(getSignParam(map), "interacts/inav/set-handsup"),
                new CoreNetCallback(callBack,VhssUserInfoData.class));
    }

    /**
     *
     * 嘉宾加入 (废弃,用举手接口代替)
     *  @params room_id（房间号）
     *  @params status（0 取消，1 举手）
     * */
    @Deprecated
    public static void guestJoinWebinar(String room_id,String status, CallBack callBack){
        // Delegates unchanged to setHandsUp, so it posts to the same set-handsup endpoint with the
        // same fields and reply type.
        setHandsUp(room_id,status,callBack);
    }

    /**
     *
     * 申请发言
     *  @params room_id（房间号）
     *  @param               callBack  回调监听
     */
    public static void apply(String room_id ,CallBack callBack){
        // The inav-user/ endpoints in this class send room_id alone, while the inav/ endpoints
        // that target another user also add receive_account_id.
        HashMap<String,String>map = new HashMap<>();
        map.put("room_id",room_id);
        VHNetApi.getNetApi().doPost(
                getBaseRequest(getSignParam(map), "interacts/inav-user/apply"),
                new CoreNetCallback(callBack,VhssUserInfoData.class));
    }

    /**
     *
     * 取消申请发言
     *  @params room_id（房间号）
     *  @param               callBack  回调监听
     */
    public static void cancelApply(String room_id ,CallBack callBack){
        HashMap<String,String>map = new HashMap<>();
        map.put("room_id",room_id);
        VHNetApi.getNetApi().doPost(
                getBaseRequest(getSignParam(map), "interacts/inav-user/cancel-apply"),
                new CoreNetCallback(callBack,VhssUserInfoData.class));
    }

    /**
     *
     * 同意 申请发言
     *  @params room_id（房间号） receive_account_id 被申请的人accountId
     */
    public static void agreeApply(String room_id ,String receive_account_id,CallBack callBack){
        // agreeApply and rejectApply build identical bodies and differ only in endpoint, so
        // receive_account_id must be the applicant's id in both.
        HashMap<String,String>map = new HashMap<>();
        map.put("room_id",room_id);
        map.put("receive_account_id",receive_account_id);
        VHNetApi.getNetApi().doPost(
                getBaseRequest(getSignParam(map), "interacts/inav/agree-apply"),
                new CoreNetCallback(callBack,VhssUserInfoData.class));
    }

    /**
     * 拒绝 申请
     *  @params room_id（房间号）  receive_account_id 被申请的人accountId
     */
    public static void rejectApply(String room_id ,String receive_account_id, CallBack callBack){
        HashMap<String,String>map = new HashMap<>();
        map.put("room_id",room_id);
        map.put("receive_account_id",receive_account_id);
        VHNetApi.getNetApi().doPost(
                getBaseRequest(getSignParam(map), "interacts/inav/reject-apply"),
                new CoreNetCallback(callBack,VhssUserInfoData.class));
    }

    /**
     * 设置发言
     *  @params room_id（房间号）
     */
    public static void speak(String room_id ,CallBack callBack){
        HashMap<String,String>map = new HashMap<>();
        map.put("room_id",room_id);
        VHNetApi.getNetApi().doPost(
                getBaseRequest(getSignParam(map), "interacts/inav-user/speak"),
                new CoreNetCallback(callBack,VhssUserInfoData.class));
    }

    /**
     * 关闭发言
     *  @params room_id（房间号）
     */
    public static void ownerNoSpeak(String room_id ,CallBack callBack){
        // Distinct from onSpeak: this sends room_id alone to inav-user/nospeak, while onSpeak adds
        // receive_account_id and posts to inav/nospeak.
        HashMap<String,String>map = new HashMap<>();
        map.put("room_id",room_id);
        VHNetApi.getNetApi().doPost(
                getBaseRequest(getSignParam(map), "interacts/inav-user/nospeak"),
                new CoreNetCallback(callBack,VhssUserInfoData.class));
    }

    /**
     * 邀请发言
     * @params room_id（房间号）
     * @params receive_account_id 被邀请人accountId
     * */
    public static void inviteUserSpeak(String room_id ,String receive_account_id,CallBack callBack){
        HashMap<String,String>map = new HashMap<>();
        map.put("room_id",room_id);
        map.put("receive_account_id",receive_account_id);
        VHNetApi.getNetApi().doPost(
                getBaseRequest(getSignParam(map), "interacts/inav/invite"),
                new CoreNetCallback(callBack,VhssUserInfoData.class));
    }

    /**
     * 同意 邀请发言
     *  @params room_id（房间号）
     */
    public static void agreeInvite(String room_id ,CallBack callBack){
        // agreeInvite and rejectInvite carry room_id only; no inviter or invitee id is sent with
        // the answer.
        HashMap<String,String>map = new HashMap<>();
        map.put("room_id",room_id);
        VHNetApi.getNetApi().doPost(
                getBaseRequest(getSignParam(map), "interacts/inav-user/agree-invite"),
                new CoreNetCallback(callBack,VhssUserInfoData.class));
    }

    /**
     * 拒绝 邀请
     * @params room_id（房间号）
     */
    public static void rejectInvite(String room_id ,CallBack callBack){
        HashMap<String,String>map = new HashMap<>();
        map.put("room_id",room_id);
        VHNetApi.getNetApi().doPost(
                getBaseRequest(getSignParam(map), "interacts/inav-user/reject-invite"),
                new CoreNetCallback(callBack,VhssUserInfoData.class));
    }

    /**
     *
     * 取消发言
     *  @params room_id（房间号）
     *  @param               receive_account_id  通知谁
     */
    public static void onSpeak(String room_id ,String receive_account_id,CallBack callBack){
        // receive_account_id names the user the change is addressed to, and the reply is parsed as
        // VhssUserInfoData like the other speaking calls.
        HashMap<String,String>map = new HashMap<>();
        map.put("room_id",room_id);
        map.put("receive_account_id",receive_account_id);
        VHNetApi.getNetApi().doPost(
                getBaseRequest(getSignParam(map), "interacts/inav/nospeak"),
                new CoreNetCallback(callBack,VhssUserInfoData.class));
    }

    /**
     *
     * 设置设备状态
     *  @params room_id（房间号）
     *  @param               receive_account_id  远端用户ID
     *  @param               device  设备
     *  @param               status  状态
     */
    public static void setDeviceStatus(String room_id, String receive_account_id, String device, String status , CallBack callBack){
        // room_id, device and status fall back to "" when null or empty so those keys are always
        // present, but receive_account_id is put as given and may be null; for example
        // setDeviceStatus(null, "u1", "", "1", cb) sends room_id="", receive_account_id=u1,
        // device="", status=1.
        HashMap<String,String>map = new HashMap<>();
        map.put("room_id",TextUtils.isEmpty(room_id)?"":room_id);
        map.put("receive_account_id",receive_account_id);
        map.put("device",TextUtils.isEmpty(device)?"":device);
        map.put("status",TextUtils.isEmpty(status)?"":status);
        VHNetApi.getNetApi().doPost(
                getBaseRequest(getSignParam(map), "interacts/room/set-device-status"),
                new CoreNetCallback(callBack));
    }

    /**
     *
     * 设置设备状态
     *  @params room_id（房间号）
     *  @param               status  状态
     */
    public static void setDevice(String room_id, String status, CallBack callBack){
        // Unlike setDeviceStatus, no device name or target account is sent; the type field is
        // derived from the build-wide API_PLATFORM constant instead.
        HashMap<String,String>map = new HashMap<>();
        map.put("room_id",TextUtils.isEmpty(room_id)?"":room_id);
        // type depends on the API platform
        if (TextUtils.equals(CoreApiConstant.API_PLATFORM,"5")){
            map.put("type","3");
        }else {
            map.put("type","1");
        }
        // status gets the same "" fallback as room_id so the key is always sent, even when the
        // caller passes null.
        map.put("status",TextUtils.isEmpty(status)?"":status);
        VHNetApi.getNetApi().doPost(
                getBaseRequest(getSignParam(map), "interacts/room/set-device"),
                new CoreNetCallback(callBack));
    }
}
