/*
 * Forwards event-store operations for one appId to a content provider through
 * ContentResolver.call, passing arguments in a Bundle and reading results back from the returned
 * Bundle. Each method wraps its call in runCatching and logs any thrown error under TAG. On
 * failure, queries fall back to null and counts fall back to 0. The event class is sent as two
 * ints, eventNetType and uploadType, and events themselves travel as JSON strings. queryEvents is
 * a thin wrapper over queryEvent.
 */
package app.storage

import android.content.Context
import android.os.Bundle
import app.provider.EventProvider
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEvent
import com.oplus.nearx.track.internal.utils.EventConverter
import com.oplus.nearx.track.internal.utils.LogUtils2
import com.oplus.nearx.track.internal.utils.TrackContext2
import statistics.ext.getIntSafely
import statistics.ext.getStringArrayListSafely

/**
 * appId is put into every request Bundle, so each provider call carries this instance's app
 * identifier.
 */
class EventDaoProviderImpl(private val appId: Long, private val context: Context) : EventDao {

    companion object {
        private const val TAG = "TrackEventDaoProviderImpl"
    }

    //根据Id开始获取事件列表
    override fun queryEvent(
        startIndex: Long,
        limit: Int,
        dataType: Int,
        eventCacheStatus: Int,
        clazz: Class<out TrackEvent>
    ): List<TrackEvent>? {
        // Three cases give null rather than an empty list: a null Bundle from call, an absent or
        // empty queryData list, or any thrown exception.
        return runCatching {
            context.contentResolver.call(
                EventProvider.eventUri.uri(),
                "queryEvent",
                null,
                Bundle().apply {
                    putLong("appId", appId)
                    putLong("startIndex", startIndex)
                    putInt("limit", limit)
                    putInt("dataType", dataType)
                    // The class is reduced to eventNetType and uploadType here.
                    // updateEventCacheStatus and queryEventCount send the same pair, so all three
                    // calls describe the event class the same way.
                    putInt("eventNetType", EventConverter.netType(clazz))
                    putInt("uploadType", EventConverter.uploadType(clazz))
                    putInt("eventCacheStatus", eventCacheStatus)
                }
            )?.let { bundle ->
                bundle.getStringArrayListSafely("queryData")?.takeIf { it.isNotEmpty() }
                    ?.mapNotNull { EventConverter.fromString(it) }
            }
        }.onFailure {
            LogUtils2.logError(TrackContext2.logger(), TAG, "queryEvent: error=$it")
        }.getOrNull()
    }

    //插入事件到Provider,并返回插入成功的数据个数
    override fun insertEvent(data: List<TrackEvent>): Int {
        // The result is the provider's count value. A null Bundle or a thrown exception both give
        // 0, so a failed call looks the same as zero inserted events.
        return runCatching {
            context.contentResolver.call(
                EventProvider.eventUri.uri(),
                "insertEvent",
                null,
                Bundle().apply {
                    putLong("appId", appId)
                    putStringArrayList(
                        "eventList",
                        data.mapTo(ArrayList()) { EventConverter.toJson(it).toString() }
                    )
                }
            )?.getIntSafely("count")
        }.onFailure {
            LogUtils2.logError(TrackContext2.logger(), TAG, "insertEvent: error=$it")
        }.getOrNull() ?: 0
    }

    //修改数据库事件数据库缓存状态,
    override fun updateEventCacheStatus(
        ids: List<Long>,
        eventCacheStatus: Int,
        dataType: Int,
        clazz: Class<out TrackEvent>
    ): Int {
        return runCatching {
            // The ids travel as a LongArray under the key "_id". The call is made even when ids is
            // empty.
            val eventIdArray: LongArray = ids.toLongArray()
            context.contentResolver.call(
                EventProvider.eventUri.uri(),
                "updateEventCacheStatus",
                null,
                Bundle().apply {
                    putLong("appId", appId)
                    putLongArray("_id", eventIdArray)
                    putInt("dataType", dataType)
                    putInt("eventCacheStatus", eventCacheStatus)
                    putInt("eventNetType", EventConverter.netType(clazz))
                    putInt("uploadType", EventConverter.uploadType(clazz))
                }
            )?.getIntSafely("count")
        }.onFailure {
            LogUtils2.logError(TrackContext2.logger(), TAG, "updateEventCacheStatus: error=$it")
        }.getOrNull() ?: 0

    }

    //查询一共的数据个数
    override fun queryEventCount(dataType: Int, clazz: Class<out TrackEvent>): Int {
        // Returns the count the provider reports for this dataType and class-derived pair, or 0 on
        // any failure.
        return runCatching {
            context.contentResolver.call(
                EventProvider.eventUri.uri(),
                "queryEventCount",
                null,
                Bundle().apply {
                    putLong("appId", appId)
                    putInt("dataType", dataType)
                    putInt("eventNetType", EventConverter.netType(clazz))
                    putInt("uploadType", EventConverter.uploadType(clazz))
                }
            )?.getIntSafely("count")
        }.onFailure {
            LogUtils2.logError(TrackContext2.logger(), TAG, "queryEventCount: error=$it")
        }.getOrNull() ?: 0
    }

    /**
     * Like insertEvent, this sends whole events as JSON strings rather than ids, and returns the
     * provider's count or 0 on failure.
     */
    override fun removeEvent(data: List<TrackEvent>): Int {
        return runCatching {
            context.contentResolver.call(
                EventProvider.eventUri.uri(),
                "removeEvent",
                null,
                Bundle().apply {
                    putLong("appId", appId)
                    putStringArrayList(
                        "eventList",
                        data.mapTo(ArrayList()) { EventConverter.toJson(it).toString() }
                    )
                }
            )?.getIntSafely("count")
        }.onFailure {
            LogUtils2.logError(TrackContext2.logger(), TAG, "removeEvent: error=$it")
        }.getOrNull() ?: 0
    }

    override fun queryEvents(
        startIndex: Long,
        limit: Int,
        eventCacheStatus: Int,
        clazz: Class<out TrackEvent>
    ): List<TrackEvent>? {
        // Runs the same query as queryEvent with dataType fixed at -1.
        return queryEvent(startIndex, limit, -1, eventCacheStatus, clazz)
    }

}
