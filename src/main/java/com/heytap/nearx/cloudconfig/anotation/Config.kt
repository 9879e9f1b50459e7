package com.heytap.nearx.cloudconfig.anotation

/**
 * Names the config a service interface reads: its code and its type (1 database, 2 file,
 * 3 plugin files).
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class Config(val configCode: String = "", val type: Int = 0)
