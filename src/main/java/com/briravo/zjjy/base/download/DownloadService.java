/*
 * Tracks each running download in calls, keyed by file name: the key blocks a second start of the
 * same name and lets pause find the request to cancel. The last percent of each name lives in
 * progresses, so only changes are broadcast and a pause can report where it stopped. OkHttp runs
 * the transfers on its own threads, hence the concurrent maps, and the service stops itself once
 * no download is left.
 */
package com.briravo.zjjy.base.download;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 课件下载: action "0x01" downloads the file at the "url" extra into the handout folder
 * (AppUtils.getKJPath) under the "name" extra, "0x02" pauses that download. The screens follow it
 * through the local broadcasts "bc_down" (name, progress), "bc_down_suc" (name) and
 * "bc_down_pause" (name, progress). A paused or broken download goes on from the bytes already
 * saved when it is started again.
 */
public class DownloadService extends Service {

    private final OkHttpClient client = new OkHttpClient();
    /**
     * Running downloads and their last progress, by file name.
     */
    private final Map<String, Call> calls = new ConcurrentHashMap<>();
    /**
     * Kept after a pause or a failure, so a later pause broadcast still reports it; dropped on
     * success.
     */
    private final Map<String, Integer> progresses = new ConcurrentHashMap<>();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String name = intent.getStringExtra("name");
            if ("0x01".equals(intent.getAction())) {
                start(intent.getStringExtra("url"), name);
            } else if ("0x02".equals(intent.getAction())) {
                pause(name);
            }
        }
        return START_NOT_STICKY;
    }

    private void start(String url, String name) {
        // An empty url or name, or a name already downloading, is ignored.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(name) || calls.containsKey(name)) return;
        File file = new File(AppUtils.getInstance().getKJPath(), name);
        long saved = file.exists() ? file.length() : 0;
        Request.Builder builder = new Request.Builder().url(url.trim());
        // Example: 400 bytes already on disk give the header "bytes=400-", which asks only for the
        // rest.
        if (saved > 0) builder.header("Range", "bytes=" + saved + "-");
        Call call = client.newCall(builder.build());
        // Registered before enqueue, so a pause that arrives at once can find and cancel it.
        calls.put(name, call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                end(name, call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code() + " " + url);
                    }
                    // 206 continues the saved part; a full reply replaces it.
                    boolean append = response.code() == 206;
                    long done = append ? saved : 0;
                    // Example: a 206 reply with 600 bytes after 400 saved gives total 1000; after
                    // 100 more bytes, done is 500 and progress is 50. An unknown length gives -1,
                    // and progress then stays 0.
                    long total = body.contentLength() < 0 ? -1 : done + body.contentLength();
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                        byte[] buffer = new byte[8 * 1024];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            Integer last = progresses.put(name, progress);
                            // Sent only when the percent changes, and not after pause has
                            // cancelled the call.
                            if ((last == null || last != progress) && !call.isCanceled()) {
                                send("bc_down", name, progress);
                            }
                        }
                    }
                    end(name, call, null);
                } catch (IOException e) {
                    end(name, call, e);
                }
            }
        });
    }

    private void pause(String name) {
        if (TextUtils.isEmpty(name)) return;
        // Removed before cancelling, so the end call that follows sees the cancel and returns, and
        // this pause broadcast is the only report.
        Call call = calls.remove(name);
        if (call != null) call.cancel();
        // Sent even if no download was running, with the last percent or 0.
        send("bc_down_pause", name, progressOf(name));
        if (calls.isEmpty()) stopSelf();
    }

    /**
     * A download that fails on its own shows as paused, so that it can be started again.
     */
    private void end(String name, Call call, IOException e) {
        // Cancelled calls were already reported by pause.
        if (call.isCanceled()) return;
        calls.remove(name);
        if (e == null) {
            progresses.remove(name);
            send("bc_down_suc", name, 100);
        } else {
            LogUtils.getInstance().d("download---" + name + "---" + e.getMessage());
            send("bc_down_pause", name, progressOf(name));
        }
        // The service ends when its last download ends, whether by success, failure or pause.
        if (calls.isEmpty()) stopSelf();
    }

    private int progressOf(String name) {
        Integer progress = progresses.get(name);
        // 0 before any bytes have arrived.
        return progress == null ? 0 : progress;
    }

    private void send(String action, String name, int progress) {
        Intent intent = new Intent(action);
        intent.putExtra("name", name);
        intent.putExtra("progress", progress);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
