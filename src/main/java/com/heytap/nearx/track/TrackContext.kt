/*
 * Holds the per-module tracking state for one moduleId. This covers a cached ModuleConfig, a
 * record counter with a last-upload timestamp that decide when an upload is due, an exception
 * collector, and lazily built rule services and health checker. The config reaches the cache in
 * two ways: it is read from the database on the first getConfig call, or it is applied through
 * ContextConfig, which overwrites the cache and persists it. Both paths go through the
 * synchronized updateModuleConfig. Instances are obtained through the companion, which delegates
 * to ContextManager, and two contexts are equal exactly when their moduleIds match.
 */
package com.heytap.nearx.track

import com.heytap.nearx.track.internal.ExceptionInterceptor
import com.heytap.nearx.track.internal.cloudctrl.BlackEventRuleService
import com.heytap.nearx.track.internal.cloudctrl.EventRuleService
import com.heytap.nearx.track.internal.cloudctrl.SDKConfigService
import com.heytap.nearx.track.internal.cloudctrl.VisualWhiteEventRuleService
import com.heytap.nearx.track.internal.common.content.ContextManager
import com.heytap.nearx.track.internal.common.content.GlobalConfigHelper
import com.heytap.nearx.track.internal.common.troublectrl.HealthChecker
import com.heytap.nearx.track.internal.db.ExceptionEntity
import com.heytap.nearx.track.internal.extension.printLog
import com.heytap.nearx.track.internal.extension.toStringFormat
import com.heytap.nearx.track.internal.storage.TrackDbManager
import com.heytap.nearx.track.internal.storage.data.ModuleConfig
import com.heytap.nearx.track.internal.upload.TrackUploadManager
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.abs

class TrackContext internal constructor(internal val moduleId: Long) {
    /**
     * Records added since the last reset; only addRecordCountAndCheck and resetCounts touch it.
     */
    private val recordCount: AtomicInteger = AtomicInteger()
    /**
     * Starts at construction time, so the interval rule measures from context creation until the
     * first reset.
     */
    private val lastUploadTime: AtomicLong = AtomicLong(System.currentTimeMillis())


    /**
     * Written only through updateModuleConfig; it stays null until a config is loaded or applied.
     */
    private var moduleConfig: ModuleConfig? = null

    /**
     * Hands the cached module config to [callback], loading it from the database first
     * when nothing is cached yet. The callback may receive null if no config is stored.
     */
    internal fun getConfig(callback: (ModuleConfig?) -> Unit) {
        if (moduleConfig != null) {
            callback.invoke(moduleConfig)
        } else {
            // On a cache miss the stored config is queried; a loaded value only fills an empty
            // cache, so a config applied meanwhile is kept, and the callback then gets whatever is
            // cached, possibly null.
            TrackDbManager.instance.trackConfigDbIo.queryModuleConfig(moduleId) {
                it?.run {
                    updateModuleConfig(it)
                }
                callback.invoke(moduleConfig)
            }
        }
    }

    /**
     * Resolved once per context from the global application and this moduleId.
     */
    private val collector: TrackExceptionCollector =
        com.heytap.nearx.track.TrackExceptionCollector.getInstance(GlobalConfigHelper.application, moduleId)

    /**
     * The lazy services below are built on first access, each bound to this moduleId.
     */
    internal val eventRuleService by lazy { EventRuleService(moduleId) }

    internal val blackEventRuleService by lazy { BlackEventRuleService(moduleId) }

    internal val visualWhiteEventRuleService by lazy { VisualWhiteEventRuleService(moduleId) }

    internal val healthChecker by lazy { HealthChecker(moduleId) }

    internal fun getExceptionProcess(): IExceptionProcess? {
        val interceptor: ExceptionInterceptor? = collector.getExceptionInterceptor()
        return interceptor?.getExceptionProcess()
    }


