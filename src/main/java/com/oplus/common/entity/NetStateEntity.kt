/*
 * Publishes the device's connection state as LiveData. The first value is read once from
 * NetworkUtil2 using the app context, or is false when there is no context. After that, register's
 * callback posts true or false as the default network comes and goes.
 */
package com.oplus.common.entity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.MutableLiveData
import com.nearme.common.util.AppUtil
import com.oplus.common.ktx.NetworkUtil2

/** The device's network state, kept current once [register] has run. */
object NetStateEntity {

    data class NetState(val isConnect: Boolean)

    val netState: MutableLiveData<NetState> by lazy {
        MutableLiveData(NetState(AppUtil.getAppContext()?.let { NetworkUtil2.isNetworkConnected(it) } ?: false))
    }

    /** Follows the default network from now on. */
    @JvmStatic
    fun register(context: Context) {
        // Without a connectivity service this returns silently, and the state keeps its first
        // value.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        cm.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // postValue is used instead of setValue because network callbacks arrive off the
                // main thread.
                netState.postValue(NetState(true))
            }

            override fun onLost(network: Network) {
                netState.postValue(NetState(false))
            }
        })
    }
}
