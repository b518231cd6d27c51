package com.pelvador.framework.connect;

import com.pelvador.message.ConnectServer;

/**
 * The room's message connection as the players report it to the app.
 */
public interface PelvadorConnectService {

    interface OnConnectStateChangedListener {
        void onStateChanged(ConnectServer.State state, int serType);
    }
}
