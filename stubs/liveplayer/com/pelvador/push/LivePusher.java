// Stand-in for the live library's native stream pusher (com.pelvador.push.LivePusher): a small
// replacement written from BroadcastFlash's calls. start(url) only records the publish URL and
// reports the START state to the listener; nothing is captured, encoded or sent. Pushed frames are
// taken and counted as sent (their size is answered).
package com.pelvador.push;

import com.pelvador.player.Constants;
import com.pelvador.player.VHPlayerListener;

public class LivePusher {

    private Constants.State state = Constants.State.IDLE;
    private VHPlayerListener listener;
    private String publishUrl;
    private String logParam;

    public LivePusher(VideoCapture videoCapture, AudioCapture audioCapture, PushConfig config) {
    }

    public void openNoiseCancelling(boolean open) {
    }

    public void setListener(VHPlayerListener listener) {
        this.listener = listener;
    }

    public Constants.State getState() {
        return state;
    }

    public void setLogParam(String logParam) {
        this.logParam = logParam;
    }

    /** The URL of the last start; null before. */
    public String getPublishUrl() {
        return publishUrl;
    }

    public void start(String url) {
        publishUrl = url;
        setState(Constants.State.START);
    }

    public void stop() {
        setState(Constants.State.STOP);
    }

    public void release() {
        setState(Constants.State.END);
    }

    public int pushAACDataTs(byte[] data, int size, int pts, long num) {
        return size;
    }

    public int pushH264DataTs(byte[] data, int size, int pts, long num) {
        return size;
    }

    public int setVolumeAmplificateSize(float num) {
        return 0;
    }

    private void setState(Constants.State newState) {
        state = newState;
        if (listener != null) {
            listener.onStateChanged(newState);
        }
    }
}
