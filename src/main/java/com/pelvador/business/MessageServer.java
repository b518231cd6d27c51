package com.pelvador.business;

import android.text.TextUtils;
import android.view.View;

import com.pelvador.business.data.WebinarInfo;
import com.pelvador.document.DocumentView;
import com.pelvador.framework.PelvadorSDK;
import com.pelvador.framework.connect.IVHService;
import com.pelvador.message.ConnectServer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The room's messages for the viewer (removal, chat bans, the live's start; the document, the
 * whiteboard and the H5 document), read from the room's message channel ("service_room" and
 * "service_document" messages) and told to the callback as events, on the main thread. Built by
 * WatchLive.
 */
public class MessageServer implements IVHService {
    /** The viewer was removed from the room. */
    public static final int EVENT_KICKOUT = 1;
    /** The viewer may no longer chat. */
    public static final int EVENT_DISABLE_CHAT = 3;
    /** The viewer may chat again. */
    public static final int EVENT_PERMIT_CHAT = 4;
    /** The live has started. */
    public static final int EVENT_START_LIVE = 33;
    /** Chat closed (status 1) or opened (status 0) for everyone. */
    public static final int EVENT_CHAT_FORBID_ALL = 34;
    /** The whiteboard shown or hidden (showType). */
    public static final int EVENT_BOARD = 19;
    /** The document shown or hidden (watchType). */
    public static final int EVENT_DOC = 26;
    /** The H5 document shown or hidden (watchType). */
    public static final int EVENT_SHOW_H5_DOC = 64;
    /** The view that the H5 document is drawn in (h5DocView). */
    public static final int EVENT_PAINT_H5_DOC = 65;

    public interface Callback {
        void onEvent(MsgInfo msgInfo);

        void onConnectFailed();

        void onMsgServerConnected();

        void onMsgServerClosed();
    }

    /** One room event; the fields that the event does not use stay 0 (or null). */
    public static class MsgInfo {
        public int event;
        public int status;
        /** Document events: 1 when the whiteboard is shown. */
        public int showType;
        /** Document events: 1 when the document is shown. */
        public int watchType;
        public View h5DocView;
    }

    /** A lottery winner. */
    public static class Lottery {
        public String lottery_id;
        public String id;
        public String nick_name;
        public String lottery_user_avatar;
        public boolean isSelf;
        public String lottery_award_id;
        public String lottery_award_name;
    }

    private WebinarInfo webinarInfo;
    private Callback callback;
    private boolean connected;
    private View h5DocView;

    MessageServer(WebinarInfo webinarInfo, Callback callback) {
        this.webinarInfo = webinarInfo;
        this.callback = callback;
    }

    /** For a push: the webinar and callback are set later. */
    public MessageServer() {
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setWebinarInfo(WebinarInfo webinarInfo) {
        this.webinarInfo = webinarInfo;
    }

    void connect() {
        PelvadorSDK.getInstance().join(this);
    }

    public void disconnect() {
        PelvadorSDK.getInstance().leave(this);
    }

    @Override
    public String getChannelId() {
        return webinarInfo.vss_room_id;
    }

    @Override
    public String getAccessToken() {
        return webinarInfo.getWebinarInfoData().interact.paas_access_token;
    }

    /**
     * {"service_type": "service_room", "data": {"type", "target_id"}}: room_kickout, disable and
     * permit concern the viewer named by target_id; disable_all, permit_all and live_start everyone.
     * {"service_type": "service_document", "data": {"type", "show" or "event"}}: doc, board and
     * h5doc shown (show 1) or hidden; doc_step and board_step, a step drawn on them (its event).
     */
    @Override
    public void onMessage(String msg) {
        try {
            JSONObject message = new JSONObject(msg);
            JSONObject data = message.optJSONObject("data");
            if (data == null || callback == null) {
                return;
            }
            if ("service_document".equals(message.optString("service_type"))) {
                onDocument(data);
                return;
            }
            if (!"service_room".equals(message.optString("service_type"))) {
                return;
            }
            boolean toMe = TextUtils.equals(data.optString("target_id"), webinarInfo.join_id);
            MsgInfo info = new MsgInfo();
            switch (data.optString("type")) {
                case "room_kickout":
                    info.event = EVENT_KICKOUT;
                    break;
                case "disable":
                    info.event = EVENT_DISABLE_CHAT;
                    break;
                case "permit":
                    info.event = EVENT_PERMIT_CHAT;
                    break;
                case "disable_all":
                    info.event = EVENT_CHAT_FORBID_ALL;
                    info.status = 1;
                    toMe = true;
                    break;
                case "permit_all":
                    info.event = EVENT_CHAT_FORBID_ALL;
                    toMe = true;
                    break;
                case "live_start":
                    info.event = EVENT_START_LIVE;
                    toMe = true;
                    break;
                default:
                    return;
            }
            if (toMe) {
                callback.onEvent(info);
            }
        } catch (JSONException e) {
            // not a room message
        }
    }

    /** A document message to everyone; a shown H5 document is followed by the view it is drawn in. */
    private void onDocument(JSONObject data) {
        MsgInfo info = new MsgInfo();
        int show = data.optInt("show");
        switch (data.optString("type")) {
            case "doc":
                info.event = EVENT_DOC;
                info.watchType = show;
                break;
            case "board":
                info.event = EVENT_BOARD;
                info.showType = show;
                break;
            case "h5doc":
                info.event = EVENT_SHOW_H5_DOC;
                info.watchType = show;
                break;
            case "doc_step":
            case "board_step":
                info.event = data.optInt("event");
                break;
            default:
                return;
        }
        callback.onEvent(info);
        if (info.event == EVENT_SHOW_H5_DOC && show == 1) {
            if (h5DocView == null) {
                h5DocView = new DocumentView(com.pelvador.business.PelvadorSDK.mContext);
            }
            MsgInfo paint = new MsgInfo();
            paint.event = EVENT_PAINT_H5_DOC;
            paint.h5DocView = h5DocView;
            callback.onEvent(paint);
        }
    }

    @Override
    public void onConnectStateChanged(ConnectServer.State state, int serType) {
        if (callback == null) {
            return;
        }
        if (state == ConnectServer.State.STATE_CONNECTED) {
            connected = true;
            callback.onMsgServerConnected();
        } else if (connected) {
            connected = false;
            callback.onMsgServerClosed();
        } else {
            callback.onConnectFailed();
        }
    }
}
