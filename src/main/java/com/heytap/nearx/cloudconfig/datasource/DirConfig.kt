package com.heytap.nearx.cloudconfig.datasource

import android.content.Context
import android.content.SharedPreferences
import com.heytap.nearx.cloudconfig.api.IFilePath
import com.heytap.nearx.cloudconfig.bean.ConfigData
import java.io.File

/**
 * The local storage of one product's configs: files under
 * filesDir/nearx_cloudconfig/<product>[_test]/<kind>/<configId>@<version>, where kind is
 * database (type 1), files (type 2) or plugins (type 3), or the given suffix for temporary
 * files; the versions and the product's state in preferences beside them.
 */
class DirConfig(context: Context, productId: String, isTest: Boolean) : IFilePath {

    private val root = File(context.filesDir, "nearx_cloudconfig" + File.separator + productId + if (isTest) "_test" else "")

    private val prefs: SharedPreferences =
        context.getSharedPreferences("nearx_cloudconfig_$productId" + if (isTest) "_test" else "", Context.MODE_PRIVATE)

    private fun kindDir(configType: Int) = when (configType) {
        1 -> DIR_DATABASE
        3 -> DIR_PLUGINS
        else -> DIR_FILES
    }

    override fun buildFilePath(configId: String, configVersion: Int, configType: Int, suffix: String): String {
        val dir = File(root, if (suffix.isNotEmpty()) suffix else kindDir(configType))
        if (!dir.exists()) dir.mkdirs()
        return File(dir, "$configId@$configVersion").absolutePath
    }

    /**
     * The newest stored file of each config; older versions are deleted on the way.
     */
    fun localConfigs(): List<ConfigData> {
        val result = mutableMapOf<String, ConfigData>()
        listOf(1 to DIR_DATABASE, 2 to DIR_FILES, 3 to DIR_PLUGINS).forEach { (type, name) ->
            File(root, name).listFiles()?.forEach { file ->
                val at = file.name.lastIndexOf('@')
                val version = if (at > 0) file.name.substring(at + 1).toIntOrNull() else null
                if (version != null) {
                    val configId = file.name.substring(0, at)
                    val old = result[configId]
                    if (old == null || old.configVersion() < version) {
                        old?.let { File(buildFilePath(it.configId(), it.configVersion(), it.configType())).deleteRecursively() }
                        result[configId] = ConfigData(configId, type, version)
                    } else {
                        file.deleteRecursively()
                    }
                }
            }
        }
        return result.values.toList()
    }

    /** The version last taken in for the config, or -1. */
    fun configVersion(configId: String): Int = prefs.getInt("version_$configId", -1)

    fun updateConfigVersion(configId: String, version: Int) {
        prefs.edit().putInt("version_$configId", version).apply()
    }

    /** A config older than the version already taken in is not copied again. */
    fun shouldSkipConfig(configId: String, version: Int): Boolean = configVersion(configId) > version

    fun productVersion(): Int = prefs.getInt(KEY_PRODUCT_VERSION, 0)

    fun setProductVersion(version: Int) {
        prefs.edit().putInt(KEY_PRODUCT_VERSION, version).apply()
    }

    fun dimen(): Int = prefs.getInt(KEY_DIMEN, 0)

    fun setDimen(dimen: Int) {
        prefs.edit().putInt(KEY_DIMEN, dimen).apply()
    }

    companion object {
        private const val DIR_DATABASE = "database"
        private const val DIR_FILES = "files"
        private const val DIR_PLUGINS = "plugins"
        private const val KEY_PRODUCT_VERSION = "product_version"
        private const val KEY_DIMEN = "dimen"
    }
}
