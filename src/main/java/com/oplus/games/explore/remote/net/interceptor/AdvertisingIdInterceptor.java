package com.oplus.games.explore.remote.net.interceptor;

import android.text.TextUtils;

import com.nearme.network.internal.Request;
import com.oplus.games.explore.remote.net.AdvertisingIdHelper;

import net.jalvovia.LegacyRequestInterceptor;
import net.jalvovia.NetResponse;

/**
 * First interceptor of the default chain: the app's own requests carry the device's advertising
 * id and address, as AdvertisingIdTask last read them.
 */
public class AdvertisingIdInterceptor implements LegacyRequestInterceptor {

    @Override
    public boolean matches2(Request request) {
        return request.isInternalRequest();
    }

    @Override
    public void preIntercept(Request request) {
        AdvertisingIdHelper helper = AdvertisingIdHelper.getInstance();
        String gaid = helper.getAdvertisingId();
        if (!TextUtils.isEmpty(gaid)) {
            request.addHeader("gaid", gaid);
        }
        if (!TextUtils.isEmpty(helper.getHostIp())) {
            request.addHeader("host-ip", helper.getHostIp());
        }
    }

    @Override
    public void afterIntercept(Request request, NetResponse response, Exception e) {
    }
}
