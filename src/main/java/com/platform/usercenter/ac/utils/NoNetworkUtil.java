package com.platform.usercenter.ac.utils;

import android.content.Context;

import com.platform.usercenter.account.R;
import com.platform.usercenter.tools.net.NetInfoHelper;

/** What a page tells when a request could not reach the server. */
public final class NoNetworkUtil {
    private NoNetworkUtil() {
    }

    public static boolean isConnectNet(Context context) {
        return NetInfoHelper.isConnectNet(context);
    }

    public static String getNetStatusMessage(Context context, int status) {
        return context.getString(R.string.ac_account_boot_no_network);
    }
}
