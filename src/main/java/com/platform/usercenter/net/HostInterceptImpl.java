/*
 * Domain interceptor hooks that choose the outgoing host, the scheme and when domain config is
 * refreshed. Each getNewHost call first checks a once-a-day timer kept in shared preferences. When
 * the timer is due, it refreshes the white list through the routed common provider and then the
 * map config. A request with a business_type header is then sent to that business's host.
 * createHttpUrlBuilder sets http or https from the environment and the network config.
 */
package com.platform.usercenter.net;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torlevex.usercenter.api.provider.ICommonExtProvider;
import com.platform.usercenter.BaseApp;
import com.platform.usercenter.configcenter.UcConfigManager;
import com.platform.usercenter.network.NetworkModule;
import com.platform.usercenter.network.interceptor.AbsDomainInterceptor;
import com.platform.usercenter.network.provider.INetConfigProvider;
import com.platform.usercenter.support.network.UCURLProvider;
import com.platform.usercenter.tools.env.EnvConstantManager;
import com.platform.usercenter.tools.storage.SPreferenceCommonHelper;

import java.lang.ref.WeakReference;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class HostInterceptImpl extends AbsDomainInterceptor {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long TIME_PER_DAY = 24 * 60 * 60 * 1000L;
    private static final String KEY_LAST_TIMESTAMP = "timestamp";
    private static final String KEY_SCHEME_HTTP = "http";
    private static final String KEY_SCHEME_HTTPS = "https";


    @Override
    protected String getNewHost(Request request) {
        if (shouldUpdateDomainConfig()) {
            ICommonExtProvider provider = (ICommonExtProvider) ARouter.getInstance()
                    .build("/CommonBusiness/CommonExtProvider").navigation();
            if (provider != null) {
                provider.refreshWhiteList();
            }
            UcConfigManager.getInstance().updateMapConfig();
        }
        String host = request.url().host();
        if (!TextUtils.isEmpty(getBusinessTypeByHeader(request))) {
            // The header is read twice and only its first value matters; an unknown type yields
            // the full account URL rather than a bare host.
            String newHost = getNewHostByBusinessType(getBusinessTypeByHeader(request));
            return newHost;
        } else {
            return host;
        }
    }

    @Override
    protected HttpUrl.Builder createHttpUrlBuilder(HttpUrl httpUrl) {
        // Defaults to https when no config provider is registered or its weak reference has been
        // cleared.
        boolean https = true;
        WeakReference<INetConfigProvider> configProvider = NetworkModule.Builder.configProvider;
        if (configProvider != null && configProvider.get() != null) {
            https = configProvider.get().isHttps();
        }
        // env 3 or a non-https config uses plain http
        if (EnvConstantManager.getInstance().ENV() == 3 || !https) {
            return httpUrl.newBuilder().scheme(KEY_SCHEME_HTTP).encodedPath(httpUrl.encodedPath());
        }
        return httpUrl.newBuilder().scheme(KEY_SCHEME_HTTPS).encodedPath(httpUrl.encodedPath());
    }

    @Override
    protected boolean shouldUpdateDomainConfig() {
        long currentTime = System.currentTimeMillis();
        // A missing timestamp (-1) means first use: it is stored and no refresh happens, so the
        // first refresh comes a day later.
        long lastTime = SPreferenceCommonHelper.getLong(BaseApp.mContext, KEY_LAST_TIMESTAMP, -1);
        if (lastTime == -1) {
            SPreferenceCommonHelper.setLong(BaseApp.mContext, KEY_LAST_TIMESTAMP, currentTime);
            return false;
        }
        // For example, last = 1,000 and now = 86,401,000 gives exactly 86,400,000, which is due,
        // so the timestamp is reset to now.
        if (currentTime - lastTime >= TIME_PER_DAY) {
            SPreferenceCommonHelper.setLong(BaseApp.mContext, KEY_LAST_TIMESTAMP, currentTime);
            return true;
        }
        return false;

    }

    @Override
    protected boolean isWhiteDomain(HttpUrl httpUrl) {
        // No host is treated as white-listed here.
        return false;
    }

    private String getNewHostByBusinessType(String type) {
        String defaultType = UCURLProvider.getUCHTTPSURL();
        switch (type) {
            case "credit":
                defaultType = dealHostForm(UCURLProvider.getCreditsHost());
                break;
            case "vip":
                defaultType = dealHostForm(UCURLProvider.getVipHeytapHost());
                break;
            case "account":
                defaultType = dealHostForm(UCURLProvider.getUCHTTPSURL());
                break;
        }
        return defaultType;
    }

    private String dealHostForm(String host) {
        int startIndex = host.indexOf("://");
        int endIndex = host.lastIndexOf("/");
        if (startIndex != -1 && endIndex != -1) {

            startIndex += "://".length();
            return host.substring(startIndex, endIndex);
        }
        return host;
    }

    private String getBusinessTypeByHeader(Request chain) {
        List<String> headers = chain.headers("business_type");
        String busType = null;
        if (!headers.isEmpty()) {
            busType = headers.get(0);
        }
        return busType;
    }
}
