package com.pelvador.framework.connect;

import com.pelvador.message.ConnectServer;

/**
 * A part of the library that joins a room's message channel (framework.PelvadorSDK.join): it is
 * told the connection's state and each message of the channel, on the main thread.
 */
public interface IVHService {
    String getChannelId();

    /** The viewer's token for the channel. */
    String getAccessToken();

    void onMessage(String msg);

    void onConnectStateChanged(ConnectServer.State state, int serType);
}
