/*
 * Manages cloud configuration data for one product: it seeds bundled local configs into storage,
 * reads stored configs back, and checks for and applies remote updates. A shared StateListener
 * tracks config keys and reports state, and the HTTP-backed ConfigsLogic that does the update work
 * is built only when the controller provides a ConfigListener component. Without that component,
 * update checks and flushes do nothing and checkUpdate returns false. The expected start-up order
 * is initConfigs first, so that the key list and stored configs are in place before checkUpdate or
 * checkUpdateIfDue run.
 */
package com.oplus.nearx.cloudconfig.datasource

import android.content.Context
import cloudconfig.env.CloudConfigEnv
import com.oplus.nearx.cloudconfig.CloudConfig
import com.oplus.nearx.cloudconfig.api.Callback2
import com.oplus.nearx.cloudconfig.api.ConfigListener
import com.oplus.nearx.cloudconfig.api.LocalConfig
import com.oplus.nearx.cloudconfig.bean.ConfigInfo
import com.oplus.nearx.cloudconfig.bean.ConfigItem
import com.oplus.nearx.cloudconfig.datasource.task.DatabaseCopyTask
import com.oplus.nearx.cloudconfig.datasource.task.FileDirCopyTask
import com.oplus.nearx.cloudconfig.datasource.task.LocalConfigTask
import com.oplus.nearx.cloudconfig.datasource.task.PluginCopyTask
import com.oplus.nearx.cloudconfig.device.ConfigChangeNotifier
import com.oplus.nearx.cloudconfig.impl.StateListener
import com.oplus.nearx.cloudconfig.retry.DefaultRetryPolicy
import com.oplus.nearx.cloudconfig.retry.RetryPolicy
import com.oplus.nearx.cloudconfig.stat.StatReporter
import com.oplus.nearx.cloudconfig.util.ConfigUtils
import com.oplus.nearx.net.HttpClient
import java.io.ByteArrayInputStream
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Acts as the result callback for config loading and as the FileChangeNotifier handed to
 * ConfigsLogic, forwarding stats and error reporting to the controller.
 */
