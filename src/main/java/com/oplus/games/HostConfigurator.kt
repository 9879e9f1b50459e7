package com.oplus.games

import com.nearme.log.LogConfig
import network.NetworkHostConfig

/**
 * 域名配置
 *
 * 配置范围：
 * 1. 基础库 (NetworkHostConfig)
 * 2. 日志库 (LogConfig)
 */
object HostConfigurator {
    /**
     * 应用统一域名配置
     *
     * @param host 目标域名地址
     */
    fun applyHost(host: String) {
        // 1. 配置基础库域名
        NetworkHostConfig.setHost(host)
        // 2. 配置日志库域名
        LogConfig.setHost(host)
    }
}
