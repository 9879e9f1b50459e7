/*
 * Checks connectivity once, without listening for changes. It is true only when an active network
 * exists and reports the internet capability. A missing service, network or capability set gives
 * false.
 */
package com.oplus.common.ktx

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Whether the device has a connected network. */
object NetworkUtil2 {
    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val caps = cm.getNetworkCapabilities(cm.activeNetwork ?: return false) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}

/** Short toasts. */
object ToastUtil {
    @JvmStatic
    fun show(context: Context, res: Int) = context.showToast(res)
}
