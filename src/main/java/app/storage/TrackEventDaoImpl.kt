/*
 * Stores tracking events in a TapDatabase whose tables are chosen by the event's entity class, and
 * reads, counts, updates and deletes them by _id, cache status and data_type. Every database call
 * runs while holding one private lock. insert first compares the database file size with the SDK's
 * configured maximum. When the file is full, up to 100 of the oldest rows are removed, TECH rows
 * before BIZ rows, and only then are the new events inserted, grouped by class.
 */
package app.storage

import android.content.ContentValues
import android.os.SystemClock
import com.oplus.nearx.database.DatabaseOperations
import com.oplus.nearx.database.TapDatabase
import com.oplus.nearx.track.TrackSdk
import com.oplus.nearx.track.internal.common.DataType
import com.oplus.nearx.track.internal.storage.db.app.track.entity.ITrackEvent
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventAllNet
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventHashAllNet
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventHashWifi
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventRealTime
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventWifi
import com.oplus.nearx.track.internal.utils.TrackContext2
import query.QueryParam
import java.io.File

class TrackEventDaoImpl(
        private val appId: Long,
        private val database: TapDatabase,
        private val databaseFile: File
) : EventDao {

    /**
     * Guards all database work here; deleteEvents takes it again when reached from insert, which
     * works because JVM monitors are reentrant.
     */
    private val lock = Any()

    override fun queryEvents(
            startIndex: Long,
            limit: Int,
            dataType: Int,
            eventCacheStatus: Int,
            clazz: Class<out ITrackEvent>
    ): List<ITrackEvent>? {
        TrackContext2.getLogger().debug(
                TAG,
                "appId[$appId]  queryTrackMetaBeanList start, clazz=${clazz.simpleName}, " +
                        "eventCacheStatus:$eventCacheStatus , dataType:$dataType"
        )
        synchronized(lock) {
            val whereParam = StringBuilder()
            // Example: startIndex 10, status 0, dataType 2 gives "_id >= 10 AND
            // event_cache_status=0 AND data_type=2", returned by ascending _id and capped at limit
            // rows.
            whereParam.append("_id >= $startIndex")
            whereParam.append(" AND ")
            whereParam.append("event_cache_status=$eventCacheStatus")

            // A dataType of -1 means no data_type filter; queryEventsByCacheStatus relies on this.
            if (dataType != -1) {
                whereParam.append(" AND ")
                whereParam.append("data_type=$dataType")
            }
            return database.query(
                    QueryParam(
                            whereStr = whereParam.toString(),
                            orderBy = "_id ASC",
                            limit = limit.toString()
                    ), clazz
            )
        }
    }

    override fun queryEventsByCacheStatus(
            startIndex: Long,
            limit: Int,
            eventCacheStatus: Int,
            clazz: Class<out ITrackEvent>
    ): List<ITrackEvent>? {
        return queryEvents(startIndex, limit, -1, eventCacheStatus, clazz)
    }

    override fun insert(data: List<ITrackEvent>): Int {
        TrackContext2.getLogger().info(
                TAG,
                "insert ITrackEventList:" + data.size
        )
        // An empty list returns INSERT_ERROR rather than zero.
        if (data.isEmpty()) {
            return INSERT_ERROR
        }
        synchronized(lock) {
            return if (isDatabaseFull()) {
                TrackContext2.getLogger().info(
                        TAG,
                        "There is not enough space left on the device" +
                                " to store events, so will delete 100 oldest events"
                )
                //先删除再插入
                val result = deleteOldestEvents(data)
                // The insert is tried only when at least one old row was removed; otherwise it
                // returns INSERT_ERROR.
                return if (result > 0) insertBeans(data) else INSERT_ERROR
            } else {
                insertBeans(data)
            }
        }
    }

    override fun updateCacheStatus(
            ids: List<Long>,
            eventCacheStatus: Int,
            dataType: Int,
            clazz: Class<out ITrackEvent>
    ): Int {
        synchronized(lock) {

            return runCatching {

                StringBuilder().let { builder ->
                    ids.forEach {
                        builder.append(it).append(",")
                    }
                    // Drops the trailing comma: ids [3, 7] give "3,7" and the clause "_id in
                    // (3,7)". With no ids, substring(0, -1) throws, and runCatching turns that
                    // into 0.
                    val idString = builder.substring(0, builder.length - 1)

                    return@let database.update(ContentValues().apply {
                        put("event_cache_status", eventCacheStatus)
                    }, "_id in ($idString)", clazz)
                }
            }.getOrElse { 0 }
        }
    }

    override fun countByDataType(dataType: Int, clazz: Class<out ITrackEvent>): Int {
        synchronized(lock) {
            // Counts by loading every matching row and taking the list size; a null query result
            // counts as 0.
            return database.query(QueryParam(whereStr = "data_type=$dataType"), clazz)?.size ?: 0
        }
    }

    override fun deleteEvents(data: List<ITrackEvent>): Int {
        if (data.isNullOrEmpty()) {
            TrackContext2.getLogger().debug(
                    "TrackRecord",
                    "appId=[$appId], delete event data is null or empty."
            )
            return 0
        }
        synchronized(lock) {
            return runCatching {
                StringBuilder().let { builder ->
                    data.forEach {
                        builder.append(it._id).append(",")
                    }
                    val idString = builder.substring(0, builder.length - 1)
                    // The table comes from the first element's class. The returned count is the
                    // list size, not a count reported by the database.
                    database.delete("_id in ($idString)", data.get(0).javaClass)
                    data.size
                }

            }.getOrElse { 0 }

        }
    }

    private fun insertBeans(list: List<ITrackEvent>): Int {
        return runCatching {
            var idArray: Array<Long>? = null
            // One insert call is made per entity class, and idArray keeps only the last group's
            // result.
            groupByClass(list).forEach {
                idArray = database.insert(it.value, DatabaseOperations.InsertType.TYPE_INSERT_IGNORE_ON_CONFLICT)
                TrackContext2.getLogger().debug(
                        TAG,
                        "appId[$appId] insertTrackMetaBean array=${idArray?.get(0)}"

                )
            }
            // Only the first id of the last group is checked: a null array or -1 gives -1,
            // otherwise the whole list size is returned. Any exception gives INSERT_ERROR.
            return@runCatching if ((idArray?.get(0) ?: -1L) == -1L) {
                -1
            } else {
                list.size
            }

        }.getOrElse { INSERT_ERROR }
    }

    /**
     * 按实体类对事件进行分组
     */
    private fun groupByClass(list: List<ITrackEvent>): Map<Class<out ITrackEvent>, List<ITrackEvent>> {
        val map = mutableMapOf<Class<out ITrackEvent>, MutableList<ITrackEvent>>()
        list.forEach {
            // The runtime class is the key, so events of one entity type go into a single insert,
            // in their original order.
            val clazz = it.javaClass
            if (map.containsKey(clazz)) {
                map[clazz]!!.add(it)
            } else {
                map[clazz] = arrayListOf<ITrackEvent>().apply {
                    add(it)
                }
            }
        }
        return map
    }

    /**
     * 判断存储空间是否已经满了
     */
    private fun isDatabaseFull(): Boolean {
        return databaseFile.run {
            if (exists()) {
                TrackContext2.getLogger().debug(
                        TAG, "database size is:" + length() / 1024f / 1024 + "M"
                )
                // Compares the file length in bytes with the per-appId databaseMaxSize; a missing
                // file counts as not full.
                length() >= TrackSdk.getInstance(appId).databaseMaxSize
            } else {
                false
            }
        }
    }

    /**
     * 按 event_time 升序删除 clazz 表中满足 whereClause 的最老的 deleteCount 条事件
     *
     * @return 实际删除的条目数
     */
    private fun deleteOldest(deleteCount: Int, clazz: Class<out ITrackEvent>, whereClause: String): Int {
        // Fetches up to deleteCount rows ordered by event_time, then deletes them by _id through
        // deleteEvents; a failed or null query yields 0.
        return runCatching {
            val queryParam = QueryParam(
                    whereStr = whereClause,
                    orderBy = "event_time ASC",
                    limit = deleteCount.toString()
            )
            database.query(queryParam, clazz)?.run {
                deleteEvents(this)
            } ?: 0
        }.getOrElse { 0 }

    }

    private fun deleteOldestEvents(newAddList: List<ITrackEvent>): Int {
        // The target is 100 rows in total across the TECH and BIZ phases together.
        val clearCount = 100
        //累计删除条目数
        var clearTotalCount = 0

        var clearCountTemp = 0 //本次删除条目数

        //events表
        val eventList = arrayListOf(
                TrackEventHashWifi::class.java, TrackEventHashAllNet::class.java,
                TrackEventWifi::class.java, TrackEventAllNet::class.java, TrackEventRealTime::class.java
        )

        var needReadCount = 0
        //技术数据
        var time = SystemClock.elapsedRealtime()
        var dataTypeTech = "data_type = ${DataType.TECH.value}"

        // The TECH phase starts with the table of the first new event's class, then tries the
        // other tables in eventList order, skipping that class, each asked for the remainder.
        // Example: the first table gives 30, TrackEventHashWifi is asked for 70 and gives 50,
        // TrackEventHashAllNet is asked for 20 and reaches 100, and the later tables are skipped.
        clearCountTemp = deleteOldest(clearCount, newAddList[0].javaClass, dataTypeTech)
        clearTotalCount += clearCountTemp
        run outside@{
            eventList.forEachIndexed { _, clazz ->
                if (clearTotalCount < clearCount) {
                    needReadCount = clearCount - clearTotalCount
                    if (clazz != newAddList[0].javaClass) {
                        clearCountTemp = deleteOldest(needReadCount, clazz, dataTypeTech)
                        clearTotalCount += clearCountTemp
                    }
                } else {
                    //满足条件中断外循环
                    return@outside
                }
            }
        }

        //在日志的本次运行信息中,添加删除的条目记录
        TrackContext2.getLogger().debug(
                "TrackRecord"
                , "appId=[$appId], deleted [$clearTotalCount] TECH oldest events. 耗时:${SystemClock.elapsedRealtime() - time} ms"
        )
        // BIZ rows are removed only when TECH rows did not reach 100, using the same table order
        // and asking for what is still missing.
        if (clearTotalCount < clearCount) {
            time = SystemClock.elapsedRealtime()
            dataTypeTech = "data_type = ${DataType.BIZ.value}"

            clearCountTemp = deleteOldest(clearCount - clearTotalCount, newAddList[0].javaClass, dataTypeTech)
            clearTotalCount += clearCountTemp

            run outside@{
                eventList.forEachIndexed { _, clazz ->
                    if (clearTotalCount < clearCount) {
                        needReadCount = clearCount - clearTotalCount
                        if (clazz != newAddList[0].javaClass) {
                            clearCountTemp = deleteOldest(needReadCount, clazz, dataTypeTech)
                            clearTotalCount += clearCountTemp
                        }
                    } else {
                        //满足条件中断外循环
                        return@outside
                    }
                }
            }
            TrackContext2.getLogger().debug(
                    "TrackRecord", "appId=[$appId]" +
                    ", deleted [$clearTotalCount] BIZ oldest events. 耗时:${SystemClock.elapsedRealtime() - time} ms"
            )
        }

        // The total can be below 100, or zero; insert treats zero as failure.
        return clearTotalCount
    }


    companion object {
        private const val TAG = "Track.TrackEventDaoImpl"
        /**
         * Has the same value insertBeans returns when the first inserted id is -1.
         */
        internal const val INSERT_ERROR = -1
    }
}
