/*
 * Each get() starts a new thread named "dispatch-get" that runs one GET. A 200 answer's whole body
 * is read as UTF-8 and passed to onSuccess. Any other status goes to onError with that status and
 * "HTTP <code>", and an IOException goes to onError with -1 and the exception's text. The callback
 * runs on that background thread, so callers must switch threads themselves before touching the
 * UI.
 */
package com.pelvador.player;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * One GET on its own thread, for the dispatch data; the answer (or the error) comes to the
 * callback on that thread.
 */
public class AsyncHttpsURLConnection {
    /**
     * Applied to both the connect and the read, so one call can wait up to about 10 s for each.
     */
    private static final int TIMEOUT_MS = 10000;

    public interface VhHttpsURLCallBack {
        void onError(int errorCode, String errorMsg);

        void onSuccess(String response);
    }

    private final String url;
    private final VhHttpsURLCallBack callBack;

    public AsyncHttpsURLConnection(String url, VhHttpsURLCallBack callBack) {
        this.url = url;
        this.callBack = callBack;
    }

    /**
     * There is no guard against repeated calls: each call runs a separate, independent request.
     */
    public void get() {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                try {
                    int code = connection.getResponseCode();
                    // Any status other than exactly 200, including other 2xx codes, counts as an
                    // error, and the body is not read.
                    if (code != HttpURLConnection.HTTP_OK) {
                        callBack.onError(code, "HTTP " + code);
                        return;
                    }
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    try (InputStream in = connection.getInputStream()) {
                        byte[] buffer = new byte[4096];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    callBack.onSuccess(new String(out.toByteArray(), StandardCharsets.UTF_8));
                } finally {
                    // Runs on every path, including the early return for a non-200 status, so the
                    // connection is always released.
                    connection.disconnect();
                }
            } catch (IOException e) {
                // Also catches a malformed URL and connect or read timeouts, since these are
                // IOExceptions.
                callBack.onError(-1, e.toString());
            }
        }, "dispatch-get").start();
    }
}
