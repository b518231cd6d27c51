/*
 * Forwards the room's down-mic and device-status requests to one shared
 * InteractiveRemoteDataSource, which sends them to the live service through
 * InteractNetworkRequest; the outcome reaches the caller's RequestCallback.
 */
package com.pelvador.business.data.source;

import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.source.remote.InteractiveRemoteDataSource;

/**
 * The interactive room's requests, served by the remote data source it was first made with.
 */
public class InteractiveRepository {
    private static InteractiveRepository INSTANCE;
    private final InteractiveRemoteDataSource remote;

    private InteractiveRepository(InteractiveRemoteDataSource remote) {
        this.remote = remote;
    }

    /**
     * Only the first call's remote is kept: later calls return that instance and ignore their
     * argument, so the source cannot be swapped afterwards.
     */
    public static synchronized InteractiveRepository getInstance(InteractiveRemoteDataSource remote) {
        if (INSTANCE == null) {
            INSTANCE = new InteractiveRepository(remote);
        }
        return INSTANCE;
    }

    public void onDownMic(String joinId, String roomId, String receiveJoinId, RequestCallback callback) {
        remote.onDownMic(joinId, roomId, receiveJoinId, callback);
    }

    /**
     * The remote sends type and devStatus as their decimal strings, for example 1 becomes "1".
     */
    public void onSwitchDevice(String joinId, String roomId, int type, int devStatus, String receiveJoinId, RequestCallback callback) {
        remote.onSwitchDevice(joinId, roomId, type, devStatus, receiveJoinId, callback);
    }
}
