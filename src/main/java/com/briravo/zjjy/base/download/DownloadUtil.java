/*
 * Downloads without reporting back, on one shared OkHttpClient: download returns at once, the
 * transfer runs on OkHttp's thread, and the caller learns the result only from the file appearing.
 * Each failure is only logged, whether it comes from the network, a non-2xx reply or the disk. The
 * body is written to name.part first and renamed over the target at the end.
 */
package com.briravo.zjjy.base.download;

import com.torvaro.comment.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file in the background into a folder under a given name. The file appears under
 * that name only once it is complete, so a file that exists is whole.
 */
public class DownloadUtil {

    private static DownloadUtil instance;
    private final OkHttpClient client = new OkHttpClient();

    private DownloadUtil() {
    }

    public static synchronized DownloadUtil getInstance() {
        if (instance == null) {
            instance = new DownloadUtil();
        }
        return instance;
    }

    public void download(String url, String dir, String fileName) {
        client.newCall(new Request.Builder().url(url.trim()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.getInstance().d("download---" + url + "---" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(dir, fileName);
                File part = new File(dir, fileName + ".part");
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // The folder is made when needed.
                    part.getParentFile().mkdirs();
                    // A leftover .part from an earlier attempt is overwritten, not continued.
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8 * 1024];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    }
                    // An older copy is removed first, since File.renameTo can fail when the target
                    // exists.
                    if (file.exists()) file.delete();
                    if (!part.renameTo(file)) throw new IOException("cannot save " + file);
                } catch (IOException e) {
                    // No partial file is left behind; an older complete copy survives unless the
                    // failure came after it was deleted.
                    part.delete();
                    LogUtils.getInstance().d("download---" + url + "---" + e.getMessage());
                }
            }
        });
    }
}
