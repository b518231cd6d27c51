// Stand-in for the Aliyun player SDK (com.aliyun.player), written from the app's calls. It decodes
// and renders nothing. prepare() fetches the media description that the backend replacement
// serves (for a VidAuth the play auth is its URL; a UrlSource may name a description .json, or a
// downloaded file with its description beside it, else the media gets a fixed length) and
// reports it as prepared. While started, the position advances with the clock on the main looper
// and is reported as CurrentPosition info, with completion at the end. Pause, seek, speed and
// track selection act on that state. All callbacks come on the main thread.
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public class AliPlayer implements IPlayer {

    private static final int IDLE = 0, INITIALIZED = 1, PREPARED = 2, STARTED = 3, PAUSED = 4,
            STOPPED = 5, COMPLETION = 6, ERROR = 7;
    private static final long TICK_MS = 500;
    private static final int TIMEOUT_MS = 15000;
    /**
     * Length given to a URL source that names no description.
     */
    private static final int FIXED_DURATION_MS = 10000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerConfig config = new PlayerConfig();
    private Object source;
    private boolean autoPlay;
    private int state = IDLE;
    private int generation;
    private MediaInfo mediaInfo;
    private TrackInfo currentTrack;
    private boolean rendered;
    private float speed = 1f;
    private long position;
    private long pendingSeek = -1;
    private long clockBase;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnRenderingStartListener onRenderingStartListener;
    private OnStateChangedListener onStateChangedListener;
    private OnInfoListener onInfoListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnTrackChangedListener onTrackChangedListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            advance();
            reportPosition();
            if (position >= mediaInfo.getDuration()) {
                setState(COMPLETION);
                if (onCompletionListener != null) onCompletionListener.onCompletion();
            } else {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    AliPlayer() {
    }

    public void setDataSource(VidAuth vidAuth) {
        source = vidAuth;
    }

    public void setDataSource(UrlSource urlSource) {
        source = urlSource;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public PlayerConfig getConfig() {
        return config;
    }

    public void setConfig(PlayerConfig config) {
        this.config = config;
    }

    public void prepare() {
        final int gen = ++generation;
        handler.removeCallbacks(tick);
        mediaInfo = null;
        currentTrack = null;
        pendingSeek = -1;
        // Not reported: the app hears of the new media when it is prepared.
        state = INITIALIZED;
        final Object src = source;
        final String referrer = config.mReferrer;
        new Thread(() -> {
            MediaInfo info = null;
            String error = null;
            try {
                info = describe(src, referrer);
            } catch (IOException e) {
                error = e.getMessage();
            }
            final MediaInfo result = info;
            final String message = error;
            handler.post(() -> {
                if (gen != generation) return;
                if (result == null) {
                    fail(message);
                } else {
                    prepared(result);
                }
            });
        }, "AliPlayer-prepare").start();
    }

    public void start() {
        if (mediaInfo == null || (state != PREPARED && state != PAUSED && state != COMPLETION)) return;
        if (position >= mediaInfo.getDuration()) position = 0;
        clockBase = SystemClock.uptimeMillis();
        setState(STARTED);
        if (!rendered) {
            rendered = true;
            if (onRenderingStartListener != null) onRenderingStartListener.onRenderingStart();
        }
        reportPosition();
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
    }

    public void pause() {
        if (state != STARTED) return;
        advance();
        handler.removeCallbacks(tick);
        setState(PAUSED);
    }

    /**
     * Cancels a prepare in flight; the player has to be prepared again to play.
     */
    public void stop() {
        generation++;
        handler.removeCallbacks(tick);
        mediaInfo = null;
        pendingSeek = -1;
        if (state != IDLE) setState(STOPPED);
    }

    public void release() {
        stop();
        handler.removeCallbacksAndMessages(null);
        onPreparedListener = null;
        onCompletionListener = null;
        onErrorListener = null;
        onRenderingStartListener = null;
        onStateChangedListener = null;
        onInfoListener = null;
        onSeekCompleteListener = null;
        onTrackChangedListener = null;
    }

    /**
     * Before the media is prepared, the position is kept and applied once it is.
     */
    public void seekTo(long positionMs) {
        if (mediaInfo == null) {
            pendingSeek = positionMs;
            return;
        }
        advance();
        position = Math.max(0, Math.min(positionMs, mediaInfo.getDuration()));
        reportPosition();
        handler.post(() -> {
            if (onSeekCompleteListener != null) onSeekCompleteListener.onSeekComplete();
        });
    }

    public void setSpeed(float speed) {
        advance();
        this.speed = speed;
    }

    public float getSpeed() {
        return speed;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public TrackInfo currentTrack(int type) {
        return type == TrackInfo.Type.TYPE_VOD.ordinal() ? currentTrack : null;
    }

    public TrackInfo currentTrack(TrackInfo.Type type) {
        return type == TrackInfo.Type.TYPE_VOD ? currentTrack : null;
    }

    public void selectTrack(int index) {
        TrackInfo found = null;
        if (mediaInfo != null) {
            for (TrackInfo track : mediaInfo.getTrackInfos()) {
                if (track.getIndex() == index) found = track;
            }
        }
        final TrackInfo track = found;
        if (track != null) currentTrack = track;
        handler.post(() -> {
            if (onTrackChangedListener == null) return;
            if (track != null) {
                onTrackChangedListener.onChangedSuccess(track);
            } else {
                onTrackChangedListener.onChangedFail(null, new ErrorInfo(ErrorCode.ERROR_UNKNOWN_ERROR, "no track " + index, null));
            }
        });
    }

    /**
     * Ignores the holder; the Aliyun player renders video into the surface it is given, while this
     * stub keeps no surface, as setSurface below also does.
     */
    public void setDisplay(SurfaceHolder holder) {
    }

    public void setSurface(Surface surface) {
    }

    /**
     * Does nothing here; in the Aliyun player this redraws the current frame on the display.
     */
    public void redraw() {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    /**
     * Kept for the app's sake: nothing is decoded, so no size is ever reported.
     */
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
    }

    public void setOnRenderingStartListener(OnRenderingStartListener listener) {
        onRenderingStartListener = listener;
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        onStateChangedListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    /**
     * Kept for the app's sake: nothing is buffered, so no loading is ever reported.
     */
    public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    public void setOnTrackChangedListener(OnTrackChangedListener listener) {
        onTrackChangedListener = listener;
    }

    private static MediaInfo describe(Object src, String referrer) throws IOException {
        if (src instanceof VidAuth) {
            // The play auth handed out by the backend replacement is the description's URL.
            return VodDescription.load(((VidAuth) src).getPlayAuth(), referrer, TIMEOUT_MS, TIMEOUT_MS);
        }
        String uri = src instanceof UrlSource ? ((UrlSource) src).getUri() : null;
        if (uri == null || uri.isEmpty()) {
            throw new IOException("no data source");
        }
        if (uri.endsWith(".json")) {
            return VodDescription.load(uri, referrer, TIMEOUT_MS, TIMEOUT_MS);
        }
        if (uri.startsWith("/") || uri.startsWith("file://")) {
            File file = new File(VodDescription.localPath(uri));
            if (!file.exists()) throw new FileNotFoundException(file.getPath());
            File description = new File(file.getPath() + ".json");
            if (description.exists()) {
                return VodDescription.load(description.getPath(), null, TIMEOUT_MS, TIMEOUT_MS);
            }
        }
        MediaInfo info = new MediaInfo();
        info.setDuration(FIXED_DURATION_MS);
        info.setTrackInfos(new ArrayList<>());
        return info;
    }

    private void prepared(MediaInfo info) {
        mediaInfo = info;
        currentTrack = info.getTrackInfos().isEmpty() ? null : info.getTrackInfos().get(0);
        position = pendingSeek > 0 ? Math.min(pendingSeek, info.getDuration()) : 0;
        pendingSeek = -1;
        rendered = false;
        reportPosition();
        setState(PREPARED);
        if (onPreparedListener != null) onPreparedListener.onPrepared();
        if (autoPlay) start();
    }

    private void fail(String message) {
        setState(ERROR);
        if (onErrorListener != null) {
            onErrorListener.onError(new ErrorInfo(ErrorCode.ERROR_UNKNOWN_ERROR, message == null ? "error" : message, null));
        }
    }

    /**
     * Moves the position on by the clock time since the last call, times the speed, while started.
     */
    private void advance() {
        long now = SystemClock.uptimeMillis();
        if (state == STARTED && mediaInfo != null) {
            position = Math.min(mediaInfo.getDuration(), position + (long) ((now - clockBase) * speed));
        }
        clockBase = now;
    }

    private void reportPosition() {
        if (onInfoListener == null) return;
        InfoBean bean = new InfoBean();
        bean.setCode(InfoCode.CurrentPosition);
        bean.setExtraValue(position);
        onInfoListener.onInfo(bean);
    }

    private void setState(int newState) {
        if (state == newState) return;
        state = newState;
        if (onStateChangedListener != null) onStateChangedListener.onStateChanged(newState);
    }
}
