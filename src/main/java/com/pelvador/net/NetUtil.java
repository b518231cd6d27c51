/*
 * Registers a connectivity receiver from construction until release(), and NetBroadcastReceiver
 * hands each change to the listener as the value of the static getNetWorkState: -1, 0 or 1.
 */
package com.pelvador.net;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Watches the network for a player from its creation until release.
 */
public class NetUtil {
    private Context context;
    private NetBroadcastReceiver receiver;

    public NetUtil(Context context, NetBroadcastReceiver.NetChangeListener listener) {
        // Registers on the application context when there is one, falling back to the given
        // context when it is null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        receiver = new NetBroadcastReceiver(listener);
        this.context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void release() {
        // Clearing the field after unregistering makes a second release() do nothing, because
        // unregisterReceiver throws for a receiver that is no longer registered.
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /** -1 no network, 0 mobile, 1 wifi. */
    public static int getNetWorkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return -1;
        }
        // Only TYPE_WIFI gives 1; any other connected type gives 0.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 0;
    }
}
