/*
 * Serves the track config store across processes by turning each read or write into a
 * ContentResolver update on the config provider URI, with the module id and method name as path
 * segments. Each caller's callback is registered in a CallbackInvokeManager and only its numeric
 * id travels in the "callbackID" value. Replies come back as change notifications under the
 * provider URI, observed on the main looper. The notification path names the callback id, a result
 * type and a Base64 payload, which are decoded on a QueueTask before the stored callback runs. A
 * module id set from a reply is kept in a cache that later id writes extend.
 */
package com.heytap.nearx.track.internal.storage.db

import android.content.ContentResolver
import android.content.ContentValues
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.util.Log
import com.heytap.nearx.track.internal.common.content.GlobalConfigHelper
import com.heytap.nearx.track.internal.common.queuetask.QueueTask
import com.heytap.nearx.track.internal.extension.w
import com.heytap.nearx.track.internal.storage.data.ModuleConfig
import com.heytap.nearx.track.internal.storage.data.ModuleIdData
import com.heytap.nearx.track.internal.storage.db.dao.ITrackConfigDbIo
import com.heytap.nearx.track.internal.utils.Base64Util
import com.heytap.nearx.track.internal.utils.DataTransformUtil
import com.heytap.nearx.track.internal.utils.ProcessUtil
import java.util.HashSet

internal class TrackConfigDbProcessIoProxy : ITrackConfigDbIo {
    private val contentResolver: ContentResolver =
            GlobalConfigHelper.getContext().contentResolver

    private val contentObserver: ContentObserver

    /**
     * Builds the URI as provider base plus "/moduleId/methodId", so queryModuleConfig(12) targets
     * base + "/12/queryModuleConfig". Any exception from update is logged under "ProcessData" and
     * not rethrown, so the caller gets no error signal.
     */
    private fun invokeConfigProvider(moduleId: String, methodId: String, values: ContentValues) {
        val uriString =
                TrackProviderKey.getConfigProviderUri() + "/$moduleId/$methodId"
        try {
            contentResolver.update(Uri.parse(uriString), values, null, null)
        } catch (t: Exception) {
            ("invokeConfigProvider ${uriString} " +
                    " and  exception is ${Log.getStackTraceString(t)}").w("ProcessData")
        }
    }

    /**
     * Serialises reply handling, so decoding and callback calls run one task at a time.
     */
    private val queueTask: QueueTask = QueueTask()

    override fun insertOrUpdateModuleConfig(config: ModuleConfig, callBack: (() -> Unit)?) {

        val values = DataTransformUtil.moduleConfigToValues(config)
        values.put("callbackID",
                   callbackInvokeManager.addFunction0(callBack))
        invokeConfigProvider(config.moduleId.toString(), "insertOrUpdateModuleConfig", values)
    }

    override fun queryModuleIds(callBack: (Set<Long>?) -> Unit) {
        val values = ContentValues()
        values.put("callbackID",
                   callbackInvokeManager.addFunction1(callBack))
        // There is no module id for this call, so the literal "moduleId" fills that path segment.
        invokeConfigProvider("moduleId", "queryModuleIds", values)
    }

    override fun insertOrUpdateModuleIdData(idData: ModuleIdData, callBack: (() -> Unit)?) {
        // The cache is null until a "Set" reply has filled it, so before any queryModuleIds reply
        // this add is skipped.
        moduleIdsCache?.add(idData.moduleId)
        val values = DataTransformUtil.moduleIdDataToValues(idData)
        values.put("callbackID",
                   callbackInvokeManager.addFunction0(callBack))
        invokeConfigProvider(idData.moduleId.toString(), "insertOrUpdateModuleIdData", values)
    }

    override fun queryModuleConfig(moduleId: Long, callBack: ((ModuleConfig?) -> Unit)?) {
        val values = ContentValues()
        values.put("callbackID",
                   callbackInvokeManager.addFunction1(callBack))
        invokeConfigProvider(moduleId.toString(), "queryModuleConfig", values)
    }

    /**
     * Assigned from the observer's task and read by the insert method, with no locking between
     * them.
     */
    private var moduleIdsCache: HashSet<Long>? = null

    /**
     * Maps callback ids to stored functions, so a reply can find its callback by id; it is created
     * on first use.
     */
    private val callbackInvokeManager: CallbackInvokeManager by lazy {
        CallbackInvokeManager()
    }

    /**
     * This block comes after all property initialisers, so contentResolver, queueTask and
     * moduleIdsCache are already set when it runs.
     */
    init {
        contentObserver = object : ContentObserver(Handler(GlobalConfigHelper.getContext().mainLooper)) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                super.onChange(selfChange, uri)
                ("TrackDataDbIO  onChange  isMainProcess :" + ProcessUtil.isMainProcess() +
                        " and uri is $uri ").w("ProcessData")
                if (uri != null) {
                    // path segments: [2] callback id, [3] data type, [4] Base64-encoded payload
                    val segments = uri.pathSegments
                    // Parsed on the main looper before queuing, so a non-numeric segment throws
                    // here rather than in the task.
                    val callbackId = segments[2].toInt()
                    queueTask.addTask(object : QueueTask.TaskRunnable() {
                        override fun run() {
                            val value = Base64Util.decode(segments[4])
                            when (segments[3]) {
                                "ModuleConfig" -> {
                                    // The string "unknown" is the payload for a missing config and
                                    // maps to a null result instead of being deserialized.
                                    val config = if ("unknown" == value) null
                                    else DataTransformUtil.deserialize(value) as ModuleConfig?
                                    val callback = callbackInvokeManager.getFunction1(callbackId)
                                    // The callback is queued as its own task rather than invoked
                                    // inside this one.
                                    queueTask.addTask(object : QueueTask.TaskRunnable() {
                                        override fun run() {
                                            callback?.invoke(config)
                                            next()
                                        }
                                    })
                                }
                                "Set" -> {
                                    val moduleIds = DataTransformUtil.parseLongSet(value)
                                    // Replaces the whole cache with the set from the latest reply.
                                    moduleIdsCache = moduleIds
                                    val callback = callbackInvokeManager.getFunction1(callbackId)
                                    queueTask.addTask(object : QueueTask.TaskRunnable() {
                                        override fun run() {
                                            callback?.invoke(moduleIds)
                                            next()
                                        }
                                    })
                                }
                                else -> {
                                    // Any other type is treated as a no-argument completion, and
                                    // its callback runs directly inside this task.
                                    callbackInvokeManager.getFunction0(callbackId)?.invoke()
                                }
                            }
                            next()
                        }
                    })
                }
            }
        }
        // notifyForDescendants is true, so a change on any URI under the provider base, including
        // the reply paths, reaches onChange.
        contentResolver.registerContentObserver(Uri.parse(TrackProviderKey.getConfigProviderUri()), true,
                                                contentObserver)
    }

}
