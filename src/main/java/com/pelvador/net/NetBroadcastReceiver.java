package com.pelvador.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells its listener the network state (NetUtil.getNetWorkState) on each connectivity change.
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    public interface NetChangeListener {
        /** -1 no network, 0 mobile, 1 wifi. */
        void onChangeListener(int status);
    }

    private final NetChangeListener listener;

    public NetBroadcastReceiver(NetChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.onChangeListener(NetUtil.getNetWorkState(context));
    }
}
