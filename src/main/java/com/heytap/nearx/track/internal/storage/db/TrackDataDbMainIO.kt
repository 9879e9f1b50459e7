/*
 * Stores tracking beans for one module in a database file named track_db_<moduleId>, created with
 * five bean classes, and lets callers insert, update, query and prune those records. Each public
 * operation is wrapped in a task on the shared queueTask; the task does its database work and then
 * calls finish(). Results go back through the caller's callback rather than a return value. The
 * time-based operations first fetch a time from NtpHelper and only call finish() inside that
 * callback, after the result has been passed on. The public helper functions near the end hold the
 * query and prune logic and also run directly, outside the queue.
 */
package com.heytap.nearx.track.internal.storage.db

import android.content.ContentValues
import com.heytap.baselib.database.TapDatabase
import com.heytap.baselib.database.b_2
import com.heytap.baselib.database.f_2
import com.heytap.baselib.database.g_2
import com.heytap.nearx.track.internal.common.content.GlobalConfigHelper
import com.heytap.nearx.track.internal.common.ntp.NtpHelper
import com.heytap.nearx.track.internal.common.queuetask.QueueTask
import com.heytap.nearx.track.internal.storage.data.ITrackMetaBean
import com.heytap.nearx.track.internal.storage.data.TrackAccountData
import com.heytap.nearx.track.internal.storage.data.TrackCoreAllNetBean
import com.heytap.nearx.track.internal.storage.data.TrackCoreWifiBean
import com.heytap.nearx.track.internal.storage.data.TrackNotCoreBean
import com.heytap.nearx.track.internal.storage.data.TrackRealTimeBean
import com.heytap.nearx.track.internal.storage.db.dao.ITrackDataDbIO
import r3.a_2

/**
 * @Description 本地主数据库的IO操作
 */
internal class TrackDataDbMainIO(moduleId: Long) : ITrackDataDbIO {

    /**
     * Created once in init and used by every task and helper; close() is the only place it is
     * closed.
     */
    private val tapDatabase: TapDatabase
    /**
     * Every interface method hands its work to this one instance instead of touching tapDatabase
     * on the caller's thread.
     */
    private val queueTask = QueueTask()

    init {
        tapDatabase =
            TapDatabase(
                GlobalConfigHelper.getContext(),
                b_2(
                    "track_db_$moduleId",
                    DB_VERSION,
                    arrayOf(
                        TrackRealTimeBean::class.java,
                        TrackCoreAllNetBean::class.java,
                        TrackCoreWifiBean::class.java,
                        TrackNotCoreBean::class.java,
                        TrackAccountData::class.java
                    )
                )
            )
        // Write-ahead logging is switched off on the object returned by r() right after
        // construction, before any task can use the database.
        tapDatabase.r().setWriteAheadLoggingEnabled(false)
    }

    companion object {
        /**
         * Passed to b_2 together with the per-module file name and the five bean classes.
         */
        const val DB_VERSION = 2
    }

    /**
     * Buckets beans by their runtime class while keeping the list order within each bucket. For
     * example, [A1, B1, A2] becomes {A: [A1, A2], B: [B1]}. An empty input gives an empty map.
     */
    private fun groupByClass(beanList: List<ITrackMetaBean>): Map<Class<out ITrackMetaBean>, List<ITrackMetaBean>> {
        val map: MutableMap<Class<out ITrackMetaBean>, MutableList<ITrackMetaBean>> = mutableMapOf()
        for (bean in beanList) {
            val beanClass = bean.javaClass
            if (map.containsKey(beanClass)) {
                (map[beanClass] ?: throw NullPointerException()).add(bean)
            } else {
                val list: MutableList<ITrackMetaBean> = ArrayList()
                list.add(bean)
                map[beanClass] = list
            }
        }
        return map
    }


    /**
     * Grouping by class means each call to l receives beans of a single type, with the
     * insert-ignore-on-conflict flag.
     */
    override fun insertTrackMetaBeanList(
        beanList: List<ITrackMetaBean>,
        callBack: ((Int) -> Unit)?
    ) {
        queueTask.addTask(object : QueueTask.TaskRunnable(){
            override fun run() {
                var insertCount = 0
                try {
                    tapDatabase.j(object : f_2 {
                        override fun a(db: g_2): Boolean {
                            groupByClass(beanList).values.forEach { items ->
                                db.l(
                                    items,
                                    g_2.a_2.TYPE_INSERT_IGNORE_ON_CONFLICT
                                )
                            }
                            return true
                        }
                    })
                    // The reported count is the size of the whole input list when the block
                    // finishes without throwing; any Throwable leaves it at 0.
                    insertCount = beanList.size
                } catch (throwable: Throwable) {

                }
                // The callback runs on both the success and failure paths, so a caller always gets
                // an answer, which is 0 on failure.
                callBack?.invoke(insertCount)
                finish()
            }
        })
    }

