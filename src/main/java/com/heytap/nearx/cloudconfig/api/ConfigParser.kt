package com.heytap.nearx.cloudconfig.api

import com.heytap.nearx.cloudconfig.anotation.Config

/**
 * Maps a config service interface to its (config code, config type); the default parser reads
 * the interface's @Config.
 */
interface ConfigParser {
    fun configInfo(service: Class<*>): Pair<String, Int>

    companion object {
        private val DEFAULT = object : ConfigParser {
            override fun configInfo(service: Class<*>): Pair<String, Int> {
                val config = service.getAnnotation(Config::class.java)
                    ?: return "" to 0
                return config.configCode to config.type
            }
        }

        fun defaultParser(): ConfigParser = DEFAULT
    }
}
