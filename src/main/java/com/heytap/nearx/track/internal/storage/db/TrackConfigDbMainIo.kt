/*
 * Persists per-module id records and module configuration rows in one local database, doing every
 * read and write inside a task queued on a shared QueueTask. Each task queries by module id first,
 * updates the matching row if the query returns non-null, and otherwise inserts a new one. Results
 * reach callers through callbacks. Every queued task calls finish() only after its work and
 * callback are done. Module ids are also kept in an in-memory set, so later id lookups can skip
 * the database.
 */
package com.heytap.nearx.track.internal.storage.db

import android.content.ContentValues
import com.heytap.baselib.database.DbConfig
import com.heytap.baselib.database.ITapDatabase
import com.heytap.baselib.database.TapDatabase
import com.heytap.nearx.track.internal.common.content.GlobalConfigHelper
import com.heytap.nearx.track.internal.common.ntp.NtpHelper
import com.heytap.nearx.track.internal.common.queuetask.QueueTask
import com.heytap.nearx.track.internal.storage.data.ModuleConfig
import com.heytap.nearx.track.internal.storage.data.ModuleIdData
import com.heytap.nearx.track.internal.storage.db.dao.ITrackConfigDbIo
import query.QueryParam

internal class TrackConfigDbMainIo : ITrackConfigDbIo {

    companion object {
        const val DB_VERSION = 1
    }

    /**
     * The database is opened lazily, on first use. In practice that is inside a queued task, so it
     * is not opened on the caller's thread.
     */
    private val tapDatabase by lazy {
        TapDatabase(
            GlobalConfigHelper.getContext(),
            DbConfig(
                "track_db_common",
                DB_VERSION,
                arrayOf(
                    ModuleConfig::class.java, ModuleIdData::class.java
                )
            )
        )
    }
    /**
     * This one queue carries every database task in this class, so reads and writes for both
     * tables share one ordering.
     */
    private val queueTask = QueueTask()

    // Module ids known to be stored; filled once the ids have been queried
    private var moduleIdsCache: HashSet<Long>? = null

    override fun insertOrUpdateModuleIdData(idData: ModuleIdData, callBack: (() -> Unit)?) {
        queueTask.addTask(object : QueueTask.TaskRunnable {
            override fun run() {
                // The database work runs inside the NTP time callback, so finish() waits for that
                // time to arrive.
                NtpHelper.getNtpTime { time ->
                    val moduleIds = tapDatabase.query(
                        QueryParam(
                            selection = "module_id=" + idData.moduleId
                        ), ModuleIdData::class.java
                    )
                    // On update, only update_time changes and the stored create_time is left as it
                    // was. On insert, both times are set to the same NTP time: given time 1000, a
                    // new row gets createTime 1000 and updateTime 1000.
                    if (moduleIds != null) {
                        val contentValues = ContentValues().apply {
                            put("update_time", time)
                        }
                        tapDatabase.update(contentValues, "module_id=" + idData.moduleId, idData.javaClass)
                    } else {
                        idData.createTime = time
                        idData.updateTime = idData.createTime
                        tapDatabase.insert(listOf(idData), ITapDatabase.InsertType.TYPE_INSERT_IGNORE_ON_CONFLICT)
                    }
                    // The id is added only when the cache already exists. Otherwise a later
                    // queryModuleIds reads the id straight from the database.
                    moduleIdsCache?.add(idData.moduleId)
                    callBack?.invoke()
                    finish()
                }
            }
        })

    }

    override fun queryModuleIds(callBack: (Set<Long>?) -> Unit) {
        // On a cache hit, the callback runs right away on the caller's thread, without queuing. It
        // receives the live cache set.
        if (moduleIdsCache != null) {
            callBack(moduleIdsCache)
        } else {
            queueTask.addTask(object : QueueTask.TaskRunnable {
                override fun run() {
                    val moduleIdList = tapDatabase.query(
                        QueryParam(), ModuleIdData::class.java
                    )
                    // If the query returns null, the callback gets null and the cache stays unset.
                    // The next call then queries again.
                    val result = moduleIdList?.map { it.moduleId }?.toSet()?.also {
                        moduleIdsCache = HashSet(it)
                    }
                    callBack(result)
                    finish()
                }
            })

        }
    }

    override fun insertOrUpdateModuleConfig(config: ModuleConfig, callBack: (() -> Unit)?) {
        queueTask.addTask(object : QueueTask.TaskRunnable {
            override fun run() {
                val updateList = tapDatabase.query(
                    QueryParam(
                        selection = "module_id=" + config.moduleId
                    ), ModuleConfig::class.java
                )
                // Only the url, head_property, event_property and channel columns are rewritten on
                // update. Any other columns keep their stored values.
                if (updateList != null) {
                    val contentValues = ContentValues().apply {
                        put("url", config.url)
                        put("head_property", config.headProperty)
                        put("event_property", config.eventProperty)
                        put("channel", config.channel)
                    }
                    tapDatabase.update(contentValues, "module_id=" + config.moduleId, config.javaClass)
                } else {
                    tapDatabase.insert(listOf(config), ITapDatabase.InsertType.TYPE_INSERT_IGNORE_ON_CONFLICT)
                }
                callBack?.invoke()
                finish()
            }
        })

    }

    override fun queryModuleConfig(moduleId: Long, callBack: ((ModuleConfig?) -> Unit)?) {
        queueTask.addTask(object : QueueTask.TaskRunnable {
            override fun run() {
                // With no callback, the task skips the query but still calls finish().
                if (callBack != null) {
                    val configList = tapDatabase.query(
                        QueryParam(
                            selection = "module_id='" + moduleId + "'"
                        ), ModuleConfig::class.java
                    )
                    // If several rows match, only the first row returned is passed on.
                    callBack.invoke(configList?.firstOrNull())
                }
                finish()
            }
        })
    }
}
