/*
 * Turns connectivity broadcasts into change events by keeping the last seen connection state in
 * mConnected and mWifi and comparing each new reading against it. startWatch must run first: it
 * seeds both flags from the current network before registering, so the first broadcast is not
 * mistaken for a change. Both listeners are optional and can be set or replaced at any time; a
 * null one is skipped.
 */
package com.briravo.zjjy.aliyun.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络监听: once startWatch runs, each connectivity broadcast is compared with the state seen
 * before it. Wi-Fi to mobile data, mobile data to Wi-Fi and a lost connection go to the
 * NetChangeListener; a lost and a regained connection to the NetConnectedListener. The
 * callbacks come on the main thread.
 */
public class NetWatchdog {

    public interface NetChangeListener {
        void onWifiTo4G();

        void on4GToWifi();

        void onNetDisconnected();
    }

    public interface NetConnectedListener {
        void onReNetConnected(boolean isReconnect);

        void onNetUnConnected();
    }

    private final Context mContext;
    private NetChangeListener mNetChangeListener;
    private NetConnectedListener mNetConnectedListener;
    /**
     * State as of startWatch or the last broadcast; mWifi is only true while connected, because
     * isWifi requires a connected network.
     */
    private boolean mConnected;
    private boolean mWifi;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean connected = isConnected(context);
            boolean wifi = isWifi(context);
            if (mConnected && !connected) {
                if (mNetChangeListener != null) mNetChangeListener.onNetDisconnected();
                if (mNetConnectedListener != null) mNetConnectedListener.onNetUnConnected();
            } else if (connected) {
                // Only a switch between two connected states counts here; for example, Wi-Fi
                // followed by mobile data gives onWifiTo4G alone.
                if (mConnected && mWifi && !wifi) {
                    if (mNetChangeListener != null) mNetChangeListener.onWifiTo4G();
                } else if (mConnected && !mWifi && wifi) {
                    if (mNetChangeListener != null) mNetChangeListener.on4GToWifi();
                }
                // A connection regained after a loss always passes true. Coming back from offline
                // onto Wi-Fi gives only this call and not on4GToWifi, because mConnected is false.
                if (!mConnected && mNetConnectedListener != null) {
                    mNetConnectedListener.onReNetConnected(true);
                }
            }
            mConnected = connected;
            mWifi = wifi;
        }
    };

    public NetWatchdog(Context context) {
        // The application context is used because the receiver is registered on it and can outlive
        // the caller.
        mContext = context.getApplicationContext();
    }

    public void setNetChangeListener(NetChangeListener listener) {
        mNetChangeListener = listener;
    }

    public void setNetConnectedListener(NetConnectedListener listener) {
        mNetConnectedListener = listener;
    }

    public void startWatch() {
        mConnected = isConnected(mContext);
        mWifi = isWifi(mContext);
        mContext.registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service counts as no network.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
