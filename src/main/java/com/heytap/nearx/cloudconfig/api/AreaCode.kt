package com.heytap.nearx.cloudconfig.api

import com.heytap.nearx.cloudconfig.env.AreaEnv

/**
 * The default config host of each area (the environment's, see AreaEnv).
 */
enum class AreaCode {
    CN,
    SEA;

    fun host(): String = AreaEnv.areaHost(this)
}
