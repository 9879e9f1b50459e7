/*
 * Declares the reads, inserts, status updates, counts and deletes over stored track events. Each
 * query, status update and count takes the entity class, so the caller names which ITrackEvent
 * class the rows map to.
 */
package app.storage

import com.oplus.nearx.track.internal.storage.db.app.track.entity.ITrackEvent

/**
 * The stored events of one track app id.
 */
interface EventDao {
    fun queryEvents(startIndex: Long, limit: Int, dataType: Int, eventCacheStatus: Int, clazz: Class<out ITrackEvent>): List<ITrackEvent>?

    fun queryEventsByCacheStatus(startIndex: Long, limit: Int, eventCacheStatus: Int, clazz: Class<out ITrackEvent>): List<ITrackEvent>?

    /** The number inserted, or -1. */
    fun insert(data: List<ITrackEvent>): Int

    fun updateCacheStatus(ids: List<Long>, eventCacheStatus: Int, dataType: Int, clazz: Class<out ITrackEvent>): Int

    fun countByDataType(dataType: Int, clazz: Class<out ITrackEvent>): Int

    fun deleteEvents(data: List<ITrackEvent>): Int
}