    override fun updateUploadTryCount(
        beanList: List<ITrackMetaBean>,
        callBack: ((Int) -> Unit)?
    ) {
        queueTask.addTask(object : QueueTask.TaskRunnable(){
            override fun run() {
                var updateCount = 0
                try {
                    tapDatabase.j(object : f_2 {
                        override fun a(db: g_2): Boolean {
                            // One ContentValues is reused and cleared for each bean, so each write
                            // carries only upload_try_count.
                            val values = ContentValues()
                            beanList.forEach { bean ->
                                values.clear()
                                // This changes the caller's bean object in place before the value
                                // is written. For example, a bean at 2 becomes 3 both in memory
                                // and in the stored value.
                                bean.uploadTryCount = bean.uploadTryCount + 1
                                values.put("upload_try_count", bean.uploadTryCount)
                                // The row is found by the bean's sequenceId, and the bean's own
                                // class is passed so the right type is targeted.
                                db.a(values, "sequence_id='${bean.sequenceId}'", bean.javaClass)
                            }
                            return true
                        }
                    })
                    // As with inserts, the count is the list size on success and 0 if anything
                    // threw.
                    updateCount = beanList.size
                } catch (throwable: Throwable) {

                }
                callBack?.invoke(updateCount)
                finish()
            }
        })
    }

    override fun deleteTrackMetaBeanList(
        beanList: List<ITrackMetaBean>,
        callBack: ((Int) -> Unit)?
    ) {
        queueTask.addTask(object : QueueTask.TaskRunnable(){
            override fun run() {
                var deleteCount = 0
                try {
                    tapDatabase.j(object : f_2 {
                        override fun a(db: g_2): Boolean {
                            beanList.forEach { bean ->
                                db.d("sequence_id='${bean.sequenceId}'", bean.javaClass)
                            }
                            return true
                        }
                    })
                    deleteCount = beanList.size
                } catch (throwable: Throwable) {

                }
                callBack?.invoke(deleteCount)
                finish()
            }
        })
    }

    override fun close() {
        // Closing is queued like every other operation, so work queued earlier reaches its own run
        // before the database is closed.
        queueTask.addTask(object : QueueTask.TaskRunnable(){
            override fun run() {
                tapDatabase.close()
                finish()
            }
        })

    }

    override fun clearOverdueData(overdueTime: Long, callBack: ((Int) -> Unit)?) {
        queueTask.addTask(object : QueueTask.TaskRunnable(){
            override fun run() {
                // The cutoff uses the NTP-derived time from NtpHelper instead of a value read here
                // from the device clock.
                NtpHelper.getNtpTime {
                    callBack?.invoke(deleteOverdueData(overdueTime, it))
                    finish()
                }

            }
        })
    }

    override fun clearOverdueNotCoreData(
        overdueTime: Long,
        callBack: ((Int) -> Unit)?
    ) {
        queueTask.addTask(object : QueueTask.TaskRunnable(){
            override fun run() {
                // This mirrors clearOverdueData but applies only to TrackNotCoreBean rows.
                NtpHelper.getNtpTime {
                    callBack?.invoke(deleteOverdueNotCoreData(overdueTime, it))
                    finish()
                }
            }
        })

    }



    override fun takeoutAccountToUpload(
        limit: Int,
        callBack: (List<TrackAccountData>?) -> Unit
    ) {
        queueTask.addTask(object : QueueTask.TaskRunnable(){
            override fun run() {
                NtpHelper.getNtpTime {
                    // The callback receives exactly what queryAccountsEndingBefore returned,
                    // including null.
                    callBack.invoke(queryAccountsEndingBefore(limit, it))
                    finish()
                }
            }
        })
    }

    override fun <T : ITrackMetaBean> queryTrackMetaBeans(
        startIndex: Long,
        limit: Int,
        clazz: Class<T>,
        callBack: (List<T>?) -> Unit
    ) {
        queueTask.addTask(object : QueueTask.TaskRunnable(){
            override fun run() {
                // Unlike the time-based operations, this one needs no NTP time and finishes right
                // after the callback.
                callBack.invoke(queryBeansFromId(startIndex, limit, clazz))
                finish()
            }
        })
    }

