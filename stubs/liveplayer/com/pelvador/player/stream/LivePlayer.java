// Stand-in for the live library's native live player (com.pelvador.player.stream): a small
// replacement written from the library's calls. It decodes nothing: startPlay reports BUFFER and
// then START (on the main thread), and while started its position advances with the clock.
package com.pelvador.player.stream;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import com.pelvador.player.Constants;
import com.pelvador.player.VHPlayer;
import com.pelvador.player.VHPlayerInnerListener;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.player.stream.play.IVHAudioPlayer;
import com.pelvador.player.stream.play.IVHVideoPlayer;

public class LivePlayer implements VHPlayer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private VHPlayerListener listener;
    private Constants.State state = Constants.State.IDLE;
    private String url = "";
    private long startedAt;
    private int bufferSeconds = 2;

    public static class Builder {
        public LivePlayer build() {
            return new LivePlayer();
        }
    }

    public void setInnerListener(VHPlayerInnerListener innerListener) {
    }

    @Override
    public void startPlay(String playUrl) {
        url = playUrl;
        setState(Constants.State.BUFFER);
        startedAt = SystemClock.uptimeMillis();
        setState(Constants.State.START);
    }

    @Override
    public void prepare(String playUrl) {
        url = playUrl;
    }

    @Override
    public void stop() {
        setState(Constants.State.STOP);
    }

    @Override
    public void pause() {
        setState(Constants.State.STOP);
    }

    /** Starts the last URL again. */
    @Override
    public void resume() {
        if (!url.isEmpty()) {
            startPlay(url);
        }
    }

    @Override
    public void release() {
        listener = null;
        state = Constants.State.IDLE;
    }

    @Override
    public Constants.State getState() {
        return state;
    }

    @Override
    public void seekto(long time) {
    }

    @Override
    public void setLogParam(String param) {
    }

    /** A live stream plays at its own pace. */
    @Override
    public float setSpeed(float speed) {
        return 1.0f;
    }

    /** Milliseconds played since the start. */
    @Override
    public long getPosition() {
        return state == Constants.State.START ? SystemClock.uptimeMillis() - startedAt : 0;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public boolean isPlaying() {
        return state == Constants.State.START;
    }

    @Override
    public void setListener(VHPlayerListener playListener) {
        listener = playListener;
    }

    @Override
    public void setDrawMode(int mode) {
    }

    @Override
    public void setDisplay(SurfaceView view) {
    }

    @Override
    public void setVideoPlayer(IVHVideoPlayer play) {
    }

    @Override
    public void setAudioPlayer(IVHAudioPlayer play) {
    }

    /** A dispatch event that the player passes on. */
    public void dealEvent(int event, String param) {
        main.post(() -> {
            if (listener != null) {
                listener.onEvent(event, param);
            }
        });
    }

    public int getRealityBufferTime() {
        return isPlaying() ? bufferSeconds : 0;
    }

    public void setmConnectTimeout(int seconds) {
    }

    public void setmBufferSeconds(int seconds) {
        bufferSeconds = seconds;
    }

    public void setmDecodeMode(int mode) {
    }

    public void setmStreamType(int type) {
    }

    public void setmReconnectTimes(int times) {
    }

    private void setState(Constants.State newState) {
        state = newState;
        main.post(() -> {
            if (listener != null) {
                listener.onStateChanged(newState);
            }
        });
    }
}
