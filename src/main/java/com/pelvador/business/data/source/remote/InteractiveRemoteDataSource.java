package com.pelvador.business.data.source.remote;

import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.impl.VssSimpleCallBack;
import com.pelvador.vhss.network.InteractNetworkRequest;

/**
 * The interactive room's requests to the live service.
 */
public class InteractiveRemoteDataSource {
    private static InteractiveRemoteDataSource INSTANCE;

    public static synchronized InteractiveRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new InteractiveRemoteDataSource();
        }
        return INSTANCE;
    }

    /** Takes receiveJoinId down from the mic in room roomId. */
    public void onDownMic(String joinId, String roomId, String receiveJoinId, RequestCallback callback) {
        InteractNetworkRequest.onSpeak(roomId, receiveJoinId, new VssSimpleCallBack<>(callback));
    }

    /** Tells the room that receiveJoinId's device (type) is now in devStatus. */
    public void onSwitchDevice(String joinId, String roomId, int type, int devStatus, String receiveJoinId, RequestCallback callback) {
        InteractNetworkRequest.setDeviceStatus(roomId, receiveJoinId, String.valueOf(type), String.valueOf(devStatus), new VssSimpleCallBack<>(callback));
    }
}
