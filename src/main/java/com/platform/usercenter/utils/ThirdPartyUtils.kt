package com.platform.usercenter.utils

import android.content.Context

/**
 * Whether a third-party sign-in can show. Each is that party's own sign-in service, which the app
 * does not hold, so none shows.
 */
object ThirdPartyUtils {
    @JvmStatic
    fun isPenguinCanShow(context: Context?) = false

    @JvmStatic
    fun isWxCanShow(context: Context?) = false

    @JvmStatic
    fun isGgCanShow() = false

    @JvmStatic
    fun isFbCanShow() = false

    @JvmStatic
    fun isLnCanShow() = false
}
