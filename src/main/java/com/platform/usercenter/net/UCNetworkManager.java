/*
 * Builds the app's configured NetworkModule.Builder. Common headers come from
 * SecurityApkBizHeader. HostInterceptImpl, the cloud control interceptor and the monitor
 * interceptor run first, in that order, and a monitor event listener is attached. HTTP DNS and the
 * gray-environment interceptor are optional extras, and failures while setting them up are logged
 * without stopping the build.
 */
package com.platform.usercenter.net;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torlevex.usercenter.api.provider.IPublicCtaProvider;
import com.platform.usercenter.net.monitor.NetMonitorEventListener;
import com.platform.usercenter.net.monitor.NetMonitorInterceptor;
import com.platform.usercenter.network.NetworkModule;
import com.platform.usercenter.tools.datastructure.StringUtil;
import com.platform.usercenter.tools.env.EnvUtils;
import com.platform.usercenter.tools.log.UCLogUtil;

/**
 * <p>用于控制网络请求配置</p>
 */
public final class UCNetworkManager {

    private static final String TAG = "UCNetworkManager";

    private UCNetworkManager() {}

    public static NetworkModule.Builder getNetworkBuilder(String baseUrl) {
        // Shorthand with debug turned off.
        return getNetworkBuilder(baseUrl, false);
    }

    public static NetworkModule.Builder getNetworkBuilder(String baseUrl, boolean isDebug) {
        NetworkModule.Builder builder = new NetworkModule.Builder(baseUrl)
                .setIsDebug(isDebug)
                // 添加公共请求头
                .setBizHeaderManager(new SecurityApkBizHeader())
                .setFirstInterceptors(new HostInterceptImpl(), new CloudInterceptorCtrl().interceptorCtrl(), new NetMonitorInterceptor())
                .eventListener(new NetMonitorEventListener());
        try {
            //设置heyDnsConfig
            HeytapDnsConfig.HeyDnsConfig heyDnsConfig = HeytapDnsConfig.getHeyConfig(EnvUtils.isApkInDebug());
            // Any Throwable here, errors included, is caught and leaves the builder without an
            // HTTP DNS config.
            builder.setHttpDnsConfig(heyDnsConfig);
        } catch (Throwable e) {
            UCLogUtil.e(TAG, e.toString());
        }
        // 使用灰度接口
        String scopeResult = null;
        try {
            IPublicCtaProvider ctaProvider = (IPublicCtaProvider) ARouter.getInstance().build("").navigation();
            // The gray scope is only looked up when the CTA provider exists and reports itself
            // available.
            if (ctaProvider != null && ctaProvider.isCtaAvailable()) {
                scopeResult = NetConfigHelper.getGrayEnvScope();
            }
        } catch (Exception e) {
            UCLogUtil.e(TAG, e);
        }
        // The gray interceptor is added as a last interceptor only when the scope is non-empty.
        if (!StringUtil.isEmptyOrNull(scopeResult)) {
            UCLogUtil.e("NetworkModule", "add GrayEnvInterceptImpl");
            GrayEnvInterceptImpl interceptor = new GrayEnvInterceptImpl();
            interceptor.setGrayScope(scopeResult);
            builder.setLastInterceptors(interceptor);
        }
        return builder;
    }
}