internal class DataSourceManager private constructor(
    private val controller: CloudConfig,
    private val productId: String,
    private val sampleRatio: Int = 0,
    private val dirConfig: DataSourceDirConfig,
    val matchConditionsOf: ConfigChangeNotifier
) : Callback2<ConfigInfo>, FileChangeNotifier {

    /**
     * Construction goes only through create because the constructor is private.
     */
    companion object Factory {

        fun create(
            controller: CloudConfig,
            productId: String,
            sampleRatio: Int = 0,
            dirConfig: DataSourceDirConfig,
            matchConditions: ConfigChangeNotifier
        ): DataSourceManager =
            DataSourceManager(controller, productId, sampleRatio, dirConfig, matchConditions)
    }

    /**
     * Cached copy of the directory dimension, so setDimen writes to dirConfig only when the value
     * actually changes.
     */
    private var dimen: Int = dirConfig.dimen
    val stateListener = StateListener(this, dirConfig, controller.logger)

    /**
     * Built on first access; because the value is a nullable lazy result, a missing listener
     * yields null for the life of this instance, even if one is registered later.
     */
    private val configsLogic by lazy {
        // Registered components win, and the library defaults are used otherwise.
        val client =
            controller.getComponent<HttpClient>(HttpClient::class.java) ?: HttpClient.instance()
        val listener = controller.getComponent<ConfigListener>(ConfigListener::class.java)
        val retryPolicy =
            controller.getComponent(RetryPolicy::class.java) ?: DefaultRetryPolicy()
        if (listener != null) {
            val task = ConfigRequestSource(
                client,
                controller.logger,
                productId,
                matchConditionsOf
            )
            ConfigsLogic(
                dirConfig,
                controller.logger,
                stateListener,
                client,
                listener,
                retryPolicy,
                task,
                signatureKey3,
                this
            )
        } else {
            null
        }
    }

    private fun log(`object`: Any, tag: String = "DataSource") =
        controller.logger.log(tag, `object`.toString())

    private fun trace2(configId: String) = stateListener.getTrace(configId)

    /**
     * A getter, so the signature key is fetched from CloudConfigEnv again on every read rather
     * than stored.
     */
    private val signatureKey3 get() = CloudConfigEnv.instance.signatureKey(controller)

    /**
     * Reads every stored config from dirConfig. A load failure is logged and reported, and an
     * empty list is returned instead of throwing.
     */
    private fun loadLocalConfigs(): List<ConfigInfo> {
        log(
            "start checkout local configFiles and do merge when duplicated.",
            "DataSource"
        )
        val newConfigList = try {
            dirConfig.loadConfigs()
        } catch (e: Exception) {
            log("checkUpdateRequest failed, reason is $e", "Request")
            controller.logError(e.message ?: "", e)
            CopyOnWriteArrayList<ConfigInfo>()
        }
        log("refresh local configs and newConfigList is $newConfigList", "DataSource")
        return newConfigList
    }

    /**
     * Verifies each bundled LocalConfig, then copies it into the file, database or zip storage
     * chosen by its config type. Configs that copy successfully are collected in one shared list.
     * The result callback gets that list each time a copy task completes, and once more after the
     * loop, so it can run several times.
     */
    private fun copyAssetsConfigs(
        context: Context,
        operations: List<LocalConfig>,
        result: (CopyOnWriteArrayList<ConfigInfo>) -> Unit
    ) {
        val copiedConfigs = CopyOnWriteArrayList<ConfigInfo>()
        for (config in operations) {
            try {
                // An exception from one config is caught inside the loop, so the remaining configs
                // are still processed.
                LocalConfigTask(
                    dirConfig, ByteArrayInputStream(config.bytes),
                    signatureKey3, { configId ->
                        trace2(configId)
                    })
                    .execute { taskResult ->

                        if (taskResult.isSuccess) {
                            // config type: 2 = file, 1 = database, 3 = zip file
                            when (taskResult.config?.configType) {
                                2 -> {
                                    log(
                                        "Local unzip ConfigItem[${taskResult.config?.configId}] and copy to file dir: $taskResult",
                                        "Asset"
                                    )
                                    FileDirCopyTask(
                                        dirConfig,
                                        taskResult,
                                        null
                                    ).execute {
                                        taskResult.config?.let { it1 -> copiedConfigs.add(it1) }
                                        result(copiedConfigs)
                                        log("local unZip File Task down")
                                    }


                                }
                                1 -> {
                                    log(
                                        "Local unzip ConfigItem[${taskResult.config?.configId}] and copy to database dir: $taskResult",
                                        "Asset"
                                    )
                                    DatabaseCopyTask(
                                        dirConfig,
                                        taskResult,
                                        null
                                    ).execute {
                                        taskResult.config?.let { it1 -> copiedConfigs.add(it1) }
                                        result(copiedConfigs)
                                        log("local unZip DataBase Task down")
                                    }


                                }
                                3 -> {
                                    log(
                                        "Local unzip ConfigItem[${taskResult.config?.configId}] and copy to ZipFile dir: $taskResult",
                                        "Asset"
                                    )
                                    PluginCopyTask(dirConfig, taskResult, null)
                                        .execute {

                                            taskResult.config?.let { it1 -> copiedConfigs.add(it1) }
                                            result(copiedConfigs)
                                            log("local unZip Plugin Task down")

                                        }

                                }
                            }
                        } else {
                            // Failed verification only logs; that config is not added to the
                            // copied list.
                            log(
                                "Local ConfigItem[" + taskResult.config?.configId + "] ," +
                                        taskResult + " taskName:LocalSourceCloudTask checkFileFailed",
                                "Asset"
                            )
                        }
                    }
            } catch (e: Exception) {
                log("copy default assetConfigs failed: $e", "Asset")

                controller.logError(e.message ?: "copy default assetConfigs failed: ", e)
            }
        }

        // Called even when operations is empty or every config failed, so callers always get at
        // least one callback, possibly with an empty list.
        result(copiedConfigs)
    }

    /**
     * Passes a loaded config's id, type and version to ConfigsLogic; nothing happens when
     * ConfigsLogic was not built.
     */
    override fun onResult(result: ConfigInfo) {
        configsLogic?.updateResult(result.configId, result.configType, result.version)
    }

    override fun onLoadFailure(t: Throwable) {
        log("on config Data loaded failure: $t")
    }

    override fun recordEvent(context: Context, categoryId: String, eventId: String, map: Map<String, String>) =
        controller.recordEvent(context, categoryId, eventId, map)

    override fun logError(msg: String, throwable: Throwable) = controller.logError(msg, throwable)
    /**
     * Missing item fields fall back to an empty name, version 0 and priority -1 before a reporter
     * is created.
     */
    override fun newStatRecord(configItem: ConfigItem): StatReporter =
        StatReporter.factory.create(
            sampleRatio,
            productId,
            configItem.name ?: "",
            configItem.version ?: 0,
            configItem.priority ?: -1,
            matchConditionsOf.version,
            matchConditionsOf.region,
            controller,
            stateListener
        ) { log(it, "TASK") }

    /**
     * Checks only when the remaining interval has run out. For example, a remaining interval of 0
     * or -5 triggers a check, while 30 skips it silently. With network disabled, listeners get a
     * failure instead of a request.
     */
    fun checkUpdateIfDue(context: Context, configId: String, networkEnable: Boolean = true) {
        if (dirConfig.remainingInterval(configId) <= 0) {
            if (!networkEnable) {
                stateListener.notifyFailure(
                    0,
                    configId,
                    -4,
                    IllegalStateException("request configs failed [timeInterval or network Useless] when checking update..")
                )
            } else {
                configsLogic
                    ?.checkUpdate(context, listOf(configId))
            }
        }
    }

    /**
     * Synchronized so that two callers cannot send failure notices over the key set at the same
     * time.
     */
    @Synchronized
    fun failPendingRequests() {
        stateListener.configKeys.forEach {
            stateListener.notifyFailure(
                0,
                it,
                -4,
                IllegalStateException("request configs failed [timeInterval or network Useless] when checking update..")
            )
        }
    }

    /**
     * Registers the default key list, copies bundled configs, then loads every stored config. The
     * callback gets that list together with a function that pushes the list into the state
     * listener, so the caller decides when listeners are refreshed.
     */
    fun initConfigs(
        context: Context,
        localConfigs: List<LocalConfig>,
        defaultConfigs: List<String>,
        callback: (List<ConfigInfo>, Function0<Unit>) -> Unit
    ) {
        stateListener.setConfigList(defaultConfigs)
        copyAssetsConfigs(context, localConfigs) { copiedConfigs ->
            stateListener.updateConfigs(copiedConfigs)
            // This local name hides the localConfigs parameter; from here on it means configs read
            // from storage.
            val localConfigs = loadLocalConfigs()
            callback(localConfigs) {
                stateListener.refreshConfigs(localConfigs)
            }
        }
    }

    fun updateConfig(configId: String, configType: Int, version: Int) {
        controller.updateConfig(configType, configId, version)

    }

    /**
     * No-op when the dimension is unchanged.
     */
    fun setDimen(newDimen: Int) {
        if (dimen != newDimen) {
            dimen = newDimen
            dirConfig.dimen = newDimen
        }
    }

    fun checkUpdate(context: Context, keyList: List<String>): Boolean {
        // Union removes duplicates. For example, keyList [a, b] with tracked keys [b, c] requests
        // {a, b, c}.
        val allConfigIds = keyList union stateListener.configKeys
        val netEnable = ConfigUtils.isNetworkEnabled(context)
        log("正在请求更新 方法：checkUpdate  网路状态 ： $netEnable   ")
        // Returns false without a request when there are no keys, no network, or no ConfigsLogic.
        return if (allConfigIds.isNotEmpty() && netEnable) {
            configsLogic?.checkUpdate(context, allConfigIds.toList()) ?: false
        } else false
    }

    /**
     * Delegates to ConfigsLogic and does nothing if it was never built.
     */
    fun flush() {
        configsLogic?.flushConfigs()
    }

    /**
     * Replaces the key list tracked by the state listener, which checkUpdate and
     * failPendingRequests then use.
     */
    fun setConfigList(configList: List<String>) {
        stateListener.setConfigList(configList)
    }
}
