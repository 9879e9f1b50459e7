// Stand-in for the games lobby's advertising-id provider, which asks Google Play services for the
// device's advertising id (an ad service, not served here): no ad id is given, so reports carry "".
package com.games.gameslobby.tangram.util

class AdIdProvider private constructor() {

    val googleAdId: String = ""

    companion object {
        private val instance = AdIdProvider()

        @JvmStatic
        fun getInstance(): AdIdProvider = instance
    }
}
