package com.pelvador.framework;

import android.os.Handler;
import android.os.Looper;

import com.pelvador.framework.connect.IVHService;
import com.pelvador.message.ConnectServer;
import com.pelvador.vhss.api.CoreApiConstant;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The room's message connection shared by the parts of the library that join it (chat, room
 * messages, players): one channel at a time, opened by the first join and closed when the last
 * part leaves. Messages and state changes reach the joined parts on the main thread. What the
 * viewer sends carries the user info set here.
 */
public class PelvadorSDK {
    private static final PelvadorSDK INSTANCE = new PelvadorSDK();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<IVHService> services = new CopyOnWriteArrayList<>();
    private ConnectServer connection;
    private String userInfo = "";

    public static PelvadorSDK getInstance() {
        return INSTANCE;
    }

    /** The viewer's info (JSON), sent as the context of each chat message. */
    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo == null ? "" : userInfo;
    }

    public synchronized void join(IVHService service) {
        if (services.contains(service)) {
            return;
        }
        if (connection != null && !connection.getChannelId().equals(service.getChannelId())) {
            for (IVHService joined : services) {
                leave(joined);
            }
        }
        services.add(service);
        if (connection == null) {
            connection = new ConnectServer(CoreApiConstant.API_HOST + "connect", service.getChannelId(), service.getAccessToken(), new ConnectServer.Listener() {
                @Override
                public void onStateChanged(ConnectServer.State state, int serType) {
                    main.post(() -> {
                        for (IVHService joined : services) {
                            joined.onConnectStateChanged(state, serType);
                        }
                    });
                }

                @Override
                public void onMessage(String msg) {
                    main.post(() -> {
                        for (IVHService joined : services) {
                            joined.onMessage(msg);
                        }
                    });
                }
            });
            connection.connect();
        } else if (connection.getState() != null) {
            ConnectServer.State state = connection.getState();
            main.post(() -> service.onConnectStateChanged(state, ConnectServer.SERVER_TYPE_MSG));
        }
    }

    public synchronized void leave(IVHService service) {
        services.remove(service);
        if (services.isEmpty() && connection != null) {
            connection.disconnect();
            connection = null;
        }
    }

    /** Sends a chat message of the joined channel; an error when none is joined. */
    public synchronized void sendMsg(String body, ConnectServer.SendCallback callback) {
        if (connection == null) {
            callback.onError(-1, "not connected");
            return;
        }
        connection.send(body, userInfo, callback);
    }
}
