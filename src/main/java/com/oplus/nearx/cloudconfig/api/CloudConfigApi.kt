/*
 * Contract for a config client that reports config versions and params, sets dimen and version,
 * creates instances of service classes, reports readiness, and is destroyed.
 */
package com.oplus.nearx.cloudconfig.api

interface CloudConfigApi {

    fun getConfigVersions(): Pair<String, Int>

    fun getParams(): Map<String, String>

    fun setDimen(dimen: Int)

    fun setVersion(version: Int)

    fun <T> create(service: Class<T>): T

    fun getConfig(): FileService2

    fun isReady(): Boolean

    fun destroy()
}
