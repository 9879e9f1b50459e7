package com.heytap.nearx.cloudconfig.bean

/**
 * A config as stored: id, type (1 database, 2 file, 3 plugin files) and version.
 */
data class ConfigData(
    private val configId: String,
    private val configType: Int,
    private val configVersion: Int
) {
    fun configId(): String = configId

    fun configType(): Int = configType

    fun configVersion(): Int = configVersion
}
