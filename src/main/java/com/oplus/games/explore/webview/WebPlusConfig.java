package com.oplus.games.explore.webview;

import android.content.Context;
import android.util.Log;

import com.heytap.nearx.cloudconfig.CloudConfigCtrl;
import com.heytap.nearx.cloudconfig.DynamicAreaHost;
import com.heytap.nearx.cloudconfig.Env;
import com.heytap.nearx.cloudconfig.device.ApkBuildInfo;
import com.nearme.common.util.DeviceUtil;
import com.nearme.webplus.WebPlusManager;
import com.nearme.webplus.WebPlusSettings;
import com.nearme.webplus.util.WhiteListProvider;
import com.oplus.games.core.helper.SafeHostWhiteListHelper;
import com.oplus.games.core.region.RegionManager;
import com.oplus.games.core.utils.EnvUtil;
import com.oplus.offlineres.ConfigIdentityMapper;
import com.oplus.offlineres.OfflineResManager;

import java.util.Set;

/**
 * Process-wide WebPlus setup: user agent prefix, handler, cache duration and host whitelist.
 */
public class WebPlusConfig {
    private static final String LOG_TAG = "c0";
    /**
     * The cloud-config product and config (a database of md5, downUrl, deadline rows) that list
     * the offline packages; the tree names none, so these are the app's own.
     */
    static final String OFFLINE_PRODUCT_ID = "mdp_offline";
    static final String OFFLINE_CONFIG_ID = "offline_res";
    private static Set<String> whiteListCache;

    private static String buildUserAgent() {
        String brandName = DeviceUtil.getPhoneBrand();
        String userAgent = brandName + " Games";
        Log.d(LOG_TAG, "WebView userAgent prefix:" + userAgent);
        return userAgent;
    }

    /**
     * Loaded on first request and then reused. It is synchronized so that concurrent lookups share
     * one set.
     */
    private static synchronized Set<String> getSafeHostWhiteList(Context context) {
        if (whiteListCache == null) {
            whiteListCache = SafeHostWhiteListHelper.getDefaultSafeHostWhiteList();
        }
        return whiteListCache;
    }

    public static void init(final Context context) {
        String userAgent = buildUserAgent();
        // 604800000 ms is 7 days. The whitelist is enabled and fetched lazily through the
        // provider.
        WebPlusSettings config = new WebPlusSettings.Builder().setCacheDuration(604800000).setUserAgentPrefix(userAgent).setHandler(new WebPlusHandler()).setWhiteListProvider(new WhiteListProvider() {
            @Override
            public Set<String> getWhiteList() {
                return WebPlusConfig.getSafeHostWhiteList(context);
            }
        }).setWhiteListEnabled(true).build();
        WebPlusManager.getInstance().init(config);
        initOfflineRes(context);
    }

    /**
     * Offline packages: their list comes from the cloud config; pages get their files through
     * WebContentPresenter.
     */
    private static void initOfflineRes(Context context) {
        CloudConfigCtrl ctrl = OfflineResManager.INSTANCE.init(context, builder -> builder
                .productId(OFFLINE_PRODUCT_ID)
                .apiEnv(EnvUtil.INSTANCE.isTestEnv() ? Env.TEST : Env.RELEASE)
                .setBuildInfo(new ApkBuildInfo("", "", RegionManager.INSTANCE.getRegionCode(), java.util.Collections.emptyMap()))
                .areaHost(new DynamicAreaHost()));
        if (ctrl != null) {
            ctrl.subscribeConfig(OFFLINE_CONFIG_ID, 1);
            OfflineResManager.INSTANCE.observePackage(OFFLINE_CONFIG_ID, ConfigIdentityMapper.INSTANCE);
        }
    }

    /**
     * Changes the pass flag on the current settings and installs them again.
     */
    public static void setAllowAllHosts(boolean allowAllHosts) {
        WebPlusSettings config = WebPlusManager.getInstance().getSettings();
        config.setPass(allowAllHosts);
        WebPlusManager.getInstance().setSettings(config);
    }
}
