package com.nearme.common.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the maker's platform library (com.nearme.common.util.NetworkUtil): the current
 * connection type from ConnectivityManager, and listeners told when it changes.
 */
public final class NetworkUtil {

    public enum NetworkState {
        UNAVAILABLE, WIFI, NET_2G, NET_3G, NET_4G, NET_5G, NET_UNKNOWN
    }

    public interface OnNetWorkStateChanged {
        void onNetWorkStateChanged(NetworkState netWorkState);
    }

    private static final List<OnNetWorkStateChanged> listeners = new CopyOnWriteArrayList<>();
    private static volatile boolean registered;

    private NetworkUtil() {
    }

    /** Watches connectivity changes, once, and tells the listeners the new state. */
    public static void init(Context context) {
        if (registered) {
            return;
        }
        registered = true;
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                NetworkState state = getCurrentNetworkState(app);
                for (OnNetWorkStateChanged listener : listeners) {
                    listener.onNetWorkStateChanged(state);
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static void addNetWorkStateChangedListener(OnNetWorkStateChanged listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    private static NetworkInfo activeInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiNetwork(Context context) {
        return getCurrentNetworkState(context) == NetworkState.WIFI;
    }

    public static NetworkState getCurrentNetworkState(Context context) {
        NetworkInfo info = activeInfo(context);
        if (info == null || !info.isConnected()) {
            return NetworkState.UNAVAILABLE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() == ConnectivityManager.TYPE_ETHERNET) {
            return NetworkState.WIFI;
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NetworkState.NET_UNKNOWN;
        }
        switch (info.getSubtype()) {
            case 1: case 2: case 4: case 7: case 11: // GPRS, EDGE, CDMA, 1xRTT, IDEN
                return NetworkState.NET_2G;
            case 13: // LTE
                return NetworkState.NET_4G;
            case 20: // NR
                return NetworkState.NET_5G;
            default:
                return NetworkState.NET_3G;
        }
    }
}
