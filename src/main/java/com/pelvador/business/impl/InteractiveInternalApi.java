/*
 * Implements the interactive-room network API by forwarding each call to the matching request
 * class and adapting the callback. Calls that only report an outcome use VssSimpleCallBack, and
 * calls that return typed data use WrapperCallback. setMainSpeaker chains two requests.
 * joinWebinar performs a guest join and, on success, starts the broadcast through
 * PelvadorSDK.initBroadcast. The visitor id from a successful join is kept in a static field and
 * sent with later join requests.
 */
package com.pelvador.business.impl;

import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.core.IInteractiveNetApi;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.RequestDataCallback;
import com.pelvador.business.data.RequestDataCallbackV2;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.source.WebinarInfoDataSource;
import com.pelvador.business.support.WrapperCallback;
import com.pelvador.vhss.CallBack;
import com.pelvador.vhss.data.DocListInfoData;
import com.pelvador.vhss.data.GuestJoinInfoData;
import com.pelvador.vhss.data.RoundUserListData;
import com.pelvador.vhss.data.UserStateListData;
import com.pelvador.vhss.network.ActivityNetworkRequest;
import com.pelvador.vhss.network.ChatNetworkRequest;
import com.pelvador.vhss.network.DocNetworkRequest;
import com.pelvador.vhss.network.InteractNetworkRequest;

class InteractiveInternalApi implements IInteractiveNetApi {

    /**
     * Static, so it is shared by every instance. It stays empty until the first successful guest
     * join.
     */
    static String visitorId = "";

    @Override
    public void rejectApply(String room_id, String receive_account_id, RequestCallback callBack) {
        // Like the other outcome-only calls, the response body is discarded and only success or
        // the error code and message reach the caller.
        InteractNetworkRequest.rejectApply(room_id, receive_account_id, new VssSimpleCallBack<>(callBack));
    }

    @Override
    public void agreeApply(String room_id, String receive_account_id, RequestCallback callBack) {
        InteractNetworkRequest.agreeApply(room_id, receive_account_id, new VssSimpleCallBack<>(callBack));
    }

    @Override
    public void rejectInvite(String room_id, RequestCallback callBack) {
        InteractNetworkRequest.rejectInvite(room_id, new VssSimpleCallBack<>(callBack));
    }

    @Override
    public void agreeInvite(String room_id, RequestCallback callBack) {
        InteractNetworkRequest.agreeInvite(room_id, new VssSimpleCallBack<>(callBack));
    }

    @Override
    public void setMainScreen(String room_id, String receive_account_id, RequestCallback callBack) {
        InteractNetworkRequest.setMainScreen(room_id, receive_account_id, new VssSimpleCallBack<>(callBack));
    }

    @Override
    public void setDeviceStatus(String room_id, String receive_account_id, String device, String status, RequestCallback callBack) {
        InteractNetworkRequest.setDeviceStatus(room_id, receive_account_id, device, status, new VssSimpleCallBack<>(callBack));
    }

    @Override
    public void getDocList(String webinar_id, String room_id, int page, int limit, String keyword, RequestDataCallbackV2<DocListInfoData> callBack) {
        // WrapperCallback delivers the typed DocListInfoData to a RequestDataCallbackV2.
        DocNetworkRequest.getDocList(webinar_id, room_id, page, limit, keyword, new WrapperCallback<>(callBack));
    }

    /**
     * Two requests run in sequence: the document permission is set first, and setMainScreen runs
     * only if that succeeds. If the permission step fails, its error goes straight to callBack and
     * the main screen is not changed.
     */
    @Override
    public void setMainSpeaker(String room_id, String receive_account_id, RequestCallback callBack) {
        DocNetworkRequest.setDocPermission(room_id, receive_account_id, new CallBack() {
            @Override
            public void onSuccess(Object result) {
                setMainScreen(room_id, receive_account_id, callBack);
            }

            @Override
            public void onError(int eventCode, String msg) {
                // callBack is called directly here without a null check, so this method needs a
                // non-null callback.
                callBack.onError(eventCode, msg);
            }
        });
    }

    @Override
    public void downMic(String room_id, String receive_account_id, RequestCallback callBack) {
        // downMic is served by InteractNetworkRequest.onSpeak.
        InteractNetworkRequest.onSpeak(room_id, receive_account_id, new VssSimpleCallBack<>(callBack));
    }

    @Override
    public void inviteUserSpeak(String room_id, String receive_account_id, RequestCallback callBack) {
        InteractNetworkRequest.inviteUserSpeak(room_id, receive_account_id, new VssSimpleCallBack<>(callBack));
    }


