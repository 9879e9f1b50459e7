/*
 * Entry point that builds service proxies from interfaces and exposes config versions, dimension
 * setting, the file service and teardown.
 */
package com.heytap.nearx.cloudconfig.api

/**
 * 云控动态服务代理入口
 */
interface ICloudConfig {

    fun setVersion(version : Int)

    fun setDimen(dimen: Int)

    fun getCurrentVersion(): Pair<String, Int>

    fun getVersionByCode(configCode: String): Pair<String, Int>

    fun isInitialized(): Boolean

    fun <T> create(service: Class<T>): T

    fun getConfigs(): Map<String, String>

    fun getFileService(): FileService

    fun destroy()
}
