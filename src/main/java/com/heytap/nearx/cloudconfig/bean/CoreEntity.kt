package com.heytap.nearx.cloudconfig.bean

/**
 * One row of a database config, column name to value.
 */
data class CoreEntity(val values: Map<String, String?>)
