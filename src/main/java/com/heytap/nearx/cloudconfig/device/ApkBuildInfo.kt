package com.heytap.nearx.cloudconfig.device

/**
 * What the app tells the config server about its build: channel, build number, region and
 * custom conditions (sent with every update check).
 */
data class ApkBuildInfo(
    val channelId: String = "",
    val buildNo: String = "",
    val region: String = "",
    val req: Map<String, String> = emptyMap()
)
