package com.oplus.games.utils

import android.content.Context
import android.os.Build
import android.provider.Settings

/** The device facts sent with a game score: its user-given name, its model and its system build. */
object DeviceInfoHelper {

    class DeviceInfo(val mobileName: String?, val mobileCode: String?, val romVersion: String?)

    @JvmStatic
    fun getDeviceInfo(context: Context): DeviceInfo? = DeviceInfo(
        Settings.Global.getString(context.contentResolver, Settings.Global.DEVICE_NAME) ?: Build.MODEL,
        Build.MODEL,
        Build.DISPLAY
    )
}
