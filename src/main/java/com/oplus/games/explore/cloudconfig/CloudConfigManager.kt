/*
 * Builds one cloud-config controller in init, but only when the region and edition checks pass. It
 * then subscribes to four switch-template configs and hands each delivered file's text to
 * GameSwitchManager.applyTemplate on the IO scheduler. The version getters, the version setter and
 * requestConfig all go through that same nullable controller. Before init, or when the checks
 * fail, they do nothing or return null.
 */
package com.oplus.games.explore.cloudconfig

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.heytap.nearx.cloudconfig.CloudConfigCtrl
import com.heytap.nearx.cloudconfig.DynamicAreaHost
import com.heytap.nearx.cloudconfig.Env
import com.heytap.nearx.cloudconfig.device.ApkBuildInfo
import com.heytap.nearx.cloudconfig.observable.Scheduler
import com.heytap.nearx.net.INetworkCallback
import com.nearme.common.util.AppUtil
import com.oplus.common.gameswitch.GameSwitchManager
import com.oplus.games.core.region.RegionManager
import com.oplus.games.core.utils.ConditionChecker
import com.oplus.games.core.utils.EnvUtil
import com.nearme.common.util.NetworkUtil
import com.oplus.games.explore.remote.DomainApiProxy
import java.io.File
import java.io.IOException

object CloudConfigManager : CloudConfigSource {

    private val logTag = CloudConfigManager::class.java.toString()

    // productId: mdp_2151
    private val productId: String = "mdp_2151"


    /**
     * Null until init builds it, and stays null when isFeatureEnabled is false, so every safe call
     * below becomes a no-op.
     */
    private var cloudConfigCtrl: CloudConfigCtrl? = null

    // Reads a delivered switch config file and applies its content unless it is blank or "null"
    private fun applySwitchConfig(file: File) {
        try {
            if (file.exists() && file.isFile) {
                val tempFile = File(file.absolutePath)
                val content = tempFile.readText()
                // Both checks use trimmed text, so a file of only whitespace, or " null " with
                // padding, is ignored and the current template stays applied.
                if (TextUtils.isEmpty(content.trim()) || "null" == content.trim()) {
                    return
                }
                GameSwitchManager.applyTemplate(content)
            }
        } catch (e: IOException) {
            Log.e(logTag, "switch config IO exception=${e.message}")
        }
    }

    private fun registerSubscriptions() {
        // Each template gets its own subscription, and nothing is registered while the controller
        // is null; observeOn(Scheduler.io()) keeps the file reads below off the delivering thread.
        cloudConfigCtrl?.create(SwitchTemplate3Config::class.java)?.apply {
            observeConfigFile().observeOn(Scheduler.io()).subscribe {
                applySwitchConfig(it)
            }
        }
        cloudConfigCtrl?.create(SwitchTemplate2Config::class.java)?.apply {
            observeConfigFile().observeOn(Scheduler.io()).subscribe {
                applySwitchConfig(it)
            }
        }
        cloudConfigCtrl?.create(SwitchTemplate1Config::class.java)?.apply {
            observeConfigFile().observeOn(Scheduler.io()).subscribe {
                applySwitchConfig(it)
            }
        }
        cloudConfigCtrl?.create(SwitchTemplate0Config::class.java)?.apply {
            observeConfigFile().observeOn(Scheduler.io()).subscribe {
                applySwitchConfig(it)
            }
        }
    }

    override fun setCloudVersion(version: Int) {
        cloudConfigCtrl?.setVersion(version)
    }

    override fun getConfigVersionString(): String? {
        // Joins the version pair as first:second, for example ("abc", 12) becomes "abc:12"; the
        // result is null when there is no controller.
        return cloudConfigCtrl?.getCurrentVersion()?.let {
            "${it.first}:${it.second}"
        }
    }

    override fun isFeatureEnabled(): Boolean {
        // All three checks must be false, so an overseas region, a test region or a light version
        // each turns off the whole manager.
        return !RegionManager.isOverseasRegion()
                && !RegionManager.isTestRegion()
                && !ConditionChecker.isLightVersion()
    }

    override fun getConfigVersionPair(): Pair<String, Int>? {
        return cloudConfigCtrl?.getCurrentVersion()
    }

    /**
     * Asks the config server for newer switch configs now (the explore tab's periodic refresh).
     */
    fun requestConfig() {
        cloudConfigCtrl?.checkUpdate()
    }

    fun init(context: Context) {
        // Returning here leaves cloudConfigCtrl null, which makes later version and update calls
        // inert.
        if (!isFeatureEnabled()) {
            return
        }
        cloudConfigCtrl = CloudConfigCtrl.Builder()
            .productId(productId)
            .apiEnv(if (EnvUtil.isTestEnv()) Env.TEST else Env.RELEASE)
            .setBuildInfo(ApkBuildInfo( "", "", RegionManager.getRegionCode() ))
            .areaHost(DynamicAreaHost())
            .setNetworkCallback(object : INetworkCallback {
                override fun isNetworkAvailable(): Boolean {
                    return NetworkUtil.isNetworkAvailable(context)
                }
            })
            .build(AppUtil.getAppContext())
        // Subscriptions must follow build, because registerSubscriptions reads cloudConfigCtrl and
        // would register nothing beforehand.
        registerSubscriptions()
        // The bar request is sent only when the switch level is 0 or 1, and it goes out once per
        // successful init.
        if (GameSwitchManager.isCurrentLevel(0) || GameSwitchManager.isCurrentLevel(1)) {
            DomainApiProxy.requestBar(AppUtil.getAppContext().packageName, null)
        }
    }
}