    @Override
    public void getLimitUserList(String room_id, int pos, int limit, RequestDataCallbackV2<UserStateListData> callBack) {
        // The limited user list comes from ChatNetworkRequest.chatSpecialList. pos and limit are
        // passed through unchanged.
        ChatNetworkRequest.chatSpecialList(room_id, pos, limit, new WrapperCallback<>(callBack));
    }

    @Override
    public void getOnlineUserList(String room_id, int pos, int limit, RequestDataCallbackV2<UserStateListData> callBack) {
        ChatNetworkRequest.chatOnlineList(room_id, pos, limit, new WrapperCallback<>(callBack));
    }

    @Override
    public void setKickOut(String room_id, String channel_id, String receive_account_id, String status, RequestCallback callBack) {
        ChatNetworkRequest.setKicked(room_id, channel_id, receive_account_id, status, new VssSimpleCallBack<>(callBack));
    }

    @Override
    public void setBanned(String room_id, String channel_id, String receive_account_id, String status, RequestCallback callBack) {
        ChatNetworkRequest.setBanned(room_id, channel_id, receive_account_id, status, new VssSimpleCallBack<>(callBack));
    }


    @Override
    public void setUserNoSpeak(String room_id, RequestCallback callBack) {
        // setUserNoSpeak is served by InteractNetworkRequest.ownerNoSpeak.
        InteractNetworkRequest.ownerNoSpeak(room_id, new VssSimpleCallBack<>(callBack));
    }

    @Override
    public void cancelApply(String room_id, RequestCallback callBack) {
        InteractNetworkRequest.cancelApply(room_id, new VssSimpleCallBack<>(callBack));
    }

    @Override
    public void apply(String room_id, RequestCallback callBack) {
        InteractNetworkRequest.apply(room_id, new VssSimpleCallBack<>(callBack));
    }


    @Override
    public void setHandsUp(String room_id, String status, RequestCallback callBack) {
        InteractNetworkRequest.setHandsUp(room_id, status, new VssSimpleCallBack<>(callBack));
    }

    @Override
    public void joinWebinar(final String webinarId, String password, String nickname, String avatar, String type, final WebinarInfoDataSource.LoadWebinarInfoCallback callBack) {

        // Sends the visitorId saved from the last successful join, or "" if there has not been
        // one. The response is handled by GuestJoinRoom.
        ActivityNetworkRequest.guestJoinWebinar(webinarId, password, nickname, avatar, type, visitorId, new GuestJoinRoom(webinarId, callBack));
    }

    @Override
    public void getRoundUsers(String room_id, String isNext, RequestDataCallback callBack) {
        // An inline callback is used so a null RequestDataCallback is tolerated on both outcomes.
        ActivityNetworkRequest.getRoundUsers(room_id, isNext, new CallBack<RoundUserListData>() {
            @Override
            public void onSuccess(RoundUserListData data) {
                if (callBack != null) callBack.onSuccess(data);
            }

            @Override
            public void onError(int code, String msg) {
                if (callBack != null) callBack.onError(code, msg);
            }
        });
    }

    /**
     * An inner class, so it can update the enclosing class's visitorId. It carries the webinar id
     * through to the second step.
     */
    class GuestJoinRoom implements CallBack<GuestJoinInfoData> {

        private String webinarId;
        private WebinarInfoDataSource.LoadWebinarInfoCallback mCallBack;

        public GuestJoinRoom(String webinarId, WebinarInfoDataSource.LoadWebinarInfoCallback callBack) {
            this.webinarId = webinarId;
            this.mCallBack = callBack;
        }

        @Override
        public void onSuccess(GuestJoinInfoData guestJoinInfoData) {

            // The visitor id is saved before broadcast setup starts, so it is already recorded
            // even if initBroadcast then fails.
            visitorId = guestJoinInfoData.visitor_id;
            // Starts the broadcast with the webinar id and the join's live_token, leaving the
            // other arguments empty. Its result or error is passed to the caller's callback
            // unchanged.
            PelvadorSDK.initBroadcast(webinarId, "", guestJoinInfoData.live_token, "", "", new WebinarInfoDataSource.LoadWebinarInfoCallback() {
                @Override
                public void onWebinarInfoLoaded(String json, WebinarInfo webinarInfo) {
                    mCallBack.onWebinarInfoLoaded(json, webinarInfo);
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    mCallBack.onError(errorCode, errorMsg);
                }
            });
        }

        @Override
        public void onError(int code, String msg) {
            // A failed join is reported directly, and initBroadcast is never called.
            mCallBack.onError(code, msg);
        }
    }

}
