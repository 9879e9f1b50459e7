/*
 * Serves the plugin manifest for one config trace as a list of TapManifest entries read from the
 * trace's config directory. A query first checks the trace state, and for a few special states it
 * returns a single placeholder manifest without touching disk. Otherwise it decodes the
 * TapManifest file in the directory and treats every other file as a plugin file keyed by its
 * name. It then rewrites the first manifest so that each plugin carries the path of the file whose
 * name contains its configCode. updateConfig and setFileListener pass the current directory and
 * the config id to a registered listener.
 */
package com.heytap.nearx.cloudconfig.impl

import com.heytap.nearx.cloudconfig.api.EntityProvider
import com.heytap.nearx.cloudconfig.bean.ConfigTrace
import com.heytap.nearx.cloudconfig.bean.EntityQueryParams
import com.heytap.nearx.cloudconfig.bean.PluginInfo
import com.heytap.nearx.cloudconfig.bean.TapManifest
import com.heytap.nearx.cloudconfig.bean.isReady
import com.heytap.nearx.cloudconfig.bean.isSuccess
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class EntityPluginFileProvider(private val configTrace: ConfigTrace): EntityProvider<TapManifest> {
    private val configId: String = configTrace.configId
    private var configFile: File = File(configTrace.configPath)
    private var fileListener: ((String, File) -> Unit)? = null

    override fun isAvailable(): Boolean {
        return configFile.exists()
    }

    override fun updateConfig(configId: String, version: Int, moduleName: String) {
        val tmpConfigFile = File(configTrace.configPath)
        // Updates for other config ids, or updates that arrive before the path exists, are ignored
        // and notify nobody.
        if (configTrace.configId == configId && tmpConfigFile.exists()) {
            configFile = tmpConfigFile
            notifyListener()
        }
    }

    // adds a placeholder manifest for the special trace states
    private fun addStateManifest(list: MutableList<TapManifest>) {
        // States not listed here add nothing, so query goes on to read the directory.
        when (configTrace.state) {
            -8 -> {
                list.add(TapManifest(
                    configId = configId,
                    version = configTrace.configVersion,
                    plugins = emptyList(),
                    extra = null,
                    writeSuccess = false,
                    state = 1
                ))
            }
            -2 -> {
                // State -2 gives version -3 and state 2, while -3 gives version -2; every other
                // branch keeps state 1.
                list.add(TapManifest(
                    configId = configId,
                    version = -3,
                    plugins = emptyList(),
                    extra = null,
                    writeSuccess = false,
                    state = 2
                ))
            }
            -3 -> {
                list.add(
                    TapManifest(
                    configId = configId,
                    version = -2,
                    plugins = emptyList(),
                    extra = null,
                    writeSuccess = false,
                        state = 1
                ))
            }
            -1 -> {
                list.add(TapManifest(
                    configId = configId,
                    version = configTrace.configVersion,
                    plugins = emptyList(),
                    extra = null,
                    writeSuccess = false,
                    state = 1
                ))
            }

        }
    }

    @Throws(IOException::class)
    override fun query(queryParams: EntityQueryParams): List<TapManifest> {
        val tapManifests = CopyOnWriteArrayList<TapManifest>()
        val md5Path = ConcurrentHashMap<String, String>()
        val plugins = CopyOnWriteArrayList<PluginInfo>()
        addStateManifest(tapManifests)
        // A placeholder always takes precedence over the files on disk.
        if (tapManifests.isNotEmpty()) {
            return tapManifests
        }
        if (!configFile.exists() || !configFile.isDirectory) {
            // A missing path or a plain file yields one default-constructed manifest rather than
            // an empty list.
            return listOf(TapManifest())
        }

        //获取所有文件，包括配置和md5
        configFile.listFiles()?.forEach {
            if (it.name == "TapManifest") {
                val bytes = it.readBytes()
                if (it.canRead() && bytes.isNotEmpty()) {
                    val tapManifest = TapManifest.ADAPTER.decode(bytes)
                    tapManifests.add(tapManifest)
                }
            } else {
                md5Path[it.name] = it.absolutePath
            }
        }

        // Only the first decoded manifest has its plugins resolved and rewritten.
        val datas = tapManifests[0].plugins

        //接下来判断每个plugin对应的md5文件是否存在
        datas.forEach { plugin ->
            var md5Tmp: String? = null
            md5Path.let { map ->
                val md5s = map
                md5s.entries.forEach {
                    // return@let stops at the first name that contains the code, so code "abc"
                    // matches a file named "abc_md5". With several matches, the entry the map
                    // iteration reaches first wins. With no match, filePath stays null.
                    if (it.key.contains(plugin.configCode!!)) {
                        md5Tmp = it.value
                        return@let
                    }
                }
            }

            val newPlugin = plugin.copy(
                configCode = plugin.configCode,
                moduleVersion = plugin.moduleVersion,
                configType = plugin.configType,
                filePath = md5Tmp)
            plugins.add(newPlugin)
        }
        // The rewritten manifest is marked as written with state 0, whatever the decoded file
        // held.
        tapManifests[0] = tapManifests[0].copy(
            configId = tapManifests[0].configId,
            version = tapManifests[0].version,
            plugins = plugins,
            extra = tapManifests[0].extra,
            writeSuccess = true,
            state = 0
        )
        return tapManifests
    }

    private fun notifyListener() {
        if (fileListener != null) {
            fileListener?.invoke(configId, configFile)
        }
    }

    fun setFileListener(fileListener: (String, File) -> Unit) {
        if (this.fileListener != fileListener) {
            this.fileListener = fileListener
            // A listener set after the trace is already successful or ready is notified at once
            // with the current directory instead of waiting for the next update. Setting the same
            // listener again does nothing.
            if (isSuccess(configTrace.step) || isReady(configTrace.step)) {
                notifyListener()
            }
        }
    }
}
