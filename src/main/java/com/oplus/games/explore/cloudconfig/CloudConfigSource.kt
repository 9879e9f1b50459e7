package com.oplus.games.explore.cloudconfig

/**
 * 云控配置来源接口
 */
interface CloudConfigSource {

    /**
     * 设置云控到指定版本
     * @param version 云控版本号
     */
    fun setCloudVersion(version: Int)

    /**
     * 获取当前云控版本
     * @return 当前配置版本号字符串，格式: "版本名:版本号"
     */
    fun getConfigVersionString(): String?

    /**
     * 获取当前配置版本信息
     * @return 当前配置版本信息，如果获取失败返回null
     */
    fun getConfigVersionPair(): Pair<String, Int>?

    /**
     * 是否支持当前环境
     * 默认实现：始终返回 true
     */
    fun isFeatureEnabled(): Boolean = true
}
