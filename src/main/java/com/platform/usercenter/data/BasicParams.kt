package com.platform.usercenter.data

import android.os.Build

/**
 * The build's flavour, the device's current area and its brand (the device's own unless given), as
 * the request headers carry them.
 */
data class BasicParams(val isExp: Boolean, val currentArea: String, val brand: String? = Build.BRAND)
