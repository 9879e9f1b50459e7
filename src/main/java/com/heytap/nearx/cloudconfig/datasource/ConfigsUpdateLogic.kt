/*
 * Works in stages. checkUpdate checks the network and request interval and schedules runCheck on a
 * shared single background thread. runCheck sends the versions held, retries through the policy on
 * a server error, and keeps only offers that are strictly newer. download takes each offer through
 * download and signature check, then a type-specific unpack, and reports to the state listener.
 * Failure codes sent to the listener are -4 for no network, -5 for no host, the server's own code,
 * -2 or a negative stat step for download, and -3 for unpack.
 */
package com.heytap.nearx.cloudconfig.datasource

import android.content.Context
import com.heytap.nearx.cloudconfig.CloudConfigCtrl
import com.heytap.nearx.cloudconfig.api.AreaHost
import com.heytap.nearx.cloudconfig.bean.CheckUpdateConfigItem
import com.heytap.nearx.cloudconfig.bean.UpdateConfigItem
import com.heytap.nearx.cloudconfig.datasource.task.DatabaseHandleCloudTask
import com.heytap.nearx.cloudconfig.datasource.task.FileHandleCloudTask
import com.heytap.nearx.cloudconfig.datasource.task.LogicDispatcher
import com.heytap.nearx.cloudconfig.datasource.task.NetSourceDownCloudTask
import com.heytap.nearx.cloudconfig.datasource.task.PluginFileHandlerCloudTask
import com.heytap.nearx.cloudconfig.impl.CloudConfigStateListener
import com.heytap.nearx.cloudconfig.retry.IRetryPolicy
import com.heytap.nearx.net.ICloudHttpClient
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * The update check of one product: asks the config server which of the product's configs have
 * newer versions, then downloads each, checks its signature against publicKey, unpacks it and
 * hands it on. A failed check is retried as the retry policy says.
 */
