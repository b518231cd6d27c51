// Stand-in for the live library's message connection (com.pelvador.message): a small replacement
// written from the library's calls. Instead of a socket it uses plain HTTP against the live
// service replacement: URL/poll (form: channel_id, token, after) answers the channel's messages
// after the last one seen ({"last": N, "messages": [TEXT, ...]}; the first poll only learns N), once
// every POLL_MILLIS on its own thread; URL/send posts one chat message (body, context). A poll that
// fails marks the connection disconnected until one succeeds again. The listener is called on the
// connection's thread.
package com.pelvador.message;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class ConnectServer {

    public enum State {
        STATE_CONNECTED,
        STATE_DISCONNECTED
    }

    /** The kind of connection reported with its state: the room's messages. */
    public static final int SERVER_TYPE_MSG = 1;

    private static final long POLL_MILLIS = 300;

    public interface Listener {
        void onStateChanged(State state, int serType);

        void onMessage(String msg);
    }

    public interface SendCallback {
        void onSuccess();

        void onError(int errorCode, String errorMsg);
    }

    private final String url;
    private final String channelId;
    private final String token;
    private final Listener listener;
    private volatile boolean running;
    private State state;

    /** url: where the connection's calls go, e.g. "http://127.0.0.1:8090/live/connect". */
    public ConnectServer(String url, String channelId, String token, Listener listener) {
        this.url = url.endsWith("/") ? url : url + "/";
        this.channelId = channelId;
        this.token = token;
        this.listener = listener;
    }

    public String getChannelId() {
        return channelId;
    }

    /** Null until the first poll has answered or failed. */
    public State getState() {
        return state;
    }

    public synchronized void connect() {
        if (running) {
            return;
        }
        running = true;
        Thread thread = new Thread(this::poll, "connect-server");
        thread.setDaemon(true);
        thread.start();
    }

    public synchronized void disconnect() {
        running = false;
    }

    /** Sends a chat message (body) with its sender's info (context); the callback comes on another thread. */
    public void send(String body, String context, SendCallback callback) {
        new Thread(() -> {
            try {
                call("send", "body", body, "context", context);
                if (callback != null) {
                    callback.onSuccess();
                }
            } catch (CallException e) {
                if (callback != null) {
                    callback.onError(e.code, e.getMessage());
                }
            }
        }, "connect-server-send").start();
    }

    private void poll() {
        String after = "";
        while (running) {
            try {
                JSONObject data = call("poll", "after", after, "context", "");
                after = data.optString("last");
                changeState(State.STATE_CONNECTED);
                JSONArray messages = data.optJSONArray("messages");
                for (int i = 0; messages != null && i < messages.length() && running; i++) {
                    listener.onMessage(messages.optString(i));
                }
            } catch (CallException e) {
                changeState(State.STATE_DISCONNECTED);
            }
            try {
                Thread.sleep(POLL_MILLIS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void changeState(State newState) {
        if (running && newState != state) {
            state = newState;
            listener.onStateChanged(newState, SERVER_TYPE_MSG);
        }
    }

    /** The data of the answer {"code", "msg", "data"}; a refusal or a failed connection throws. */
    private JSONObject call(String path, String key1, String value1, String key2, String value2) throws CallException {
        try {
            String form = "channel_id=" + enc(channelId) + "&token=" + enc(token) + "&" + key1 + "=" + enc(value1) + "&" + key2 + "=" + enc(value2);
            HttpURLConnection connection = (HttpURLConnection) new URL(url + path).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != 200) {
                throw new CallException(connection.getResponseCode(), "HTTP " + connection.getResponseCode());
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            JSONObject answer = new JSONObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
            if (answer.optInt("code") != 200) {
                throw new CallException(answer.optInt("code", -1), answer.optString("msg"));
            }
            JSONObject data = answer.optJSONObject("data");
            return data == null ? new JSONObject() : data;
        } catch (IOException | org.json.JSONException e) {
            throw new CallException(-1, e.toString());
        }
    }

    private static String enc(String value) throws IOException {
        return URLEncoder.encode(value == null ? "" : value, "UTF-8");
    }

    private static final class CallException extends Exception {
        final int code;

        CallException(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
