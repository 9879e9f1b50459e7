/*
 * Holds one shared object that supplies HTTP header names and a User-Agent string. The string is
 * built once from device build fields, a channel and values from AppInfo2, joined by slashes and
 * then URL-encoded.
 */
package com.games.gameslobby.tangram.network

import android.os.Build
import com.games.gameslobby.AppInfo2
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class NetworkHeaders private constructor() {

    companion object {
        /**
         * Holder creates the instance once, the first time the companion reads it.
         */
        val instance: NetworkHeaders = Holder.headers
    }

    private object Holder {
        val headers: NetworkHeaders = NetworkHeaders()
    }

    val userAgentHeader: String = "User-Agent"
    val acceptHeader: String = "Accept"
    val localeHeader: String = "locale"
    val utHeader: String = "ut"
    val gidHeader: String = "gaid"

    private var userAgent: String? = null

    /**
     * The string is built only on the first call and then cached, so any channel passed on a later
     * call is ignored. URL encoding turns each slash into %2F and each space into +.
     */
    fun buildUserAgent(channel: String): String? {
        if (userAgent == null) {
            val sb = StringBuilder(Build.BRAND)
                .append("/")
                .append(Build.MODEL) // 型号
                .append("/")
                .append(Build.VERSION.SDK_INT)
                .append("/")
                .append(Build.VERSION.RELEASE)
                .append("/")
                .append("")
                .append("/")
                .append(channel)
                .append("/")
                .append(AppInfo2.appId())
                .append("/")
                .append(AppInfo2.getAppVersionName())
            try {
                userAgent = URLEncoder.encode(sb.toString(), "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                userAgent = sb.toString()
            }
        }
        return userAgent
    }
}