    override fun upsertTrackAccountData(trackAccountData: TrackAccountData) {
        queueTask.addTask(object : QueueTask.TaskRunnable(){
            override fun run() {
                // single quotes are doubled so the reason text cannot break the SQL condition
                val quaryCondition =
                        "start_time=${trackAccountData.startTime} AND end_time=${trackAccountData.endTime} AND " +
                                (trackAccountData.failRequestReason?.let { "fail_request_reason='${it.replace("'", "''")}'" }
                                        ?: "fail_request_reason IS NULL")
                // The lookup key is start_time, end_time and the failure reason. A null reason is
                // matched with IS NULL, because an equality test would not match null.
                val list = tapDatabase.h(
                        a_2(false, null, quaryCondition, null, null, null, null),
                        TrackAccountData::class.java)
                // A null or empty result counts as "not present", so the incoming record is
                // inserted as given.
                if (list.isNullOrEmpty()) {
                    tapDatabase.l(
                            listOf(trackAccountData),
                            g_2.a_2.TYPE_INSERT_IGNORE_ON_CONFLICT)
                } else {
                    // The three counters of the first match are added to the incoming ones. For
                    // example, a stored post_count of 3 plus an incoming 2 is written as 5. The
                    // same condition is reused for the write, so every matching row receives these
                    // sums.
                    val item = list[0]
                    tapDatabase.a(
                            ContentValues().apply {
                                put(
                                        "post_count",
                                        trackAccountData.postCount + item.postCount
                                )
                                put(
                                        "success_request_count",
                                        trackAccountData.successRequestCount + item.successRequestCount
                                )
                                put(
                                        "fail_request_count",
                                        trackAccountData.failRequestCount + item.failRequestCount
                                )
                            },
                            quaryCondition,
                            TrackAccountData::class.java
                    )
                }
                finish()
            }
        })
    }


    /**
     * The cutoff is ntpTime minus overdueTime. For example, ntpTime 10000 and overdueTime 3000
     * give the condition event_time<7000. The return value is the sum of the Int results of d
     * across the classes, or 0 if the block throws.
     */
    fun deleteOverdueData(overdueTime: Long, ntpTime: Long): Int {
        var deleteCount = 0
        try {
            tapDatabase.j(object : f_2 {
                override fun a(db: g_2): Boolean {
                    // Only the real-time, all-network and Wi-Fi core classes are covered here.
                    // TrackNotCoreBean has its own method, and TrackAccountData is not touched.
                    arrayOf<Class<*>>(
                        TrackRealTimeBean::class.java,
                        TrackCoreAllNetBean::class.java,
                        TrackCoreWifiBean::class.java,
                    ).forEach { clazz ->
                        deleteCount += db.d(
                            "event_time<${ntpTime - overdueTime}",
                            clazz
                        )
                    }
                    return true
                }
            })
        } catch (throwable: Throwable) {

        }
        return deleteCount
    }

    fun deleteOverdueNotCoreData(overdueTime: Long, ntpTime: Long): Int {
        var deleteCount = 0
        try {
            tapDatabase.j(object : f_2 {
                override fun a(db: g_2): Boolean {
                    // Only one class is involved, so the result is assigned directly instead of
                    // summed.
                    deleteCount = db.d(
                        "event_time<${ntpTime - overdueTime}",
                        TrackNotCoreBean::class.java
                    )
                    return true
                }
            })
        } catch (throwable: Throwable) {

        }
        return deleteCount
    }

    fun <T : ITrackMetaBean> queryBeansFromId(
        startIndex: Long,
        limit: Int,
        clazz: Class<T>
    ): List<T>? {
        // This reads from a starting _id upward in _id order, capped by limit. For example,
        // startIndex 50 and limit 20 produce "_id >= 50", "_id ASC" and "20". Callers can page
        // through records by passing the next _id as startIndex.
        return tapDatabase.h(
            a_2(
                false,
                null,
                "_id >= $startIndex",
                null,
                null,
                null,
                "_id ASC",
                limit.toString()
            ),
            clazz
        )
    }

    fun queryAccountsEndingBefore(
        limit: Int,
        ntpTime: Long
    ): List<TrackAccountData>? {
        val clazz = TrackAccountData::class.java
        // Accounts whose end_time is at or before ntpTime come back earliest-ending first, at most
        // limit of them.
        val dataList = tapDatabase.h(
                a_2(
                        false,
                        null,
                        "end_time <= $ntpTime",
                        null,
                        null,
                        null,
                        "end_time ASC",
                        limit.toString()
                ),
                clazz
        )
        if (dataList != null) {
            // For each returned account, d is called with that item's start_time and end_time
            // under TrackAccountData. Other values such as the failure reason do not narrow the
            // condition.
            tapDatabase.j(object : f_2 {
                override fun a(db: g_2): Boolean {
                    dataList.forEach { item ->
                        db.d(
                                "start_time=${item.startTime} AND end_time=${item.endTime}",
                                clazz
                        )
                    }
                    return true
                }
            })
        }
        // The list read before the d calls is returned, or null if the lookup returned null, in
        // which case the d block is skipped.
        return dataList
    }

}
