package com.oplus.nearx.track

import android.app.Application
import app.storage.TrackEventDaoImpl
import com.oplus.nearx.database.DatabaseConfig
import com.oplus.nearx.database.TapDatabase
import com.oplus.nearx.track.internal.common.DataType
import com.oplus.nearx.track.internal.common.TrackEnv
import com.oplus.nearx.track.internal.common.content.AppIdStore
import com.oplus.nearx.track.internal.common.content.ContentConfig
import com.oplus.nearx.track.internal.record.TrackBean
import com.oplus.nearx.track.internal.remoteconfig.GatewayUpdateManager
import com.oplus.nearx.track.internal.remoteconfig.RemoteConfigManager
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventAllNet
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventHashAllNet
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventHashWifi
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventRealTime
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventWifi
import com.oplus.nearx.track.internal.upload.TrackUploadManager
import com.oplus.nearx.track.internal.utils.TrackContext2
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * The track client of one app id: events are recorded in its local database
 * (track_db_<appId>) and sent in batches by the upload worker, once uploadCountThreshold events
 * wait or uploadIntervalTime after the first one; its cloud control keeps the upload domains.
 */
class TrackSdk private constructor(val appId: Long) {

    @Volatile
    var appKey: String = ""
        private set

    @Volatile
    var clientId: String = ""
        private set

    /** The database file's limit in bytes; past it the oldest events make room. */
    val databaseMaxSize: Long = 10L * 1024 * 1024

    var uploadCountThreshold = 20
    var uploadIntervalTime = 30_000L

    private val pending = AtomicInteger()

    private val dao: TrackEventDaoImpl by lazy {
        val context = TrackContext2.getContext()
        val dbName = "track_db_$appId"
        TrackEventDaoImpl(appId, TapDatabase(context, DatabaseConfig(dbName, 1, ENTITIES)), context.getDatabasePath(dbName))
    }

    private val uploads: TrackUploadManager by lazy { TrackUploadManager(appId, dao, this) }

    private val remoteConfig by lazy { RemoteConfigManager(appId).also { it.init() } }

    private val gatewayUpdate by lazy { GatewayUpdateManager(remoteConfig) }

    fun getUploadManager(): TrackUploadManager = uploads

    fun getRemoteConfigManager(): RemoteConfigManager = remoteConfig

    fun getGatewayUpdateManager(): GatewayUpdateManager = gatewayUpdate

    /** The app's key and secret at the track server. */
    fun configure(config: AppConfig) {
        appKey = config.appKey
        EXECUTOR.execute { remoteConfig }
    }

    /** The id the server knows this client by (e.g. the advertising id). */
    fun setCustomClientId(clientId: String) {
        this.clientId = clientId
    }

    /** Records an event; it is sent with the next batch. Dropped before TrackSdk.init. */
    fun trackEvent(eventGroup: String, eventId: String, properties: Map<String, String>) {
        if (!initialized) return
        val bean = TrackBean(appId, eventGroup, eventId, HashMap(properties))
        EXECUTOR.execute {
            val inserted = dao.insert(listOf(TrackEventAllNet().apply {
                eventTime = bean.eventTime
                dataType = bean.dataType
                data = bean.toJson().toString()
            }))
            if (inserted <= 0) return@execute
            if (pending.addAndGet(inserted) >= uploadCountThreshold) {
                pending.set(0)
                uploads.getUploadHandler().flushTiming(DataType.BIZ.value)
            } else {
                uploads.getUploadHandler().flushDelayedTiming(uploadIntervalTime, DataType.BIZ.value)
            }
        }
    }

    /** Sends all waiting events now. */
    fun flush() {
        if (initialized) uploads.getUploadHandler().flushAll()
    }

    /** The process-wide settings: region, whether to log, whether to send the client's logs. */
    class InitConfig private constructor(val region: String, val enableLog: Boolean, val uploadLog: Boolean, val env: TrackEnv) {
        class Builder(private val region: String) {
            private var enableLog = false
            private var uploadLog = false
            private var env = TrackEnv.RELEASE

            fun enableLog(enable: Boolean) = apply { enableLog = enable }
            fun enableUploadLog(enable: Boolean) = apply { uploadLog = enable }
            fun setEnv(env: TrackEnv) = apply { this.env = env }
            fun build() = InitConfig(region, enableLog, uploadLog, env)
        }
    }

    /** An app's key and secret at the track server. */
    class AppConfig private constructor(val appKey: String, val appSecret: String) {
        class Builder(private val appKey: String, private val appSecret: String) {
            fun build() = AppConfig(appKey, appSecret)
        }
    }

    companion object {
        private val ENTITIES = listOf(
            TrackEventAllNet::class.java, TrackEventWifi::class.java, TrackEventHashAllNet::class.java,
            TrackEventHashWifi::class.java, TrackEventRealTime::class.java
        )
        private val EXECUTOR = Executors.newSingleThreadExecutor { Thread(it, "track-record").apply { isDaemon = true } }
        private val INSTANCES = ConcurrentHashMap<Long, TrackSdk>()

        @Volatile
        private var initialized = false

        @JvmStatic
        fun setDebug(debug: Boolean) {
            TrackContext2.getLogger().debugEnabled = debug
        }

        /** The switch of the clients' uploads; events are still recorded while it is off. */
        @JvmStatic
        fun setNetRequestEnable(enable: Boolean) {
            ContentConfig.netRequestEnable = enable
        }

        @JvmStatic
        fun init(application: Application, config: InitConfig) {
            TrackContext2.setContext(application)
            ContentConfig.set(config.env, config.region, config.enableLog)
            if (config.enableLog) setDebug(true)
            initialized = true
        }

        @JvmStatic
        fun getInstance(appId: Long): TrackSdk = INSTANCES.getOrPut(appId) {
            AppIdStore.addAppId(appId)
            TrackSdk(appId)
        }

        @JvmStatic
        fun getTracker(appId: Long): TrackSdk = getInstance(appId)

        /** The app's own client (AppIdStore.setAppId), null before it is named. */
        @JvmStatic
        fun getAppInstance(): TrackSdk? = AppIdStore.appId.takeIf { it != 0L }?.let { getInstance(it) }
    }
}
