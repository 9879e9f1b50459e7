/*
 * Coordinates the config data sources for one product. It copies hardcoded config packages into
 * local storage, loads the stored configs, and forwards network update checks to an update logic
 * that is built lazily. In initConfigs, hardcoded sources are verified and sent by config type to
 * a database, file or plugin-zip handler. Stored configs are then read and passed to the caller,
 * together with a continuation that reports them to the state listener. The shared
 * CloudConfigStateListener tracks the registered config ids and their traces, and it is passed to
 * both the stat tasks and the update logic. Update calls reach configsLogic, which exists only
 * when the controller provides an AreaHost.
 */
package com.heytap.nearx.cloudconfig.datasource

import android.content.Context
import com.heytap.env.TestEnv
import com.heytap.nearx.cloudconfig.CloudConfigCtrl
import com.heytap.nearx.cloudconfig.api.AreaHost
import com.heytap.nearx.cloudconfig.api.Callback
import com.heytap.nearx.cloudconfig.api.IHardcodeSources
import com.heytap.nearx.cloudconfig.bean.ConfigData
import com.heytap.nearx.cloudconfig.bean.UpdateConfigItem
import com.heytap.nearx.cloudconfig.datasource.task.DatabaseHandleCloudTask
import com.heytap.nearx.cloudconfig.datasource.task.FileHandleCloudTask
import com.heytap.nearx.cloudconfig.datasource.task.LocalSourceCloudTask
import com.heytap.nearx.cloudconfig.datasource.task.LogicDispatcher
import com.heytap.nearx.cloudconfig.datasource.task.PluginFileHandlerCloudTask
import com.heytap.nearx.cloudconfig.device.MatchConditions
import com.heytap.nearx.cloudconfig.impl.CloudConfigStateListener
import com.heytap.nearx.cloudconfig.retry.DefaultRetryPolicy
import com.heytap.nearx.cloudconfig.retry.IRetryPolicy
import com.heytap.nearx.cloudconfig.stat.TaskStat
import com.heytap.nearx.cloudconfig.util.LogUtils
import com.heytap.nearx.net.ICloudHttpClient
import java.io.ByteArrayInputStream
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The constructor is private, so instances come from create, which passes its arguments straight
 * through.
 */
