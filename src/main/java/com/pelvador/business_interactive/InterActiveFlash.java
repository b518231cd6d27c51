/*
 * Adapts an interactive room to the Rtc contract by handing media work (enter, publish, views,
 * camera, definition) to a VHILSS instance and keeping a MessageServer alongside it.
 * initWebinarInfo must run first: it stores the webinar info that enterRoom, publish, unpublish
 * and switchDevice read, gives it to the message server, and pushes the report payload into the
 * room. Chat history, mix options, forced leave and doc cloud rendering are refused with code
 * 20000 and a localized "no support" message. onDestroy tears down both the VHILSS instance and
 * the message server.
 */
package com.pelvador.business_interactive;

import android.content.Context;
import android.text.TextUtils;

import com.pelvador.business.ChatServer;
import com.pelvador.business.MessageServer;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.source.InteractiveRepository;
import com.pelvador.business.data.source.UserInfoRepository;
import com.pelvador.business.data.source.local.UserInfoLocalDataSource;
import com.pelvador.business.data.source.remote.InteractiveRemoteDataSource;
import com.pelvador.business.data.source.remote.UserInfoRemoteDataSource;
import com.pelvador.vhallrtc.client.Stream;
import com.pelvador.vhallrtc.client.VHRenderView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * webinarInfo and mContext are not declared here, so they come from Rtc and are shared with its
 * code.
 */
class InterActiveFlash extends Rtc {
    private VHILSS vhilss;
    private MessageServer messageServer;

    public InterActiveFlash(Context context,RoomCallback mRoomCallback,MessageServer.Callback callback){
        // The short constructor always passes true as the VHILSS flag.
        this(context,true,mRoomCallback,callback);
    }
    public InterActiveFlash(Context context,boolean flag,RoomCallback mRoomCallback,MessageServer.Callback callback){
        vhilss = new VHILSS(context,flag,mRoomCallback);
        mContext = context;
        messageServer = new MessageServer();
        // The message callback is registered at construction, before any webinar info exists.
        messageServer.setCallback(callback);
    }
    @Override public void initWebinarInfo(WebinarInfo webinarInfo,final RequestCallback requestCallback) {
        this.webinarInfo = webinarInfo;
        messageServer.setWebinarInfo(webinarInfo);
        // Runs after webinarInfo is assigned because the payload reads join_id, webinar_id and
        // data_report, so both webinarInfo and its data_report must be non-null here.
        getDataCollectionStr();
        // Success is reported synchronously, with no server round trip; a null callback is simply
        // skipped.
        if(requestCallback==null) return;
        requestCallback.onSuccess();
    }

