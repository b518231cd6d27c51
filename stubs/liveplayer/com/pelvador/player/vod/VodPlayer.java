// Stand-in for the live library's native VOD player (com.pelvador.player.vod): a small replacement
// written from the library's calls. It decodes nothing: the URL it is given is the media's
// description on the backend replacement ({"duration": ms, ...}), which it reads; it then reports
// START, advances its position with the clock times the speed, and reports END at the duration.
// Seeks are bounded by the furthest position played unless free seeking is on. Listener calls come
// on the main thread.
package com.pelvador.player.vod;

import android.content.Context;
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

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class VodPlayer implements VHPlayer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable endCheck = this::checkEnd;
    private VHPlayerListener listener;
    private Constants.State state = Constants.State.IDLE;
    private String url = "";
    private long duration;
    private long position;
    private long clockBase;
    private float speed = 1.0f;
    private long maxSeek;
    private boolean freeSeekAble = true;
    private boolean loaded;
    private int generation;

    public static VodPlayer newInstance(Context context) {
        return new VodPlayer();
    }

    public void setInnerListener(VHPlayerInnerListener innerListener) {
    }

    public void setHasDispatch(boolean hasDispatch) {
    }

    public void setDisplay(VodPlayerView view) {
    }

    @Override
    public void startPlay(String playUrl) {
        load(playUrl, true);
    }

    /** Reads the media but stays paused; resume starts it. */
    @Override
    public void prepare(String playUrl) {
        load(playUrl, false);
    }

    @Override
    public void stop() {
        advance();
        setState(Constants.State.STOP);
    }

    @Override
    public void pause() {
        advance();
        setState(Constants.State.STOP);
    }

    @Override
    public void resume() {
        if (loaded && state != Constants.State.START) {
            if (position >= duration) {
                position = 0;
            }
            clockBase = SystemClock.uptimeMillis();
            setState(Constants.State.START);
        }
    }

    @Override
    public void release() {
        generation++;
        main.removeCallbacks(endCheck);
        listener = null;
        loaded = false;
        state = Constants.State.IDLE;
    }

    @Override
    public Constants.State getState() {
        return state;
    }

    /** Milliseconds; within the media, and not past the furthest position played unless free seeking. */
    @Override
    public void seekto(long time) {
        advance();
        long limit = freeSeekAble ? duration : Math.max(maxSeek, position);
        position = Math.max(0, Math.min(time, limit));
        schedule();
    }

    @Override
    public void setLogParam(String param) {
    }

    @Override
    public float setSpeed(float newSpeed) {
        advance();
        speed = newSpeed;
        schedule();
        return speed;
    }

    @Override
    public long getPosition() {
        advance();
        return position;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    /**
     * The whole media counts as buffered as soon as its description is read, while a streaming
     * player's buffered position grows only with what it has downloaded.
     */
    public long getBufferedPosition() {
        return duration;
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

    public void setMaxSeek(long maxSeek) {
        this.maxSeek = maxSeek;
    }

    public void setFreeSeekAble(boolean freeSeekAble) {
        this.freeSeekAble = freeSeekAble;
    }

    public boolean isFreeSeekAble() {
        return freeSeekAble;
    }

    private void load(String playUrl, boolean play) {
        final int current = ++generation;
        url = playUrl;
        loaded = false;
        main.removeCallbacks(endCheck);
        setState(Constants.State.BUFFER);
        new Thread(() -> {
            long ms = -1;
            String error = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(playUrl).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    ms = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8)).getLong("duration");
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                error = e.toString();
            }
            final long loadedDuration = ms;
            final String loadError = error;
            main.post(() -> {
                if (current != generation) {
                    return;
                }
                if (loadError != null) {
                    state = Constants.State.STOP;
                    if (listener != null) {
                        listener.onError(-2, 0, "cannot open " + url + ": " + loadError);
                    }
                    return;
                }
                duration = loadedDuration;
                position = Math.min(position, duration);
                loaded = true;
                if (play) {
                    clockBase = SystemClock.uptimeMillis();
                    setState(Constants.State.START);
                } else {
                    setState(Constants.State.STOP);
                }
            });
        }, "vod-player").start();
    }

    /** Moves the position on by the clock time since the last call, times the speed, while started. */
    private void advance() {
        long now = SystemClock.uptimeMillis();
        if (state == Constants.State.START) {
            position = Math.min(duration, position + (long) ((now - clockBase) * speed));
            maxSeek = Math.max(maxSeek, position);
        }
        clockBase = now;
    }

    private void schedule() {
        main.removeCallbacks(endCheck);
        if (state == Constants.State.START && speed > 0) {
            main.postDelayed(endCheck, Math.max(1, (long) ((duration - position) / speed)));
        }
    }

    private void checkEnd() {
        advance();
        if (state == Constants.State.START && position >= duration) {
            setState(Constants.State.END);
        } else {
            schedule();
        }
    }

    private void setState(Constants.State newState) {
        state = newState;
        schedule();
        if (listener != null) {
            listener.onStateChanged(newState);
        }
    }
}
