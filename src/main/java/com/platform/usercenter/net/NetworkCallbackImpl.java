package com.platform.usercenter.net;

import android.net.ConnectivityManager;
import android.net.Network;

import androidx.annotation.NonNull;

import com.platform.usercenter.AccountInject;
import com.platform.usercenter.ac.components.HtClient;

/**
 * Network changes for the carrier login: a network that comes up has the carrier's pre-token
 * fetched for this app, spread over the configured minutes (TrafficWork.preToken).
 */
public class NetworkCallbackImpl extends ConnectivityManager.NetworkCallback {
    @Override
    public void onAvailable(@NonNull Network network) {
        String pkg = HtClient.get().getContext().getPackageName();
        AccountInject.getInstance().getClientComponent().trafficWork().preToken(pkg, true);
    }
}