    // Builds the data report payload and hands it to the room
    private void getDataCollectionStr() {
        if(vhilss==null) return;

        UserInfoRepository userInfoRepository = UserInfoRepository.getInstance(UserInfoRemoteDataSource.getInstance(),UserInfoLocalDataSource.getInstance());
        JSONObject json = new JSONObject();
        // If any put throws, the remaining keys are skipped but the partly filled object is still
        // handed to the room below.
        try {
            json.put("bu", PelvadorSDK.BU);
            json.put("pf", 5);
            json.put("app_id", userInfoRepository.getAppkey(mContext));
            json.put("uid", webinarInfo.join_id);
            json.put("aid", webinarInfo.webinar_id);
            json.put("vid", webinarInfo.data_report.vid);
            json.put("vfid", webinarInfo.data_report.vfid);
            json.put("host", webinarInfo.data_report.host);
            json.put("vtype", "2");
            json.put("ndi", PelvadorSDK.getmIMEI());

            // The biz fields send empty role and description strings, and biz_id repeats the
            // webinar id.
            json.put("biz_role", "");
            json.put("biz_id", webinarInfo.webinar_id);
            json.put("biz_des01", "");
            json.put("biz_des02", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Writes straight into the VHILSS room object rather than through a VHILSS method.
        vhilss.mRoom.setReportLogData(json);
    }

    @Override public void setReconnectTimes(int times) {

    }

    @Override public void enterRoom() {
        // Without a prior initWebinarInfo call this returns silently, with no error reported.
        if(this.vhilss==null||webinarInfo==null) return;
        JSONObject json = new JSONObject();
        try {
            json.put("join_uid",webinarInfo.join_id);
            json.put("join_uname",webinarInfo.nick_name);
            json.put("join_role",webinarInfo.role_name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A missing or empty enterToken also ends the call quietly, after the join JSON was
        // already built.
        if(webinarInfo==null||TextUtils.isEmpty(webinarInfo.enterToken)) return;
        if(vhilss!=null) vhilss.enterRoom(webinarInfo.enterToken, json.toString());
    }

    @Override public void publish() {
        if(vhilss==null) return;
        // The user's join id is passed as both arguments.
        vhilss.publish(webinarInfo.join_id, webinarInfo.join_id);
    }

    @Override public void acquireChatRecord(boolean allChat, ChatServer.ChatRecordCallback callback) {
        // The error text comes from PelvadorSDK's context, not the mContext given to this object;
        // the other refusing methods do the same.
        if(callback!=null) callback.onFailed(20000,PelvadorSDK.mContext.getString(R.string.error_no_support));
    }

    @Override
    public void acquireChatRecord(int offset, ChatServer.ChatRecordCallback callback) {
        if(callback!=null) callback.onFailed(20000,PelvadorSDK.mContext.getString(R.string.error_no_support));
    }

    @Override
    public void acquireChatRecord(int pos, int offset, String barrage, String barrage_role, String msg_type, ChatServer.ChatRecordCallback callback) {
        if(callback!=null) callback.onFailed(20000,PelvadorSDK.mContext.getString(R.string.error_no_support));
    }

    @Override public void onRaiseHand(String channelId, int role, RequestCallback callback) {
    }

    @Override public void unpublish(final RequestCallback pelvadorCallback) {
        if(vhilss==null) return;
        // The local stream is unpublished before the server is told; if webinarInfo is null the
        // server call is skipped and pelvadorCallback is never invoked.
        vhilss.unpublish();
        if (webinarInfo==null) return;
        // The join id is sent twice, as the first and third arguments, and the server's result is
        // forwarded unchanged to a non-null caller callback.
        InteractiveRepository.getInstance(InteractiveRemoteDataSource.getInstance()).onDownMic(webinarInfo.join_id, webinarInfo.webinar_id, webinarInfo.join_id, new RequestCallback() {
            @Override public void onSuccess() {
                if (pelvadorCallback==null) return;
                pelvadorCallback.onSuccess();
            }
            @Override public void onError(int errorCode, String msg) {
                if (pelvadorCallback==null) return;
                pelvadorCallback.onError(errorCode, msg);
            }
        });
    }

    @Override public void leaveRoom() {
        if(vhilss==null) return;
        vhilss.leaveRoom();
    }

    @Override public void switchCamera() {
        // Nothing happens until a local stream exists.
        if(vhilss!=null&&vhilss.mLocalStream!=null) vhilss.mLocalStream.switchCamera();
    }

    @Override public void setRoomBroadCastMixOption(JSONObject mixOpt, RequestCallback pelvadorCallback) {
        if(pelvadorCallback!=null) pelvadorCallback.onError(20000,PelvadorSDK.mContext.getString(R.string.error_no_support));

    }

    @Override public void switchDevice(int type, int devStatus, final RequestCallback callback) {
        // Reads webinarInfo without a null check, so initWebinarInfo must have run; the outcome is
        // relayed to the callback only when it is non-null.
        InteractiveRepository.getInstance(InteractiveRemoteDataSource.getInstance())
                .onSwitchDevice(webinarInfo.join_id, webinarInfo.webinar_id, type, devStatus, webinarInfo.join_id, new RequestCallback() {
                    @Override public void onSuccess() {
                        if (callback==null) return;
                        callback.onSuccess();
                    }
                    @Override public void onError(int errorCode, String msg) {
                        if (callback==null) return;
                        callback.onError(errorCode, msg);
                    }
                });
    }
    @Override
    public void setLocalView(VHRenderView vhRenderView, Stream.PelvadorStreamType streamType, String data) {
        // This overload names the stream by its PelvadorStreamType; the next one takes a plain
        // int.
        if(vhilss!=null) vhilss.setLocalView(vhRenderView,streamType,data);

    }
    @Override
    public void setLocalView(VHRenderView vhRenderView, int type, String data) {
        if(vhilss!=null) vhilss.setLocalView(vhRenderView,type,data);
    }

    @Override
    public void sendQuestion(final String content,final RequestCallback callback) {

    }

    @Override
    public void setDefinition(int definitions) {
        if(vhilss!=null) vhilss.setDefinition(definitions);
    }

    @Override public void replyInvitation(String replyContent,int role,RequestCallback callback) {

    }

    @Override public void forceLeaveRoom(WebinarInfo webinarInfo, final RequestCallback callBack) {
        if(callBack!=null) callBack.onError(20000,PelvadorSDK.mContext.getString(R.string.error_no_support));
    }

    @Override public void startDocCloudRender(RequestCallback requestCallback) {
        if (requestCallback==null) return;
        requestCallback.onError(20000,PelvadorSDK.mContext.getString(R.string.error_no_support));
    }

    @Override public void stopDocCloudRender(RequestCallback requestCallback) {
        if (requestCallback==null) return;
        requestCallback.onError(20000,PelvadorSDK.mContext.getString(R.string.error_no_support));
    }

    /**
     * Returns null when there is no VHILSS instance.
     */
    @Override public Stream getLocalStream() {
        if(vhilss!=null) return vhilss.getLocalStream();
        return null;
    }

    @Override public void onDestroy() {
        // Each teardown is guarded on its own, so the message server still disconnects when vhilss
        // is null.
        if(vhilss!=null) vhilss.destory();
        if(messageServer!=null) messageServer.disconnect();
    }
}
