/*
 * Holds one ConfigTrace per config id and routes each config load to the data source. Bundled
 * configs are only marked ready. Configs found in storage are marked ready and handed on. A server
 * update also records its version with dirConfig and marks the trace a success, while a failure
 * only sets the trace's state code.
 */
package com.heytap.nearx.cloudconfig.impl

import com.heytap.nearx.cloudconfig.bean.ConfigData
import com.heytap.nearx.cloudconfig.bean.ConfigTrace
import com.heytap.nearx.cloudconfig.bean.STEP_READY
import com.heytap.nearx.cloudconfig.bean.STEP_SUCCESS
import com.heytap.nearx.cloudconfig.datasource.DataSourceManager
import com.heytap.nearx.cloudconfig.datasource.DirConfig
import com.heytap.nearx.cloudconfig.util.Logger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Keeps the trace of each config of a product and passes every config that is taken in (from the
 * bundle, from storage or from the server) on to the data source.
 */
class CloudConfigStateListener(
    private val dataSource: DataSourceManager,
    private val dirConfig: DirConfig,
    private val logger: Logger
) {
    private val traces = ConcurrentHashMap<String, ConfigTrace>()
    private val configIds = CopyOnWriteArraySet<String>()

    /**
     * Get-or-create: when two threads race, putIfAbsent keeps the first trace stored and both
     * callers get that one.
     */
    fun trace(configId: String): ConfigTrace =
        traces[configId] ?: ConfigTrace(configId, dirConfig).let { traces.putIfAbsent(configId, it) ?: it }

    fun configIds(): List<String> = configIds.toList()

    /**
     * Empty ids are dropped, and repeated ids merge in the set.
     */
    fun addConfigIds(list: List<String>) {
        configIds.addAll(list.filter { it.isNotEmpty() })
    }

    fun onHardcodeLoaded(list: List<ConfigData>) {
        // Bundled configs skip loaded, so the data source does not hear of them here.
        list.forEach { place(it, STEP_READY) }
        logger.debug("State", "hardcoded configs copied: $list")
    }

    fun onLocalConfigsLoaded(list: List<ConfigData>) {
        list.forEach {
            place(it, STEP_READY)
            loaded(it)
        }
    }

    fun onConfigLoaded(configType: Int, configId: String, version: Int, path: String) {
        // The version is stored in dirConfig before the trace and the data source are told; state
        // 0 clears any earlier failure code.
        dirConfig.updateConfigVersion(configId, version)
        trace(configId).apply {
            setConfigType(configType)
            setConfigVersion(version)
            setConfigPath(path)
            step = STEP_SUCCESS
            state = 0
        }
        logger.info("State", "config[$configId] updated to version $version: $path")
        loaded(ConfigData(configId, configType, version))
    }

    fun onConfigUpdateFailed(configType: Int, configId: String, code: Int, throwable: Throwable) {
        // Only the state changes; step, version and path keep their last good values.
        trace(configId).state = code
        logger.warn("State", "config[$configId] (type $configType) not updated, code $code: $throwable")
    }

    private fun place(data: ConfigData, step: Int) {
        trace(data.configId()).apply {
            setConfigType(data.configType())
            setConfigVersion(data.configVersion())
            setConfigPath(dirConfig.buildFilePath(data.configId(), data.configVersion(), data.configType()))
            this.step = step
        }
    }

    private fun loaded(data: ConfigData) {
        // The data source receives the applied version before the result.
        dataSource.applyConfigVersion(data.configId(), data.configType(), data.configVersion())
        dataSource.onResult(data)
    }
}
