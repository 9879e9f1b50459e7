/*
 * Answers questions about the device's network: which kind of connection is active as a small
 * code, whether Wi-Fi or mobile data is available, whether Wi-Fi is in a connecting or connected
 * supplicant state, and whether airplane mode is set. Most methods get system services through the
 * application context from AppUtil, not through the Context argument, and catch any exception, log
 * it and return a default of 0, -1, false or null.
 */
package com.oplus.games.core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.annotation.Nullable;

import com.nearme.common.util.AppUtil;
import logging.Logger2;

public class NetworkUtils {

    /**
     * Codes returned by getActiveNetworkType; 0 stands for no active network, another network
     * type, or an error.
     */
    public static final int NETWORK_MOBILE = 2;
    public static final int NETWORK_MOBILE_3G = 3;
    public static final int NETWORK_WIFI = 1;
    static final String TAG = "NetWorkUtils";

    /**
     * Connection info is read only when SdkVersionUtils.isAtLeastT() is true; otherwise only a
     * debug line is logged and null is returned, which makes isWifiConnecting false.
     */
    @Nullable
    public static WifiInfo getWifiInfo() {
        WifiInfo info = null;
        if (SdkVersionUtils.isAtLeastT()) {
            WifiManager wifiManager = (WifiManager) AppUtil.getAppContext().getSystemService(Context.WIFI_SERVICE);
            try {
                info = wifiManager.getConnectionInfo();
            } catch (Exception e) {
                Logger2.error(TAG, "acquireWifiInfo when above T error " + e);
            }
        } else {
            try {
                Logger2.debug(TAG, "acquireWifiInfo  getConnectionInfo ");
            } catch (Exception exception) {
                Logger2.error(TAG, "acquireWifiInfo  error " + exception);
            }
        }

        Logger2.debug(TAG, "acquireWifiInfo  " + info);
        return info;
    }

    /**
     * Gives 1 for Wi-Fi, 2 for mobile and 3 for UMTS mobile that is not roaming. Example: a
     * roaming UMTS link stays 2, while Ethernet, no active network or any exception gives 0.
     */
    public static int getActiveNetworkType(Context context) {
        int networkType = 0;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) AppUtil.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                final int type = networkInfo.getType();
                if (type == ConnectivityManager.TYPE_WIFI) {
                    networkType = NetworkUtils.NETWORK_WIFI;
                } else if (type == ConnectivityManager.TYPE_MOBILE) {
                    networkType = NetworkUtils.NETWORK_MOBILE;
                    int subtype = networkInfo.getSubtype();
                    TelephonyManager tm = (TelephonyManager) AppUtil.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
                    if (subtype == TelephonyManager.NETWORK_TYPE_UMTS
                            && !tm.isNetworkRoaming()) {
                        networkType = NetworkUtils.NETWORK_MOBILE_3G;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.error(TAG, "getAPNType Exception " + e);
            networkType = 0;
        }


        return networkType;
    }

    /**
     * Returns the raw ConnectivityManager type of the active network, such as TYPE_WIFI, when it
     * reports available; otherwise, and on error, -1.
     */
    public static int getConnectedType(Context context) {
        int connectedType = -1;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) AppUtil.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

            if (networkInfo != null && networkInfo.isAvailable()) {
                connectedType = networkInfo.getType();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.error(TAG, "getConnectedType Exception " + e);
        }
        return connectedType;
    }



    /**
     * Checks whether the mobile network reports available, not whether it is the active one;
     * missing mobile network info gives false.
     */
    public static boolean isMobileConnected(Context context) {
        boolean connected = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) AppUtil.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (networkInfo != null) {
                connected = networkInfo.isAvailable();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.error(TAG, "isMobileConnected Exception " + e);
        }
        return connected;
    }

    /**
     * True only when an active network exists and reports available; no active network or an
     * exception gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean connected;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) AppUtil.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                connected = networkInfo.isAvailable();
            } else {
                connected = false;
            }
        } catch (Exception e) {
            Logger2.error(TAG, "isNetworkConnected Exception " + e);
            connected = false;
        }
        return connected;
    }

    /**
     * Treats a missing setting as 0, so only a stored 1 counts as on. Unlike the other checks, it
     * uses the passed context and does not catch exceptions.
     */
    public static boolean isAirplaneModeOn(Context context) {
        return Settings.System.getInt(context.getContentResolver(),
                Settings.System.AIRPLANE_MODE_ON, 0) == 1;
    }

    /**
     * Same availability rule as isMobileConnected, applied to the Wi-Fi network.
     */
    public static boolean isWifiConnected() {
        boolean connected = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) AppUtil.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (networkInfo != null) {
                connected = networkInfo.isAvailable();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.error(TAG, "isWifiConnected Exception " + e);
        }
        return connected;
    }

    /**
     * True for each supplicant state from associating through completed, so a fully connected
     * Wi-Fi counts too; disconnected, scanning, dormant and similar states, or null info, give
     * false.
     */
    public static boolean isWifiConnecting() {
        boolean isConnecting = false;

        WifiInfo info = getWifiInfo();
        Logger2.debug(TAG, "isWifiConnecting info:" + info);
        if (null != info) {

            SupplicantState state = info.getSupplicantState();
            switch (state) {

                case COMPLETED:
                case AUTHENTICATING:
                case FOUR_WAY_HANDSHAKE:
                case GROUP_HANDSHAKE:
                case ASSOCIATED:
                case ASSOCIATING:
                    isConnecting = true;
                    break;
                case DISCONNECTED:
                case DORMANT:
                case INTERFACE_DISABLED:
                case INACTIVE:
                case SCANNING:
                case UNINITIALIZED:
                case INVALID:
                    break;
            }
        }
        Logger2.debug(TAG, "isWifiConnecting isConnecting " + isConnecting);
        return isConnecting;
    }


}
