package com.heytap.nearx.cloudconfig

/**
 * One row of an area-host config: the host serving a country. state is 1 for a row read from the
 * config and 2 for a host built by the fallback rule.
 */
data class AreaHostEntity(
    var countryCode: String? = "",
    var host: String = "",
    var area: String = "",
    var tag: String? = "",
    var state: Int = 0
)
