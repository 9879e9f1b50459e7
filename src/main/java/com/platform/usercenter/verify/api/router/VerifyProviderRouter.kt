/*
 * Holds route paths under the shared "/verify/" group, plus the key names used to pass a device id
 * and an auth token.
 */
package com.platform.usercenter.verify.api.router

import com.platform.usercenter.basic.annotation.Keep

@Keep
object VerifyProviderRouter {

    private const val GROUP = "/verify/"

    const val VERIFY = GROUP + "home"

    const val VERIFY_PROVIDER = GROUP + "verify_provider"
    /**
     * 获取 DeviceId
     */
    const val KEY_DEVICE_ID = "DEVICE_ID"

    const val KEY_AUTH_TOKEN = "AUTH_TOKEN"


}
