/*
 * Declares the interactive room the library drives; create gives the package's InterActiveFlash.
 * Besides the media steps, the same type fetches chat history, sends questions, raises hands,
 * answers invitations, switches devices and controls document cloud rendering. Most of these
 * report through a RequestCallback.
 */
package com.pelvador.business_interactive;

import android.content.Context;

import com.pelvador.business.ChatServer;
import com.pelvador.business.MessageServer;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.vhallrtc.client.Stream;
import com.pelvador.vhallrtc.client.VHRenderView;

import org.json.JSONObject;

/**
 * An interactive room of a webinar: enter, publish the local stream, unpublish, leave.
 */
public abstract class Rtc {

    /**
     * Shared with subclasses; this class sets neither field, so a subclass must fill them.
     */
    protected Context mContext;
    protected WebinarInfo webinarInfo;

    /** The room of this package: media through its room client, messages to callback. */
    public static Rtc create(Context context, RoomCallback roomCallback, MessageServer.Callback callback) {
        // Each call makes a new room; roomCallback and callback go to it as passed.
        return new InterActiveFlash(context, roomCallback, callback);
    }

    public abstract void initWebinarInfo(WebinarInfo webinarInfo, RequestCallback requestCallback);

    public abstract void setReconnectTimes(int times);

    public abstract void enterRoom();

    public abstract void publish();

    /**
     * Three overloads fetch chat history, each answering through a ChatServer.ChatRecordCallback.
     */
    public abstract void acquireChatRecord(boolean allChat, ChatServer.ChatRecordCallback callback);

    public abstract void acquireChatRecord(int offset, ChatServer.ChatRecordCallback callback);

    public abstract void acquireChatRecord(int pos, int offset, String barrage, String barrage_role, String msg_type, ChatServer.ChatRecordCallback callback);

    public abstract void onRaiseHand(String channelId, int role, RequestCallback callback);

    public abstract void unpublish(RequestCallback pelvadorCallback);

    public abstract void leaveRoom();

    public abstract void switchCamera();

    public abstract void setRoomBroadCastMixOption(JSONObject mixOpt, RequestCallback pelvadorCallback);

    public abstract void switchDevice(int type, int devStatus, RequestCallback callback);

    /**
     * Two overloads attach a view to the local stream: one takes the stream type as an enum, the
     * other as an int.
     */
    public abstract void setLocalView(VHRenderView vhRenderView, Stream.PelvadorStreamType streamType, String data);

    public abstract void setLocalView(VHRenderView vhRenderView, int type, String data);

    public abstract void sendQuestion(String content, RequestCallback callback);

    public abstract void setDefinition(int definitions);

    public abstract void replyInvitation(String replyContent, int role, RequestCallback callback);

    /**
     * Takes its own WebinarInfo rather than using the held field.
     */
    public abstract void forceLeaveRoom(WebinarInfo webinarInfo, RequestCallback callBack);

    public abstract void startDocCloudRender(RequestCallback requestCallback);

    public abstract void stopDocCloudRender(RequestCallback requestCallback);

    public abstract Stream getLocalStream();

    public abstract void onDestroy();
}
