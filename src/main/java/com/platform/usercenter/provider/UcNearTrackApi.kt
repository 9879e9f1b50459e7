package com.platform.usercenter.provider

import com.oplus.nearx.track.TrackSdk
import com.oplus.nearx.track.internal.common.TrackEnv
import com.oplus.nearx.track.internal.common.content.ContentConfig
import com.torlevex.usercenter.api.entity.AppConfig
import com.torlevex.usercenter.api.provider.IPublicStatisticProvider
import com.platform.usercenter.ac.constant.PublicContext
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
        // The track client is the app's (TrackSdk, with its region): its device information and
        // upload are its own.
        TrackSdk.init(
            config.application,
            TrackSdk.InitConfig.Builder(ContentConfig.getRegion())
                .setEnv(
                    if (config.debugMode) TrackEnv.TEST else TrackEnv.RELEASE)
                .enableLog(config.debugMode)
                .build()
        )
        TrackSdk.setNetRequestEnable(config.debugMode)
    }



    override fun commit(logTag: String, eventId: String, map: Map<String, String>) {
        // When isCta() is false, the event is only logged and never handed to the track SDK.
        if (isCta()) {
            // Copying into a LinkedHashMap adds the entries in the source map's iteration order
            // and leaves the caller's map unchanged.
            val fixParamsMap: MutableMap<String, String> = LinkedHashMap()
            fixParamsMap.putAll(map)
            // The account centre's events go under its app id (3012).
            TrackSdk.getInstance(PublicContext.USERCENTER_APPCODE.toLong()).trackEvent(logTag, eventId, fixParamsMap)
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
        TrackSdk.setNetRequestEnable(enable)
    }

    /**
     * CTA status, applied to the track SDK's network switch.
     */
    override fun setCta(netRequestEnable: Boolean) {
        // Makes the same call as enableNetRequest with the given flag.
        TrackSdk.setNetRequestEnable(netRequestEnable)
    }

}
