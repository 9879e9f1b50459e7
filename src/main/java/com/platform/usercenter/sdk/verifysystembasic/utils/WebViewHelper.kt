package com.platform.usercenter.sdk.verifysystembasic.utils

import android.content.Context

/**
 * The user agent of the verify system's pages: the WebView's own, then the app's package and
 * version, whether the verify system runs open in another brand's host, that brand, whether the
 * app is the export build, and the business.
 */
object WebViewHelper {

    @JvmStatic
    fun getUaBuilder(previousUa: String?, context: Context, isOpen: Boolean, brand: String?, isExp: Boolean): UaBuilder? {
        val version = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            null
        } ?: ""
        return UaBuilder(previousUa ?: "")
            .append("pkg", context.packageName)
            .append("version", version)
            .append("open", isOpen.toString())
            .append("brand", brand ?: "")
            .append("exp", isExp.toString())
    }

    class UaBuilder(previousUa: String) {
        private val ua = StringBuilder(previousUa)

        fun append(key: String, value: String): UaBuilder {
            if (ua.isNotEmpty()) ua.append(' ')
            ua.append(key).append('/').append(value)
            return this
        }

        fun appendBusiness(business: String): UaBuilder = append("business", business)

        fun buildString(): String = ua.toString()
    }
}
