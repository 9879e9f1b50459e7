/*
 * Holds the track client's process-wide settings in volatile fields, so a value set on one thread
 * is seen by readers on others. set writes env, region and debug one at a time, so a concurrent
 * reader may see a mix of old and new. isNetworkAvailable and isWifi read the active network from
 * ConnectivityManager and answer false when there is none or the lookup throws.
 */
package com.oplus.nearx.track.internal.common.content

import android.content.Context
import android.net.ConnectivityManager
import com.oplus.nearx.track.internal.common.TrackEnv
import com.oplus.nearx.track.internal.utils.TrackContext2

/**
 * The track client's global settings, given at TrackSdk.init.
 */
object ContentConfig {
    @Volatile
    private var env = TrackEnv.RELEASE

    @Volatile
    private var region = ""

    @Volatile
    private var debug = false

    @Volatile
    var netRequestEnable = true

    fun set(env: TrackEnv, region: String, debug: Boolean) {
        this.env = env
        this.region = region
        this.debug = debug
    }

    fun getEnv(): TrackEnv = env

    fun getRegion(): String = region

    fun isDebug(): Boolean = debug

    fun getContext(): Context = TrackContext2.getContext()

    @Suppress("DEPRECATION")
    fun isNetworkAvailable(): Boolean = try {
        (getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true
    } catch (e: Exception) {
        false
    }

    @Suppress("DEPRECATION")
    fun isWifi(): Boolean = try {
        (getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .activeNetworkInfo?.type == ConnectivityManager.TYPE_WIFI
    } catch (e: Exception) {
        false
    }
}
