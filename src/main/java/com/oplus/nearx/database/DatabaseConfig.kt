package com.oplus.nearx.database

/**
 * A TapDatabase's file name, schema version and entity classes (each marked @DbEntity); with
 * isCheckMainThread, SQL on the main thread throws.
 */
data class DatabaseConfig(
    val dbName: String,
    val dbVersion: Int,
    val entityClasses: List<Class<*>>,
    val isCheckMainThread: Boolean = false
)