class DataSourceManager private constructor(
        private val controller: CloudConfigCtrl,
        private val productId: String,
        private val sampleRatio: Int = 0,
        private val dirConfig: DirConfig,
        private val matchConditions: MatchConditions
) : ILogic,
        Callback<ConfigData> {
    companion object {
        fun create(controller: CloudConfigCtrl, productId: String, sampleRatio: Int = 0, dirConfig: DirConfig, matchConditions: MatchConditions): DataSourceManager {
            return DataSourceManager(controller, productId, sampleRatio, dirConfig, matchConditions)
        }
    }

    /**
     * This listener is created when the manager is constructed, with the manager itself passed in.
     * It is shared by init, newStat tasks and the update logic.
     */
    val stateListener = CloudConfigStateListener(this, dirConfig, controller.logger)
    /**
     * Built on first use from controller components. The http client and retry policy fall back to
     * defaults. With no AreaHost the value is null, so onResult and requestUpdate do nothing and
     * refreshConfigs returns false.
     */
    private val configsLogic by lazy {
        val httpClient = controller.component(ICloudHttpClient::class.java) ?: ICloudHttpClient.createDefault()
        val host = controller.component(AreaHost::class.java)
        val policy = controller.component(IRetryPolicy::class.java)
                ?: DefaultRetryPolicy()
        if (host != null) {
            ConfigsUpdateLogic(dirConfig, controller, stateListener, httpClient, host, policy,
                    CheckUpdateRequest(httpClient, controller, productId, matchConditions),
                    signatureKey2(), this)
        } else {
            null
        }
    }

    /**
     * Chooses the signature verification key: the test-environment key when the controller reports
     * a test env, otherwise the embedded key. The same key is used for hardcoded local packages
     * and for network updates.
     */
    private fun signatureKey2(): String {
        return if (controller.isTestEnv()) {
            TestEnv.cloudConfigSignatureKey()
        } else {
            "3059301306072a8648ce3d020106082a8648ce3d0301070342000458cb8f2f16eb356643b9bc7b7251091dc62d40bebe6daedc0572f93faaeeaa30d0972756dae4e181a450e195e3c41aecdafdcb9bfef9739427edeb5eec8d39da"
        }
    }

    /**
     * Cached copy of the directory's dimen. setDimen reloads it from dirConfig before comparing.
     */
    private var dimen: Int = 0

    /**
     * The non-null assertions mean that an item missing configId, version or type throws
     * NullPointerException here instead of producing a stat. Task log lines go through log with
     * the "TASK" tag.
     */
    override fun newStat(configItem: UpdateConfigItem): TaskStat {
        val configId = configItem.configId!!
        val version = configItem.version!!
        val type = configItem.type!!
        val commonParams = matchConditions.commonParams()
        val appVersion = matchConditions.appVersion()

        return TaskStat.create(sampleRatio, productId, configId,
                version,
                type,
                appVersion,
                commonParams,
                controller,
                stateListener) { s -> log(s, "TASK") }
    }

    /**
     * Any exception while reading stored configs is reported to the controller and replaced by an
     * empty list, so init still continues.
     */
    private fun loadLocalConfigs(): List<ConfigData> {
        log("start checkout local configFiles and do merge when duplicated.")
        var newConfigList: List<ConfigData>
        try {
            newConfigList = dirConfig.localConfigs()
        } catch (e: Exception) {
            log("checkUpdateRequest failed, reason is $e", tag = "Request")
            controller.onError(e.message ?: "", e)
            newConfigList = CopyOnWriteArrayList()
        }
        log("refresh local configs and newConfigList is $newConfigList")
        return newConfigList
    }

    /**
     * Each hardcoded source is handled on its own, so a failure in one is logged and reported but
     * does not stop the rest. Only packages whose LocalSourceCloudTask succeeds are returned. A
     * type other than 1, 2 or 3 is still added to the result without being copied anywhere.
     */
    private fun copyAssetsConfigs(context: Context, localConfigs: List<IHardcodeSources>): List<ConfigData> {
        val configDataList = CopyOnWriteArrayList<ConfigData>()
        localConfigs.forEach {
            try {
                val configs = it.configBytes()
                val bais = ByteArrayInputStream(configs)
                // The lambda gives the task each config id's trace from the state listener.
                val downloadConfigItem = LocalSourceCloudTask(dirConfig, bais, signatureKey2()) { configId ->
                    findTrace(configId)
                }.executeSync()
                if (downloadConfigItem.isSuccess()) {
                    // 1: database, 2: file, 3: plugin zip
                    when (downloadConfigItem.configData!!.configType()) {
                        1 -> {
                            log("Local unzip ConfigItem[${downloadConfigItem.configData?.configId()}] and copy to database dir: $downloadConfigItem", "Asset")
                            DatabaseHandleCloudTask(dirConfig, downloadConfigItem, null).executeSync()
                        }
                        2 -> {
                            log("Local unzip ConfigItem[${downloadConfigItem.configData?.configId()}] and copy to file dir: $downloadConfigItem", "Asset")
                            FileHandleCloudTask(dirConfig, downloadConfigItem, null).executeSync()
                        }
                        3 -> {
                            log("Local unzip ConfigItem[${downloadConfigItem.configData?.configId()}] and copy to ZipFile dir: $downloadConfigItem", "Asset")
                            PluginFileHandlerCloudTask(dirConfig, downloadConfigItem, null).executeSync()
                        }
                    }
                    configDataList.add(downloadConfigItem.configData!!)
                } else {
                    log("Local ConfigItem[${downloadConfigItem.configData?.configId()}] ,$downloadConfigItem taskName:LocalSourceCloudTask checkFileFailed", "Asset")
                }
            } catch (e: Exception) {
                log("copy default assetConfigs failed: $e", "Asset")
                controller.onError(e.message ?: "copy default assetConfigs failed: ", e)
            }
        }
        return configDataList
    }

    /**
     * A network update is requested only for a config never stored (version <= 0) that no
     * dispatcher task already holds. For example, a stored version of 3, or an existing dispatcher
     * key, means nothing happens.
     */
    fun checkUpdate(context: Context, configId: String, networkEnable: Boolean = true) {
        val lastCheckUpdate = dirConfig.configVersion(configId)
        val isContainsKey = LogicDispatcher.instance().containsKey(configId)
        if (lastCheckUpdate <= 0 && !isContainsKey) {
            // Without network, the config is reported as failed with code -4 right away, instead
            // of a request being queued.
            if (!networkEnable) {
                stateListener.onConfigUpdateFailed(0, configId, -4, java.lang.IllegalStateException("request configs failed [timeInterval or network Useless] when checking update.."))
                return
            }
            // When a gateway exists and a product version is stored, the init request is skipped.
            // Otherwise an update limited to this one config id is requested.
            if (controller.hasGateway() && dirConfig.productVersion() != 0) {
                LogUtils.log("InitCheckUpdate", "本地存在配置并且已有网关，初始化不进行请求更新")
            } else {
                controller.requestUpdate(false, listOf(configId))
            }
        }
    }

    /**
     * The order matters. Ids are registered first so the listener tracks their events. Hardcoded
     * packages are copied before stored configs are read, so those copies are included.
     * onLocalConfigsLoaded fires only when the caller invokes the passed continuation.
     */
    fun initConfigs(context: Context, localConfigs: List<IHardcodeSources>, defaultConfigs: List<String>, callback: (List<ConfigData>, () -> Unit) -> Unit) {
        stateListener.addConfigIds(defaultConfigs)
        // Copy default assets configs to local directory
        val assetsConfigList = copyAssetsConfigs(context, localConfigs)
        stateListener.onHardcodeLoaded(assetsConfigList)
        /* load local configs data and pass them to the callback. */
        val localConfigList = loadLocalConfigs()
        callback.invoke(localConfigList) {
            stateListener.onLocalConfigsLoaded(localConfigList)
        }
    }

    private fun findTrace(configId: String) = stateListener.trace(configId)

    private fun log(any: Any, tag: String = "DataSource") {
        controller.logger.log(tag, "$any")
    }

    /**
     * Forwards each loaded config's id, type and version to the update logic. Nothing happens when
     * configsLogic is null.
     */
    override fun onResult(result: ConfigData) {
        configsLogic?.notifyConfigLoaded(result.configId(), result.configType(), result.configVersion())
    }

    override fun onFailure(t: Throwable) {
        log("on config Data loaded failure: $t")
    }

    override fun recordEvent(context: Context, categoryId: String, eventId: String, map: Map<String, String>) {
        controller.recordEvent(context, categoryId, eventId, map)
    }

    override fun onError(msg: String, throwable: Throwable) {
        controller.onError(msg, throwable)
    }

    /**
     * Synchronized so concurrent calls do not interleave. Marks every registered config id as
     * failed with code -4, the same result checkUpdate gives without network.
     */
    @Synchronized
    fun failPendingConfigs() {
        stateListener.configIds().forEach {
            stateListener.onConfigUpdateFailed(0, it, -4, java.lang.IllegalStateException("request configs failed [timeInterval or network Useless] when checking update.."))
        }
    }

    fun applyConfigVersion(configId: String, configType: Int, version: Int) {
        controller.onConfigUpdated(configType, configId, version)
    }

    /**
     * Writes to dirConfig only when the new value differs from the stored one. For example, stored
     * 1 and passed 1 leaves the directory untouched.
     */
    fun setDimen(dimen: Int) {
        this.dimen = dirConfig.dimen()

        if (this.dimen != dimen) {
            this.dimen = dimen

            dirConfig.setDimen(dimen)
        }
    }

    /**
     * Only keys already registered with the state listener are refreshed, and the set intersection
     * collapses duplicates. Returns false when no key matches or there is no update logic;
     * otherwise returns the update logic's result.
     */
    fun refreshConfigs(context: Context, keyList: List<String>): Boolean {
        val configList = keyList.intersect(stateListener.configIds()).toList()
        return if (configList.isEmpty()) {
            false
        } else {
            configsLogic?.checkUpdate(context, productId, configList)
                    ?: false
        }
    }

    fun requestUpdate() {
        configsLogic?.requestUpdate()
    }

    fun getCommonParams(): Map<String, String> {
        return matchConditions.commonParams()
    }

    fun registerConfigIds(configList: List<String>) {
        stateListener.addConfigIds(configList)
    }
}
