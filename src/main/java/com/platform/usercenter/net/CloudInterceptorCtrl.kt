/*
 * Builds a CloudVersionCheckerInterceptor wired to the config center. Its header supplier puts the
 * pair from cloudConfigCtrl.c() into a map. Its callback acts only for the product id held in
 * mProductId: it passes the newer version to cloudConfigCtrl.a and then calls updateAllConfig.
 */
package com.platform.usercenter.net

import com.platform.usercenter.configcenter.UcConfigManager
import com.platform.usercenter.tools.log.UCLogUtil

class CloudInterceptorCtrl {
    private var mProductId = "mdp_291" // 配置中心产品id

    private fun out(info: String) {
        UCLogUtil.d("ConfigCenter", info)
    }

    fun interceptorCtrl() =
            CloudVersionCheckerInterceptor({
                mapOf<String, String>().toMutableMap().apply {
                    // If the wrapper, the ctrl, the pair or its first element is null, the map
                    // stays empty and the request carries an empty header value.
                    UcConfigManager.getInstance().cloudConfigCtrlWrapper?.cloudConfigCtrl?.c()
                            ?.let { pair ->
                                pair.first?.let { key ->
                                    put(key, pair.second.toString())
                                }
                            }
                    out("push config request header: $this")
                }
            }, { productId, version ->
                if (productId == mProductId) {
                    // 更新config ver
                    UcConfigManager.getInstance().cloudConfigCtrlWrapper.cloudConfigCtrl.a(version)
                    // 更新配置
                    UcConfigManager.getInstance().updateAllConfig()
                }
            })


}
