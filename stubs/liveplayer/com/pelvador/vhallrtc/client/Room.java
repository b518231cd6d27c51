// Stand-in for the RTC client's room (com.pelvador.vhallrtc.client.Room): a small replacement
// written from its callers' calls. It connects to nothing: it keeps the report data, the published
// stream and the reconnect count, and answers every broadcast, mixing and document-render request
// with 200 at once.
package com.pelvador.vhallrtc.client;

import android.content.Context;

import org.json.JSONObject;
import org.vhwebrtc.EglBase;

public class Room {

    /** What the room reports to its caller; the stand-in reports nothing. */
    public interface RoomDelegate {
    }

    private JSONObject reportLogData;
    private RoomDelegate delegate;
    private Stream published;
    private int reconnectTimes;

    public Room() {
    }

    public Room(Context context, RoomDelegate delegate, boolean softEchoCanceller, EglBase eglBase, boolean flag, boolean cpuOverUseDetection) {
        this.delegate = delegate;
    }

    public void setReportLogData(JSONObject data) {
        reportLogData = data;
    }

    /**
     * Always null here, while the RTC client's room hands out its peer connection factory; the
     * Stream constructors here take that argument and ignore it.
     */
    public Object getPeerConnectionFactory() {
        return null;
    }

    public void setRoomDeleagte(RoomDelegate delegate) {
        this.delegate = delegate;
    }

    public void connectWithEncodedToken(String token, String tag) {
    }

    public void subscribe(Stream stream) {
    }

    public void unsubscribe(Stream stream) {
    }

    public void publish(Stream stream) {
        published = stream;
    }

    public void unpublish() {
        published = null;
    }

    public void leave() {
        published = null;
    }

    public void dispose() {
    }

    public void setReconnectTimes(int times) {
        reconnectTimes = times;
    }

    public void configRoomBroadCast(JSONObject options, String mode, FinishCallback finish) {
        done(finish);
    }

    public void setMixAdpaptiveLayoutMode(int mode, FinishCallback finish) {
        done(finish);
    }

    public void setMixLayoutMode(int mode, String mainScreen, FinishCallback finish) {
        done(finish);
    }

    public void startRoomBroadCast(String mode, FinishCallback finish) {
        done(finish);
    }

    public void stopRoomBroadCast(String mode, FinishCallback finish) {
        done(finish);
    }

    public void startDocCloudRender(JSONObject options, FinishCallback finish) {
        done(finish);
    }

    public void stopDocCloudRender(JSONObject options, FinishCallback finish) {
        done(finish);
    }

    public void setRoomBroadCastBackgroundImage(JSONObject options, String mode, FinishCallback finish) {
        done(finish);
    }

    public void reSetRoomBroadCastBackgroundImage(JSONObject options, String mode, FinishCallback finish) {
        done(finish);
    }

    public void setRoomBroadCastPlaceholderImage(JSONObject options, String mode, FinishCallback finish) {
        done(finish);
    }

    public void reSetRoomBroadCastPlaceholderImage(JSONObject options, String mode, FinishCallback finish) {
        done(finish);
    }

    private static void done(FinishCallback finish) {
        if (finish != null) {
            finish.onFinish(200, "");
        }
    }
}
