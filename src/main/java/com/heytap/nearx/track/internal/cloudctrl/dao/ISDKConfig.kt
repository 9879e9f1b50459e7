/*
 * Exposes SDK tuning values such as retry count, intervals, server address, and size and expiry
 * limits, plus two asynchronous requests.
 */
package com.heytap.nearx.track.internal.cloudctrl.dao

import com.heytap.nearx.track.internal.cloudctrl.SDKConfigService
import com.heytap.nearx.track.internal.common.TimeoutObserver
import com.heytap.nearx.track.internal.common.troublectrl.HealthLevel

interface ISDKConfig {
    fun retryCount(): Int
    fun reportInterval(): Long
    fun uploadInterval(): Long
    fun realtimeInterval(): Long
    fun serverUrl(): String
    fun maxDataSize(): Long
    fun dataExpireDays(): Int
    fun notCoreExpireTime(): Long
    fun healthCheckInterval(): Int
    fun statisticsInterval(): Long
    /**
     * Results arrive through the observer rather than as a return value, and the trouble request
     * is chosen by health level.
     */
    fun requestSdkConfig(callback: TimeoutObserver<String>)
    fun requestTroubleConfig(level: HealthLevel, callback: TimeoutObserver<SDKConfigService.TroubleConfig>)
}