    /**
     * Only moduleId is compared, matching hashCode, so contexts act as keys per module.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TrackContext

        if (moduleId != other.moduleId) return false

        return true
    }

    override fun hashCode(): Int {
        return moduleId.hashCode()
    }

    fun getModuleIdAlias(): Long {
        return moduleId
    }

    /**
     * Adds [addCounts] to the pending record count and reports whether an upload is due,
     * either because the count threshold or the upload interval has been reached.
     * Resets the counters when it returns true.
     */
    internal fun addRecordCountAndCheck(addCounts: Int): Boolean {
        val totalCount = recordCount.addAndGet(addCounts)
        val currentTime = System.currentTimeMillis()
        // With a threshold of 100, 95 pending and addCounts of 10, totalCount is 105 and isEnough
        // is true.
        val isEnough: Boolean = SDKConfigService.instance.getUploadCountThreshold() <= totalCount
        val isTimeout: Boolean =
            abs(currentTime - lastUploadTime.get()) > SDKConfigService.instance.getUploadIntervalTime()

        return if (isEnough || isTimeout) {
            printLog("moduleId=[$moduleId], 满条数规则=[$isEnough], 满时间规则=[$isTimeout]", "TrackCount")
            // Resetting here means the next call counts from zero and from the current time.
            resetCounts()
            true
        } else {
            false
        }
    }

    fun recordException(entity: ExceptionEntity) {
        collector.addException(entity)
    }

    fun flushExceptions() {
        collector.flush()
    }

    internal fun resetCounts() {
        recordCount.set(0)
        // Both the counter and the timestamp restart together, so both rules begin a fresh window.
        lastUploadTime.set(System.currentTimeMillis())
    }

    fun applyContextConfig(config: ContextConfig) {
        // updateDb is true, so this replaces any cached config and writes it to the database.
        updateModuleConfig(config.toModuleConfig(moduleId), true)
    }

    fun setExceptionProcess(process: IExceptionProcess) {
        collector.setExceptionProcess(process)
    }

    fun setNetworkAdapter(networkAdapter: INetworkAdapter) {
        // The adapter is kept in a global map keyed by moduleId, so a later call replaces an
        // earlier adapter for the same module.
        GlobalConfigHelper.GLOBAL_NETWORK_ADAPTER[moduleId] = networkAdapter
    }

    fun triggerUpload() {
        // Requests an upload for this module alone, independent of the count and interval rules.
        TrackUploadManager.uploadModules(listOf(moduleId))
    }

    class ContextConfig private constructor(builder: Builder) {

        internal val headProperty: JSONObject = builder.headProperty
        internal val eventProperty: JSONObject = builder.eventProperty

        internal val uploadUrl: String = builder.uploadUrl

        internal val channel: String = builder.channel

        class Builder {
            internal val headProperty = JSONObject()
            internal val eventProperty = JSONObject()
            /**
             * Both strings default to empty when the builder never sets them.
             */
            internal var uploadUrl = ""
            internal var channel = ""

            fun withUploadUrl(url: String): Builder {
                uploadUrl = url
                return this
            }

            fun withChannel(channel: String): Builder {
                this.channel = channel
                return this
            }

            fun addHeadProperty(key: String, value: String): Builder {
                headProperty.put(key, value)
                return this
            }

            fun addEventProperty(key: String, value: String): Builder {
                eventProperty.put(key, value)
                return this
            }

            fun build(): ContextConfig {
                return ContextConfig(this)
            }
        }

        internal fun toModuleConfig(moduleId: Long): ModuleConfig {
            return ModuleConfig(
                0L,
                moduleId,
                uploadUrl,
                channel,
                headProperty.toStringFormat(),
                eventProperty.toStringFormat()
            )
        }
    }

    @Synchronized
    internal fun updateModuleConfig(moduleConfig: ModuleConfig, updateDb: Boolean = false) {
        // An explicit apply overwrites and saves with no completion callback; otherwise the value
        // is only taken when nothing is cached yet.
        if (updateDb) {
            this.moduleConfig = moduleConfig
            TrackDbManager.instance.trackConfigDbIo.saveModuleConfig(moduleConfig, null)
        } else if (this.moduleConfig == null) {
            this.moduleConfig = moduleConfig
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(moduleId: Long): TrackContext {
            // ContextManager supplies the instance for the given moduleId.
            return ContextManager.instance.getTrackContext(moduleId)
        }

        @JvmStatic
        fun getDefaultInstance(): TrackContext? {
            val moduleId = AppModuleIdHelper.appModuleId
            // A moduleId of 0 means no app module id has been set, so callers get null instead of
            // a context.
            if (moduleId == 0L) {
                return null
            }
            return getInstance(moduleId)
        }
    }
}
