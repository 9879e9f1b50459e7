package com.oplus.nearx.track.internal.common.content

import java.util.concurrent.CopyOnWriteArraySet

/**
 * The track app ids in use in this process, and the app's own one.
 */
object AppIdStore {
    private val appIds = CopyOnWriteArraySet<Long>()

    @Volatile
    var appId: Long = 0L
        private set

    fun setAppId(appId: Long) {
        this.appId = appId
        appIds.add(appId)
    }

    fun addAppId(appId: Long) {
        appIds.add(appId)
    }

    fun getAppIds(): List<Long>? = appIds.toList().takeIf { it.isNotEmpty() }
}
