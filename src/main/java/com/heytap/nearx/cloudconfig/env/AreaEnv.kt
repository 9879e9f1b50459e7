package com.heytap.nearx.cloudconfig.env

import com.heytap.env.TestEnv
import com.heytap.nearx.cloudconfig.api.AreaCode

/**
 * The config servers of each area. The maker's hosts are not part of this build: every area is
 * served by the server the app is set to (TestEnv.serverUrl), and none when it is not set.
 */
object AreaEnv {

    fun configUrl(path: String): String = TestEnv.serverUrl().let { if (it.isEmpty()) it else it + path }

    fun cnUrl(): String = TestEnv.serverUrl()

    fun areaHost(area: AreaCode): String = TestEnv.serverUrl()
}
