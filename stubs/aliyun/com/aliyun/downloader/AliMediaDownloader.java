// Stand-in for the Aliyun downloader SDK (com.aliyun.downloader), written from the app's calls.
// prepare() fetches the media description that the backend replacement serves (the play auth is
// its URL) and reports its tracks. start() downloads the selected track's file over HTTP into the
// save dir as VID_INDEX.FORMAT, reporting progress, then writes the description of that file
// beside it (VID_INDEX.FORMAT.json, read by the player stand-in) and reports completion; the
// download begins on the main thread's next turn, so what the caller posts along with start()
// comes before its callbacks. stop() and release() cancel a download; it restarts from the
// beginning. Callbacks come on the main thread.
package com.aliyun.downloader;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.player.VodDescription;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidAuth;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public class AliMediaDownloader {

    public interface OnPreparedListener {
        void onPrepared(MediaInfo mediaInfo);
    }

    public interface OnProgressListener {
        void onDownloadingProgress(int percent);

        void onProcessingProgress(int percent);
    }

    public interface OnCompletionListener {
        void onCompletion();
    }

    public interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private DownloaderConfig config = new DownloaderConfig();
    private String saveDir;
    private VidAuth source;
    private int selectedIndex;
    /**
     * Counts prepares, starts and stops; work whose number is no longer current reports nothing.
     */
    private volatile int run;
    private volatile String filePath;

    private OnPreparedListener onPreparedListener;
    private OnProgressListener onProgressListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;

    AliMediaDownloader() {
    }

    static File fileOf(String saveDir, String vid, String format, int index) {
        return new File(saveDir, vid + "_" + index + (format == null || format.isEmpty() ? "" : "." + format));
    }

    public void setDownloaderConfig(DownloaderConfig config) {
        this.config = config;
    }

    public void setSaveDir(String saveDir) {
        this.saveDir = saveDir;
    }

    public void prepare(VidAuth vidAuth) {
        source = vidAuth;
        final int myRun = ++run;
        new Thread(() -> {
            try {
                MediaInfo info = describe(vidAuth);
                post(myRun, () -> {
                    if (onPreparedListener != null) onPreparedListener.onPrepared(info);
                });
            } catch (IOException e) {
                error(myRun, e);
            }
        }, "AliMediaDownloader-prepare").start();
    }

    public void updateSource(VidAuth vidAuth) {
        source = vidAuth;
    }

    public void selectItem(int index) {
        selectedIndex = index;
    }

    public void start() {
        final int myRun = ++run;
        final VidAuth vidAuth = source;
        final String dir = saveDir;
        final int index = selectedIndex;
        handler.post(() -> new Thread(() -> {
            try {
                download(myRun, vidAuth, dir, index);
            } catch (IOException e) {
                error(myRun, e);
            }
        }, "AliMediaDownloader-start").start());
    }

    public void stop() {
        run++;
    }

    public void release() {
        run++;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The saved file of the last start.
     */
    public String getFilePath() {
        return filePath;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    private MediaInfo describe(VidAuth vidAuth) throws IOException {
        if (vidAuth == null) throw new IOException("no source");
        return VodDescription.load(vidAuth.getPlayAuth(), null, config.mConnectTimeoutS * 1000, config.mNetworkTimeoutMs);
    }

    private void download(int myRun, VidAuth vidAuth, String dir, int index) throws IOException {
        MediaInfo info = describe(vidAuth);
        TrackInfo track = null;
        for (TrackInfo t : info.getTrackInfos()) {
            if (t.getIndex() == index) track = t;
        }
        if (track == null || track.getVodPlayUrl() == null) throw new IOException("no track " + index + " for " + vidAuth.getVid());
        if (dir == null || dir.isEmpty()) throw new IOException("no save dir");
        File media = fileOf(dir, vidAuth.getVid(), track.getVodFormat(), index);
        File part = new File(media.getPath() + ".part");
        media.getParentFile().mkdirs();
        filePath = media.getPath();

        HttpURLConnection connection = VodDescription.open(track.getVodPlayUrl(), null, config.mConnectTimeoutS * 1000, config.mNetworkTimeoutMs);
        long total = connection.getContentLengthLong() > 0 ? connection.getContentLengthLong() : track.getVodFileSize();
        long done = 0;
        int reported = -1;
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[16 * 1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                if (myRun != run) return;
                out.write(buffer, 0, n);
                done += n;
                int percent = total > 0 ? (int) Math.min(99, done * 100 / total) : 0;
                if (percent != reported) {
                    reported = percent;
                    progress(myRun, percent);
                }
            }
        } finally {
            connection.disconnect();
        }
        if (myRun != run) return;
        if (media.exists()) media.delete();
        if (!part.renameTo(media)) throw new IOException("cannot save " + media.getPath());
        VodDescription.write(new File(media.getPath() + ".json"), info, track, media);
        progress(myRun, 100);
        // Posted again from the main thread, so that completion comes after what the progress
        // callbacks have posted there, as with the SDK's spaced events.
        post(myRun, () -> post(myRun, () -> {
            if (onCompletionListener != null) onCompletionListener.onCompletion();
        }));
    }

    private void progress(int myRun, int percent) {
        post(myRun, () -> {
            if (onProgressListener != null) onProgressListener.onDownloadingProgress(percent);
        });
    }

    private void error(int myRun, IOException e) {
        String message = e.getMessage() == null ? e.toString() : e.getMessage();
        post(myRun, () -> {
            if (onErrorListener != null) onErrorListener.onError(new ErrorInfo(ErrorCode.ERROR_UNKNOWN_ERROR, message, null));
        });
    }

    private void post(int myRun, Runnable runnable) {
        handler.post(() -> {
            if (myRun == run) runnable.run();
        });
    }
}
