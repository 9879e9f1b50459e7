/*
 * Exposes a WebCacheConfig's area code, environment and region as typed values by passing each
 * string to the target type's valueOf on every call. The product id is passed through unchanged.
 */
package com.heytap.webview.extension.cache

import region.Region

class CloudConfigAdapter(webCacheConfig: WebCacheConfig) {
    private val cacheConfig = webCacheConfig
    fun getArea(): com.oplus.nearx.cloudconfig.api.b_2 {
        return com.oplus.nearx.cloudconfig.api.b_2.valueOf(cacheConfig.getAreaCode())
    }

    fun getEnvironment(): com.oplus.nearx.cloudconfig.d_2 {
        return com.oplus.nearx.cloudconfig.d_2.valueOf(cacheConfig.getEnv())
    }

    fun getProductId(): String {
        return cacheConfig.getProductId()
    }

    fun getRegion(): Region {
        return Region.valueOf(cacheConfig.getRegion())
    }


}
