/*
 * Declares an interactive room session on the RTC client. It covers creating a local camera or
 * screen stream, entering with a token, publishing, subscribing and unsubscribing remote streams,
 * leaving and releasing. It also sets or resets the room's broadcast background and placeholder
 * images. Room events go to the Room.RoomDelegate given to setListener, and several operations
 * report back through a FinishCallback.
 */
package com.pelvador.rtc;

import android.media.projection.MediaProjection;

import com.pelvador.vhallrtc.client.FinishCallback;
import com.pelvador.vhallrtc.client.IFocusModeChangeListener;
import com.pelvador.vhallrtc.client.Room;
import com.pelvador.vhallrtc.client.Stream;

import org.json.JSONObject;

/**
 * An interactive room on the RTC client: the local stream, enter, publish, subscribe, leave and
 * the broadcast images.
 */
public interface IPelvadorRTC {

    void setDataReport(JSONObject dataReport);

    Stream createLocalStream(JSONObject jsonObject, String tag);

    Stream createLocalStream(int Solution, String userData, int layer);

    /**
     * Screen variants take the MediaProjection to capture from, plus the same kinds of options as
     * their camera counterparts.
     */
    Stream createScreenLocalStream(MediaProjection mediaProjection, JSONObject jsonObject, String tag);

    Stream createScreenLocalStream(MediaProjection mediaProjection, String userData, int layers);

    void enterRoom(String token, String tag);

    void subscribeStream(Stream stream);

    void unsubscribeStream(Stream stream);

    void switchDualStream(Stream stream, int type, FinishCallback finish);

    void publish();

    void unpublish();

    void leaveRoom();

    void release();

    void setListener(Room.RoomDelegate listener);

    void setRoomBroadCastBackgroundImage(String backgroundImg, int cropType, FinishCallback finish);

    void resetRoomBroadCastBackgroundImage(FinishCallback finish);

    void setRoomBroadCastPlaceholderImage(String placeHolderImg, FinishCallback finish);

    void resetRoomBroadCastPlaceholderImage(FinishCallback finish);

    void switchAutoFocusMode(boolean isSwitchAuto, IFocusModeChangeListener focusModeChangeListener);
}