class ConfigsUpdateLogic(
    private val dirConfig: DirConfig,
    private val controller: CloudConfigCtrl,
    private val stateListener: CloudConfigStateListener,
    private val httpClient: ICloudHttpClient,
    private val areaHost: AreaHost,
    private val retryPolicy: IRetryPolicy,
    private val request: CheckUpdateRequest,
    private val publicKey: String,
    private val logic: ILogic
) {
    /**
     * Versions taken in while this instance lives. They take precedence over DirConfig's stored
     * version both when building the check and when filtering offers.
     */
    private val loadedVersions = ConcurrentHashMap<String, Int>()
    /**
     * The preference key under which the time of the last successful check is kept, one per
     * product.
     */
    private val lastCheckKey = "${controller.productId}-lastCheckUpdateTime"

    /**
     * Sets up the retry policy and interval settings once per instance, before any check can run.
     */
    init {
        retryPolicy.initialize(controller, controller.getContext(), mapOf("product_id" to controller.productId))
        controller.discreteTimeManager.loadIntervalParams(
            controller.enableRandomTimeRequest, "${controller.productId}-intervalParameter", lastCheckKey
        )
    }

    fun notifyConfigLoaded(configId: String, configType: Int, version: Int) {
        loadedVersions[configId] = version
    }

    /**
     * Starts the check of the given configs in the background; false when the network may not be
     * used now (the configs are then failed at once).
     */
    fun checkUpdate(context: Context, productId: String, configList: List<String>): Boolean {
        // Without network, every requested config is failed with -4 right away, and nothing is
        // scheduled.
        if (!controller.isNetworkAvailable()) {
            configList.forEach {
                stateListener.onConfigUpdateFailed(0, it, -4, IllegalStateException("no network for config update"))
            }
            return false
        }
        val delay = if (controller.discreteTimeManager.isRandomTimeRequestEnabled()) {
            // Inside the request interval the call returns false, with no check scheduled and no
            // failure reported.
            if (!controller.discreteTimeManager.isRequestIntervalElapsed()) return false
            controller.discreteTimeManager.getDelayTime()
        } else 0L
        // Runs on the single WORKER thread, so checks, retries and downloads from every instance
        // run one at a time.
        WORKER.schedule({ runCheck(configList) }, delay, TimeUnit.MILLISECONDS)
        return true
    }

    /**
     * Checks every config the state listener knows, with no delay beyond what the interval
     * settings give.
     */
    fun requestUpdate() {
        checkUpdate(controller.getContext(), controller.productId, stateListener.configIds())
    }

    private fun runCheck(configList: List<String>) {
        val host = areaHost.getHost()
        if (host.isEmpty()) {
            configList.forEach {
                stateListener.onConfigUpdateFailed(0, it, -5, IllegalStateException("no config host"))
            }
            return
        }
        // A held version is looked up first in loadedVersions, then in the stored preferences,
        // then falls back to -1. For example, if "a" was loaded at 3 this run, the check sends
        // ("a", 3) even when preferences still hold 2.
        val items = configList.map { CheckUpdateConfigItem(it, loadedVersions[it] ?: dirConfig.configVersion(it)) }
        val response = request.checkUpdate("$host$CHECK_UPDATE_PATH", items, dirConfig.dimen())
        // A response without error_code counts as failure -1.
        val code = response.error_code ?: -1
        if (code != 0) {
            configList.forEach {
                stateListener.onConfigUpdateFailed(0, it, code, IllegalStateException("check update failed: $code"))
            }
            retryPolicy.retry()
            val delay = retryPolicy.getDelay()
            // A negative delay from the policy ends the retries; otherwise the same list is
            // checked again after that delay.
            if (delay >= 0) WORKER.schedule({ runCheck(configList) }, delay, TimeUnit.MILLISECONDS)
            return
        }
        // Only a successful check resets the policy and saves the check time, so the interval
        // counts from the last success.
        retryPolicy.reset()
        response.product_max_version?.let { dirConfig.setProductVersion(it) }
        controller.discreteTimeManager.saveLastCheckUpdateTime(lastCheckKey, System.currentTimeMillis())
        // Keeps offers for requested ids that are strictly newer. With 4 held, an offer of 5 is
        // downloaded and an offer of 4 is not; an offer with no version counts as -1 and never
        // wins. A null configId fails the in test first, so the !! is not reached for it.
        response.item_list.filter {
            it.configId in configList && (it.version ?: -1) > (loadedVersions[it.configId] ?: dirConfig.configVersion(it.configId!!))
        }.forEach { download(it) }
    }

    private fun download(item: UpdateConfigItem) {
        val configId = item.configId!!
        val version = item.version!!
        // An offer without a type is handled as a file config, type 2.
        val type = item.type ?: 2
        // When the dispatcher refuses the start, the offer is dropped with no report.
        if (!LogicDispatcher.instance().start(configId, version)) return
        val stat = logic.newStat(item)
        try {
            val ret = NetSourceDownCloudTask(dirConfig, httpClient, stat, item, publicKey).executeSync()
            // The reported code is the stat's step when that is negative, and -2 otherwise.
            if (!ret.isSuccess) {
                // the file is refused: not downloaded, or its signature does not verify
                stateListener.onConfigUpdateFailed(type, configId, if (stat.step < 0) stat.step else -2,
                    stat.error ?: IllegalStateException("download failed"))
                return
            }
            // Type 1 unpacks into the database, type 3 into plugin files, and every other type
            // into a plain file.
            val (ok, path) = when (type) {
                1 -> DatabaseHandleCloudTask(dirConfig, ret, stat).executeSync()
                3 -> PluginFileHandlerCloudTask(dirConfig, ret, stat).executeSync()
                else -> FileHandleCloudTask(dirConfig, ret, stat).executeSync()
            }
            if (ok) {
                stateListener.onConfigLoaded(type, configId, version, path)
            } else {
                stateListener.onConfigUpdateFailed(type, configId, -3, stat.error ?: IllegalStateException("unpack failed"))
            }
        } catch (e: Exception) {
            logic.onError(e.message ?: "config download failed", e)
            stateListener.onConfigUpdateFailed(type, configId, -2, e)
        } finally {
            stat.report()
            LogicDispatcher.instance().finish(configId)
        }
    }

    companion object {
        /**
         * Appended to the host, which already includes the scheme, to form the check URL.
         */
        const val CHECK_UPDATE_PATH = "/v2/checkUpdate"

        /**
         * The thread is a daemon, so pending checks and retries do not keep the process alive.
         */
        private val WORKER = Executors.newSingleThreadScheduledExecutor { Thread(it, "cloudconfig-update").apply { isDaemon = true } }
    }
}
