package com.pelvador.business;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.lss.VHLssApi;
import com.pelvador.player.MPlayer;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.player.stream.play.impl.VHVideoPlayerView;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Watching a live webinar: its stream played into the container (a live MPlayer over the
 * dispatch of the live streaming service), and its room's chat and messages (joined when the
 * webinar is set). Built with Builder; the listeners are called on the main thread.
 */
public class WatchLive {
    /** Player event: the webinar pushes no stream (it has not started, or has ended). */
    public static final int EVENT_NO_STREAM = -275;

    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private RelativeLayout containerLayout;
    private VHPlayerListener playerListener;
    private MessageServer.Callback messageCallback;
    private ChatServer.Callback chatCallback;
    private int connectTimeoutMils;

    private WebinarInfo webinarInfo;
    private MPlayer player;
    private ChatServer chatServer;
    private MessageServer messageServer;
    private boolean loading;
    private boolean useDoc;
    private boolean useBoard;

    private WatchLive() {
    }

    public static class Builder {
        private final WatchLive watchLive = new WatchLive();

        public Builder context(Context context) {
            watchLive.context = context;
            return this;
        }

        public Builder containerLayout(RelativeLayout containerLayout) {
            watchLive.containerLayout = containerLayout;
            return this;
        }

        public Builder callback(VHPlayerListener listener) {
            watchLive.playerListener = listener;
            return this;
        }

        public Builder messageCallback(MessageServer.Callback callback) {
            watchLive.messageCallback = callback;
            return this;
        }

        public Builder chatCallback(ChatServer.Callback callback) {
            watchLive.chatCallback = callback;
            return this;
        }

        public Builder connectTimeoutMils(int mils) {
            watchLive.connectTimeoutMils = mils;
            return this;
        }

        public WatchLive build() {
            return watchLive;
        }
    }

    /** The webinar to watch; its room's chat and messages are joined (again) now. */
    public void setWebinarInfo(WebinarInfo webinarInfo) {
        leaveRoom();
        this.webinarInfo = webinarInfo;
        useDoc = webinarInfo.use_doc == 1;
        chatServer = new ChatServer(webinarInfo, chatCallback);
        messageServer = new MessageServer(webinarInfo, messageCallback);
        chatServer.connect();
        messageServer.connect();
    }

    /**
     * Plays the live: resumes a stream already found, else asks the live streaming service for the
     * webinar's stream and plays it through its dispatch (the listener gets EVENT_NO_STREAM when
     * the webinar pushes none).
     */
    public void start() {
        if (webinarInfo == null || webinarInfo.getWebinarInfoData() == null) {
            return;
        }
        if (player == null) {
            player = new MPlayer(context, MPlayer.PLAYER_TYPE_LIVE);
            VHVideoPlayerView videoView = new VHVideoPlayerView(context);
            containerLayout.addView(videoView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            player.setVideoPlayer(videoView);
            player.setListener(playerListener);
            player.setmConnectTimeout(connectTimeoutMils / 1000);
        }
        if (player.resumeAble()) {
            player.resume();
            return;
        }
        if (loading) {
            return;
        }
        loading = true;
        final String webinarId = webinarInfo.webinar_id;
        VHLssApi.getWatchLiveInfo(webinarId, webinarInfo.getWebinarInfoData().interact.paas_access_token, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> {
                    loading = false;
                    if (playerListener != null) {
                        playerListener.onError(-1, 0, e.toString());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                main.post(() -> {
                    loading = false;
                    play(webinarId, body);
                });
            }
        });
    }

    /** Plays the webinar's stream as the live streaming service describes it ({"code", "data"}). */
    private void play(String webinarId, String body) {
        if (player == null) {
            return;
        }
        try {
            JSONObject answer = new JSONObject(body);
            if (answer.optInt("code") != 200) {
                if (playerListener != null) {
                    playerListener.onError(answer.optInt("code"), 0, answer.optString("msg"));
                }
                return;
            }
            JSONObject info = answer.getJSONObject("data");
            if (info.optInt("stream_status", 1) != 1) {
                if (playerListener != null) {
                    playerListener.onEvent(EVENT_NO_STREAM, "There is no stream push !");
                }
                return;
            }
            JSONObject defaults = new JSONObject().put("code", 200).put("data", info.optJSONObject("default_server"));
            player.startPlay(info.optString("dispatch_server") + "/api/dispatch_play?webinar_id=" + webinarId, defaults.toString());
        } catch (JSONException e) {
            if (playerListener != null) {
                playerListener.onError(-2, 0, e.toString());
            }
        }
    }

    public void stop() {
        if (player != null) {
            player.stop();
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void setScaleType(int mode) {
        if (player != null) {
            player.setDrawMode(mode);
        }
    }

    /** A resolution of the list the listener was given (event -261). */
    public void setDefinition(String definition) {
        if (player != null) {
            player.setDefinition(definition);
        }
    }

    public void sendChat(String text, RequestCallback callback) {
        if (chatServer == null) {
            callback.onError(-1, "no webinar");
            return;
        }
        chatServer.sendChat(text, callback);
    }

    public void sendCustom(JSONObject msgInfo, RequestCallback callback) {
        if (chatServer == null) {
            callback.onError(-1, "no webinar");
            return;
        }
        chatServer.sendCustom(msgInfo, callback);
    }

    /** The room's chat history, newest first: its newest page when refresh, else the page before. */
    public void acquireChatRecord(boolean refresh, ChatServer.ChatRecordCallback callback) {
        if (chatServer == null) {
            callback.onFailed(-1, "no webinar");
            return;
        }
        chatServer.acquireChatRecord(refresh, callback);
    }

    public boolean isUseDoc() {
        return useDoc;
    }

    /** From a document event's watchType: 1 shown. */
    public void setIsUseDoc(int watchType) {
        useDoc = watchType == 1;
    }

    public boolean isUseBoard() {
        return useBoard;
    }

    /** From a document event's showType: 1 shown. */
    public void setIsUseBoard(int showType) {
        useBoard = showType == 1;
    }

    /** Stops playing and leaves the room. */
    public void destroy() {
        if (player != null) {
            player.release();
            player = null;
        }
        leaveRoom();
    }

    private void leaveRoom() {
        if (chatServer != null) {
            chatServer.disconnect();
            messageServer.disconnect();
        }
    }
}
