/*
 * Turns the device's network state into an error code for a page that failed to load, and the code
 * into the text shown for it.
 */
package com.platform.usercenter.uws.util;

import android.content.Context;
import android.provider.Settings;

import com.platform.usercenter.tools.net.NetInfoHelper;
import com.platform.usercenter.uws.R;

/** Why a page can't load: the device's network state as an error code, and its message. */
public final class UwsNoNetworkUtil {
    public static final int NET_OK = 0;
    public static final int NET_NONE = 1;
    public static final int NET_AIRPLANE = 5;

    private UwsNoNetworkUtil() {
    }

    public static int getDeviceNetStatus(Context context) {
        if (NetInfoHelper.isConnectNet(context)) {
            return NET_OK;
        }
        // The airplane setting counts only when there is no connection; an unset value reads as 0,
        // meaning off.
        boolean airplane = Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
        return airplane ? NET_AIRPLANE : NET_NONE;
    }

    public static String getNetStatusMessage(Context context, int errorCode) {
        // NET_OK means connected yet failed, so the network-error text; NET_NONE and NET_AIRPLANE
        // share the no-network text.
        return context.getString(errorCode == NET_OK ? R.string.uws_net_error : R.string.uws_no_network);
    }
}
