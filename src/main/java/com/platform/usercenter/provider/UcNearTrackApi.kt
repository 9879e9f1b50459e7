package com.platform.usercenter.provider

import com.heytap.nearx.track.NearxTrackHelper
import com.heytap.nearx.track.api.gen._user_center_statistic.TrackApi_3012
import com.heytap.nearx.track.internal.common.TrackEnv
import com.heytap.nearx.track.internal.utils.LogLevel
import com.torlevex.usercenter.api.entity.AppConfig
import com.torlevex.usercenter.api.provider.IPublicStatisticProvider
import com.platform.usercenter.basic.core.mvvm.AppExecutors
import com.platform.usercenter.statistic.monitor.ProcessMonitorNetworkAdapter
import com.platform.usercenter.tools.log.UCLogUtil

class UcNearTrackApi(config: AppConfig) : AbstractTrackApi(config.debugMode),IPublicStatisticProvider.NearTrackApi {


    /**
     * The current user id, null when none is set.
     */
    private var userId: String? = null

    /**
     * Runs once per instance, so once for each new type registered through
     * initNearTrackStatistics.
     */
    init {
        NearxTrackHelper.d(
            config.application,
            NearxTrackHelper.TrackConfig.Builder()
                .k(
                    if (config.autoLogin) TrackEnv.TEST else TrackEnv.RELEASE)
                .o(
                    if (config.autoLogin) LogLevel.LEVEL_DEBUG else LogLevel.LEVEL_NONE)
                .q(AppExecutors.getInstance().networkIO())
                .a(NearTrackApkInfoImpl(this))
        )
        NearxTrackHelper.h(config.debugMode)
        TrackApi_3012.h(ProcessMonitorNetworkAdapter())
    }



    override fun commit(logTag: String, eventId: String, map: Map<String, String>) {
        // When isCta() is false, the event is only logged and never handed to the track SDK.
        if (isCta()) {
            val track: TrackApi_3012.NearxTrack = TrackApi_3012.NearxTrack.g(
                logTag,
                eventId
            )

            // Copying into a LinkedHashMap adds the entries in the source map's iteration order
            // and leaves the caller's map unchanged.
            val fixParamsMap: MutableMap<String, String> = LinkedHashMap()
            fixParamsMap.putAll(map)
            for ((key, value) in fixParamsMap) {
                track.add(key, value)
            }
            track.f()
        } else {
            UCLogUtil.w("UcNearTrackApi", "current cta status is false")
        }
    }

    /**
     * Set user's id.
     */
    override fun setUserId(userId: String?) {
        this.userId = userId
    }

    /**
     * Returns null until setUserId is called, and again after clearUserId.
     */
    override fun getUserId() = this.userId

    /**
     * Clear user's id.
     */
    override fun clearUserId() {
        userId = null
    }

    /**
     * Network switch of the track SDK.
     */
    override fun enableNetRequest(enable: Boolean) {
        NearxTrackHelper.h(enable)
    }

    /**
     * CTA status, applied to the track SDK's network switch.
     */
    override fun setCta(netRequestEnable: Boolean) {
        // Makes the same call as enableNetRequest with the given flag.
        NearxTrackHelper.h(netRequestEnable)
    }

}
