/*
 * Every method returns void and answers through a callback. The plain RequestCallback serves
 * actions, RequestDataCallbackV2 typed with DocListInfoData or UserStateListData serves the list
 * queries, RequestDataCallback serves getRoundUsers, and LoadWebinarInfoCallback serves
 * joinWebinar. Requests name their room by room_id, while joinWebinar takes a webinar id instead.
 */
package com.pelvador.business.core;

import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.RequestDataCallback;
import com.pelvador.business.data.RequestDataCallbackV2;
import com.pelvador.business.data.source.WebinarInfoDataSource;
import com.pelvador.vhss.data.DocListInfoData;
import com.pelvador.vhss.data.UserStateListData;

/**
 * The interactive room's requests: applies and invites to speak, main screen and devices, documents,
 * online and banned users, kick and ban, hands-up and the guest join.
 */
public interface IInteractiveNetApi {

    void rejectApply(String room_id, String receive_account_id, RequestCallback callBack);

    void agreeApply(String room_id, String receive_account_id, RequestCallback callBack);

    void rejectInvite(String room_id, RequestCallback callBack);

    void agreeInvite(String room_id, RequestCallback callBack);

    void setMainScreen(String room_id, String receive_account_id, RequestCallback callBack);

    /**
     * device and status are both plain strings. Their accepted values are not fixed by this type.
     */
    void setDeviceStatus(String room_id, String receive_account_id, String device, String status, RequestCallback callBack);

    /**
     * The only method that takes both a webinar id and a room id. The page is chosen by page and
     * limit.
     */
    void getDocList(String webinar_id, String room_id, int page, int limit, String keyword, RequestDataCallbackV2<DocListInfoData> callBack);

    void setMainSpeaker(String room_id, String receive_account_id, RequestCallback callBack);

    void downMic(String room_id, String receive_account_id, RequestCallback callBack);

    void inviteUserSpeak(String room_id, String receive_account_id, RequestCallback callBack);

    /**
     * The limited and online user lists share one signature: a position and a limit, answered with
     * UserStateListData.
     */
    void getLimitUserList(String room_id, int pos, int limit, RequestDataCallbackV2<UserStateListData> callBack);

    void getOnlineUserList(String room_id, int pos, int limit, RequestDataCallbackV2<UserStateListData> callBack);

    /**
     * Kick and ban carry a channel_id beside the room, and their status is passed as a string.
     */
    void setKickOut(String room_id, String channel_id, String receive_account_id, String status, RequestCallback callBack);

    void setBanned(String room_id, String channel_id, String receive_account_id, String status, RequestCallback callBack);

    void setUserNoSpeak(String room_id, RequestCallback callBack);

    void cancelApply(String room_id, RequestCallback callBack);

    void apply(String room_id, RequestCallback callBack);

    void setHandsUp(String room_id, String status, RequestCallback callBack);

    /**
     * Answers like the watch and broadcast loads, through LoadWebinarInfoCallback, not through
     * RequestCallback.
     */
    void joinWebinar(String webinarId, String password, String nickname, String avatar, String type, WebinarInfoDataSource.LoadWebinarInfoCallback callBack);

    void getRoundUsers(String room_id, String isNext, RequestDataCallback callBack);
}
