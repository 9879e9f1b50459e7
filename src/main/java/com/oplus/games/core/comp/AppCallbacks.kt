package com.oplus.games.core.comp

/** Called on an app upgrade, with the previous and the current major version. */
interface AppCallbacks {
    fun migrate(preVersion: Long, curVersion: Long) {
    }
}
