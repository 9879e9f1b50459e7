/*
 * Static factory for network module builders aimed at a given server base URL. Debug mode is off
 * unless the two-argument overload is used, and the class cannot be instantiated.
 */
package com.platform.usercenter.country.net;

import com.platform.usercenter.network.NetworkModule;

public class ScNetworkManager {
    /**
     * @param baseUrl 服务器域名
     */
    public static NetworkModule.Builder getNetworkBuilder(String baseUrl) {
        return getNetworkBuilder(baseUrl, false);
    }


    /**
     * @param baseUrl 服务器域名
     * @param isDebug true：调试模式
     */
    public static NetworkModule.Builder getNetworkBuilder(String baseUrl, boolean isDebug) {
        return new NetworkModule.Builder(baseUrl)
                .setIsDebug(isDebug);
    }


    private ScNetworkManager() {
    }
}
