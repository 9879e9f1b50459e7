/*
 * Initializes the tracking library from a TrackConfig built by its nested Builder. init runs under
 * lock and does several things in order. It stores the application and forwards the config to a
 * content provider when ProcessUtil.isMainProcess2() returns false. It then sets hasInit and
 * copies the config into GlobalConfigHelper. Finally it creates the shared logger, registers
 * lifecycle callbacks, starts the exception handler in the background and registers the visualize
 * helper.
 */
package com.heytap.nearx.track

import android.app.Application
import android.net.Uri
import android.util.Log
import com.heytap.nearx.track.internal.common.AppLifeManager
import com.heytap.nearx.track.internal.common.TrackEnv
import com.heytap.nearx.track.internal.common.content.GlobalConfigHelper
import com.heytap.nearx.track.internal.extension.runOnBackground
import com.heytap.nearx.track.internal.extension.w
import com.heytap.nearx.track.internal.storage.db.TrackProviderKey
import com.heytap.nearx.track.internal.utils.DataTransformUtil
import com.heytap.nearx.track.internal.utils.LogLevel
import com.heytap.nearx.track.internal.utils.Logger
import com.heytap.nearx.track.internal.utils.Logger.ILogHook
import com.heytap.nearx.track.internal.utils.ProcessUtil
import com.heytap.nearx.track.internal.autoevent.StatExceptionHandler
import java.util.concurrent.Executor
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

object NearxTrackHelper {

    /**
     * Stays null until init has run; init creates it from the config's log level and optional
     * hook.
     */
    internal var logger: Logger? = null

    internal var application: Application? = null

    /**
     * Set to true before GlobalConfigHelper and logger are configured within the same locked
     * block.
     */
    @JvmField
    var hasInit = false

    /**
     * init holds this lock, so concurrent init calls run their steps one after another.
     */
    val lock = Object()

    @JvmStatic
    fun init(application: Application, trackConfig: TrackConfig) {
        synchronized(lock) {
            this.application = application
            if(!ProcessUtil.isMainProcess2()){
                invokeConfigProvider(application, trackConfig)
            }
            hasInit = true

            GlobalConfigHelper.apply {
                environment(trackConfig.env)
                apkBuildInfo(trackConfig.apkBuildInfo)
                setThreadExecutor(trackConfig.threadExecutor)
                setTime(trackConfig.time)
                setUploadTriggerStrategy(trackConfig.triggerStrategy)
            }
            // When a logHook is supplied, it is attached to the new Logger before the Logger is
            // published to the logger field.
            val realLogger = Logger(trackConfig.logLevel)
            trackConfig.logHook?.also { realLogger.setLogHook(it) }
            this.logger = realLogger

            AppLifeManager.getInstance().registerTypelessLifecycleCallbacks(application)

            // StatExceptionHandler.init runs off the calling thread, so init can return before it
            // completes.
            runOnBackground { StatExceptionHandler.init() }
            TrackVisualizeAsmHelper.register(application)
        }
    }

    private fun invokeConfigProvider(application: Application, config: TrackConfig) {
        val url =
            "${TrackProviderKey.getProviderUri()}/moduleId/bindTrackContext"
        // Any exception from the provider update is logged as a warning and swallowed, so init
        // still goes on with the local configuration.
        try {
            application.contentResolver.update(Uri.parse(url)
                , DataTransformUtil.trackConfigToValues(config)
                , null
                , null)
        } catch (e: Exception) {
            w(
                "invokeConfigProvider $url  and  exception is ${Log.getStackTraceString(e)}",
                TAG = "ProcessData"
            )
        }
    }

    /**
     * NetRequest的开关
     */
    @JvmStatic
    fun setNetRequestEnable(isNetRequestEnable: Boolean) {
        // Does not check hasInit or take lock; the value goes straight to GlobalConfigHelper.
        GlobalConfigHelper.setNetRequestEnable(isNetRequestEnable)
    }

    /**
     * Each field is read from the Builder once at construction, so later Builder changes do not
     * alter a config already built. Only Builder.build can create one.
     */
    class TrackConfig private constructor(builder: Builder) {
        internal val apkBuildInfo: ApkBuildInfo = builder.apkBuildInfo
        internal val env: TrackEnv = builder.env
        internal val logHook: ILogHook? = builder.logHook
        internal val logLevel: LogLevel = builder.logLevel
        internal val threadExecutor: Executor? = builder.threadExecutor
        internal val time: Int = builder.time
        internal val triggerStrategy: uploadTriggerStrategy? = builder.triggerStrategy

        /**
         * When no with* method is called, the defaults are RELEASE env, LEVEL_NONE logging, time
         * 30000, and no hook, executor or trigger strategy. Each with* method returns this for
         * chaining.
         */
        class Builder {
            /**
             * Declared lateinit, but build always assigns it before the TrackConfig constructor
             * reads it.
             */
            internal lateinit var apkBuildInfo: ApkBuildInfo
            internal var env = TrackEnv.RELEASE
            internal var logHook: ILogHook? = null
            internal var logLevel = LogLevel.LEVEL_NONE
            internal var threadExecutor: Executor? = null
            internal var time = 30000
            internal var triggerStrategy: uploadTriggerStrategy? = null

            fun build(buildInfo: ApkBuildInfo): TrackConfig {
                this.apkBuildInfo = buildInfo
                return TrackConfig(this)
            }

            fun withTime(time: Int): Builder {
                this.time = time
                return this
            }

            fun withEnv(env: TrackEnv): Builder {
                this.env = env
                return this
            }

            fun withLogHook(logHook: ILogHook): Builder {
                this.logHook = logHook
                return this
            }

            fun withLogLevel(logLevel: LogLevel): Builder {
                this.logLevel = logLevel
                return this
            }

            fun withThreadExecutor(executor: Executor): Builder {
                this.threadExecutor = executor
                return this
            }

            fun withTriggerStrategy(triggerStrategy: uploadTriggerStrategy): Builder {
                this.triggerStrategy = triggerStrategy
                return this
            }

        }
    }

}
