/*
 * Reports device facts for events: the OS version comes from a ROM version system property read by
 * reflection, and model and brand come from the platform build fields.
 */
package com.oplus.nearx.track.internal.utils

import android.os.Build

/**
 * The device facts sent with events.
 */
object DeviceInfo {
    fun getOsVersion(): String? = try {
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java)
            .invoke(null, "ro.build.version.opporom") as String
    } catch (e: Exception) {
        null
    }?.takeIf { it.isNotEmpty() } ?: Build.VERSION.RELEASE

    fun getModel(): String = Build.MODEL ?: ""

    fun getBrand(): String = Build.BRAND ?: ""
}
