/*
 * Hands out database access objects for tracking config and for per-module tracking data. The main
 * process gets direct access and other processes get a proxy. Callers reach it through the lazily
 * built singleton instance. Data accessors are cached per module id, so each module keeps one
 * object. While the user is locked, both getters return empty implementations and nothing is
 * created or cached.
 */
package com.heytap.nearx.track.internal.storage

import com.heytap.nearx.track.internal.extension.isUserUnlocked
import com.heytap.nearx.track.internal.storage.db.EmptyTrackConfigDbIo
import com.heytap.nearx.track.internal.storage.db.EmptyTrackDataDbIO
import com.heytap.nearx.track.internal.storage.db.TrackConfigDbMainIo
import com.heytap.nearx.track.internal.storage.db.TrackConfigDbProcessIoProxy
import com.heytap.nearx.track.internal.storage.db.TrackDataDbMainIO
import com.heytap.nearx.track.internal.storage.db.TrackDataDbProcessIOProxy
import com.heytap.nearx.track.internal.storage.db.dao.ITrackConfigDbIo
import com.heytap.nearx.track.internal.storage.db.dao.ITrackDataDbIO
import com.heytap.nearx.track.internal.utils.ProcessUtil
import java.util.concurrent.ConcurrentHashMap

class TrackDbManager private constructor() {

    private val trackConfigMainDb: TrackConfigDbMainIo by lazy {
        TrackConfigDbMainIo()
    }
    private val trackConfigProcessDb: TrackConfigDbProcessIoProxy by lazy {
        TrackConfigDbProcessIoProxy()
    }
    // The main process uses the database directly, other processes go through the proxy
    private val trackConfigDb: ITrackConfigDbIo by lazy {
        // The process check runs only on first access, and the chosen object is kept from then on.
        if (ProcessUtil.isMainProcess2()) trackConfigMainDb else trackConfigProcessDb
    }
    private val tapDatabaseMainMap = ConcurrentHashMap<Long, TrackDataDbMainIO>(2)
    private val moduleTrackDbIOMap = ConcurrentHashMap<Long, ITrackDataDbIO>()

    @Synchronized
    private fun getOrCreateTrackDataDb(moduleId: Long): ITrackDataDbIO {
        // This is checked again under the lock, so threads that both missed the unlocked read in
        // getTrackDataDbIO create only one accessor per module.
        if (moduleTrackDbIOMap[moduleId] == null) {
            val iTrackDataDbIO = if (ProcessUtil.isMainProcess2()) {
                getTrackDataDbMain(moduleId)
            } else {
                TrackDataDbProcessIOProxy(moduleId)
            }
            moduleTrackDbIOMap.putIfAbsent(moduleId, iTrackDataDbIO)
        }
        return moduleTrackDbIOMap[moduleId]!!
    }

    fun getTrackDataDbIO(moduleId: Long): ITrackDataDbIO {
        return if (isUserUnlocked()) {
            moduleTrackDbIOMap[moduleId] ?: getOrCreateTrackDataDb(moduleId)
        } else {
            EmptyTrackDataDbIO.instance
        }

    }

    /**
     * This uses its own map, separate from moduleTrackDbIOMap, and checks neither the process nor
     * the lock state.
     */
    fun getTrackDataDbMain(moduleId: Long): TrackDataDbMainIO {
        return tapDatabaseMainMap[moduleId] ?: TrackDataDbMainIO(moduleId).apply {
            tapDatabaseMainMap[moduleId] = this
        }
    }

    fun getTrackConfigDbIo(): ITrackConfigDbIo {
        return if (isUserUnlocked()) trackConfigDb else EmptyTrackConfigDbIo.getInstance()
    }

    /**
     * This returns the direct config accessor whatever the process or lock state.
     */
    fun getTrackConfigMainDbIo(): TrackConfigDbMainIo {
        return trackConfigMainDb
    }

    companion object {

        val instance: TrackDbManager by lazy {
            TrackDbManager()
        }

    }
}
