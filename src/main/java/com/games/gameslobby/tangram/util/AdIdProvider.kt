package com.games.gameslobby.tangram.util

import com.oplus.games.explore.remote.net.AdvertisingIdHelper

/** The device's Google advertising id for the lobby's reports: the one the app holds, "" while it has none. */
class AdIdProvider private constructor() {

    val googleAdId: String
        get() = AdvertisingIdHelper.getInstance().advertisingId ?: ""

    companion object {
        private val instance = AdIdProvider()

        @JvmStatic
        fun getInstance(): AdIdProvider = instance
    }
}
