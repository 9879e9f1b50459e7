package com.heytap.nearx.net

/**
 * Tells the cloud-config client whether it may use the network now.
 */
interface INetworkCallback {
    fun isNetworkAvailable(): Boolean
}
