/*
 * Holds the account's signed-in devices. Each field keeps its default (null, 0 or false) until
 * something sets it.
 */
package com.platform.usercenter.data

import androidx.annotation.Keep

/** The devices the account is signed in on. */
@Keep
class OnlineBean {
    var onlineDeviceList: List<OnlineDevicesResult>? = null

    @Keep
    class OnlineDevicesResult {
        var deviceName: String? = null
        var deviceId: String? = null
        var lastLoginTime: Long = 0
        var deviceType: String? = null
        var modelUrl: String? = null
        var isLocalDevice: Boolean = false
    }
}
