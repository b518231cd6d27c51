package com.pelvador.business;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.pelvador.business.core.IChatInfoDataApi;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.impl.Apis;
import com.pelvador.business.impl.VssSimpleCallBack;
import com.pelvador.framework.PelvadorSDK;
import com.pelvador.framework.connect.IVHService;
import com.pelvador.message.ConnectServer;
import com.pelvador.vhss.CallBack;
import com.pelvador.vhss.data.ChatListData;
import com.pelvador.vhss.network.ChatNetworkRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The room's chat: messages received on the room's message channel ("service_im", a chat message;
 * "service_custom", a custom message), sending, and the history. Callbacks come on the main
 * thread. Built by WatchLive.
 */
public class ChatServer implements IVHService {
    private static final int PAGE_SIZE = 50;
    /** Role names (role_name) and the roles they stand for. */
    private static final String[][] ROLES = {{"1", "host"}, {"2", "user"}, {"3", "assistant"}, {"4", "guest"}};
    /** Turns the history, and each message received (of the history's form), into ChatInfo. */
    private static final IChatInfoDataApi DATA = Apis.chatInfoDataApi();

    public interface Callback {
        void onChatServerConnected();

        void onConnectFailed();

        void onChatMessageReceived(ChatInfo chatInfo);

        void onChatServerClosed();
    }

    public interface ChatRecordCallback {
        /** The history, newest first. */
        void onDataLoaded(List<ChatInfo> chatInfoList);

        void onFailed(int reason, String error);
    }

    /** A chat message (event "msg"), a custom message (event "custom") or a question with its answer. */
    public static class ChatInfo {
        public String event;
        public String msg_id;
        public String account_id;
        public String user_name;
        public String avatar;
        /** "host", "user", "assistant" or "guest". */
        public String role;
        /** The role name as the service sends it: "1" host, "2" user, "3" assistant, "4" guest. */
        public String roleName;
        public String time;
        public ChatData msgData;
        public ReplyMsg replyMsg;
        public List<AtListBean> atList;
        public QuestionData questionData;

        public static class ChatData {
            public String type;
            public String text;
            /** The first image, "" when none. */
            public String resourceUrl;
            public List<String> imageUrls = new ArrayList<>();
        }

        /** The message that this one answers. */
        public static class ReplyMsg {
            public String user_name;
            public String time;
            public String avatar;
            public String account_id;
            public String role;
            public String roleName;
            public String type;
            public Content content;

            public static class Content {
                public String textContent;
                public String type;
            }
        }

        /** A user named in the text, at index. */
        public static class AtListBean {
            public String accountId;
            public String nickName;
            public int index;
        }

        public static class QuestionData {
            public String id;
            public String type;
            public String content;
            public String join_id;
            public String nick_name;
            public String avatar;
            public String role_name;
            public String roleName;
            public String created_at;
            public String created_time;
            public String is_open;
            public QuestionData answer;
        }
    }

    /** The role name of a role ("host" gives "1"); anything else as it is. */
    public static String changeRoleToRoleName(String role) {
        for (String[] pair : ROLES) {
            if (pair[1].equals(role)) {
                return pair[0];
            }
        }
        return role;
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private WebinarInfo webinarInfo;
    private Callback callback;
    private boolean connected;
    private int page;

    ChatServer(WebinarInfo webinarInfo, Callback callback) {
        this.webinarInfo = webinarInfo;
        this.callback = callback;
    }

    /** For a push: the webinar and callback are set later. */
    ChatServer() {
    }

    void setCallback(Callback callback) {
        this.callback = callback;
    }

    void setWebinarInfo(WebinarInfo webinarInfo) {
        this.webinarInfo = webinarInfo;
    }

    void connect() {
        PelvadorSDK.getInstance().join(this);
    }

    void disconnect() {
        PelvadorSDK.getInstance().leave(this);
    }

    void sendChat(String text, RequestCallback callback) {
        JSONObject body = new JSONObject();
        try {
            body.put("type", "text");
            body.put("text_content", text);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        PelvadorSDK.getInstance().sendMsg(body.toString(), new ConnectServer.SendCallback() {
            @Override
            public void onSuccess() {
                main.post(() -> {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                });
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                main.post(() -> {
                    if (callback != null) {
                        callback.onError(errorCode, errorMsg);
                    }
                });
            }
        });
    }

    void sendCustom(JSONObject msgInfo, RequestCallback callback) {
        ChatNetworkRequest.sendCustomMessage(webinarInfo.vss_room_id, webinarInfo.vss_room_id, msgInfo.toString(), new VssSimpleCallBack<>(callback));
    }

    /** The newest page of the history when refresh, else the page before the last one read. */
    void acquireChatRecord(boolean refresh, final ChatRecordCallback callback) {
        final int next = refresh ? 1 : page + 1;
        ChatNetworkRequest.chatGetList(webinarInfo.vss_room_id, next, PAGE_SIZE, new CallBack<ChatListData>() {
            @Override
            public void onSuccess(ChatListData result) {
                page = next;
                callback.onDataLoaded(DATA.chatHistoryNew(result));
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
            }
        });
    }

    @Override
    public String getChannelId() {
        return webinarInfo.vss_room_id;
    }

    @Override
    public String getAccessToken() {
        return webinarInfo.getWebinarInfoData().interact.paas_access_token;
    }

    /** {"service_type", "data": a message of the history's form}. */
    @Override
    public void onMessage(String msg) {
        if (callback == null) {
            return;
        }
        try {
            JSONObject message = new JSONObject(msg);
            String type = message.optString("service_type");
            if (!"service_im".equals(type) && !"service_custom".equals(type)) {
                return;
            }
            ChatListData one = new ChatListData();
            one.list = Collections.singletonList(new Gson().fromJson(message.optString("data"), ChatListData.ListBean.class));
            ChatInfo info = DATA.chatHistoryNew(one).get(0);
            if ("service_custom".equals(type)) {
                info.event = "custom";
            }
            callback.onChatMessageReceived(info);
        } catch (JSONException | JsonParseException e) {
            // not a chat message
        }
    }

    @Override
    public void onConnectStateChanged(ConnectServer.State state, int serType) {
        if (callback == null) {
            return;
        }
        if (state == ConnectServer.State.STATE_CONNECTED) {
            connected = true;
            callback.onChatServerConnected();
        } else if (connected) {
            connected = false;
            callback.onChatServerClosed();
        } else {
            callback.onConnectFailed();
        }
    }
}
