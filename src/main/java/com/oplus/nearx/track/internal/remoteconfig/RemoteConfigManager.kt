package com.oplus.nearx.track.internal.remoteconfig

import com.heytap.nearx.cloudconfig.AreaHostEntity
import com.oplus.nearx.track.internal.common.TrackEnv
import com.oplus.nearx.track.internal.common.content.ContentConfig
import com.oplus.nearx.track.internal.remoteconfig.control.GlobalDomainControl
import com.oplus.nearx.track.internal.utils.LogUtils2
import com.oplus.nearx.track.internal.utils.TrackContext2

/**
 * The track client's cloud control for one app id: the upload domains of each area
 * (config BUSINESS_<appId>_DOMAIN of product global-domain_1281), kept up to date from the config
 * server and pushed again when the track server reports a newer version.
 */
class RemoteConfigManager(private val appId: Long) {

    private val domainControl = GlobalDomainControl(appId, ContentConfig.getEnv() == TrackEnv.TEST)

    @Volatile
    private var areaHosts: List<AreaHostEntity> = emptyList()

    fun init() {
        domainControl.subscribeAreaHosts {
            areaHosts = it
            LogUtils2.log(TrackContext2.getLogger(), TAG, "appId=[$appId] upload domains: $it")
        }
        domainControl.checkUpdate()
    }

    /** The upload host of the app's region (or the first one given), null while none is known. */
    fun uploadHost(): String? {
        val region = ContentConfig.getRegion()
        val hosts = areaHosts.filter { it.host.isNotEmpty() }
        return (hosts.firstOrNull { it.countryCode.equals(region, true) || it.area.equals(region, true) }
            ?: hosts.firstOrNull())?.host
    }

    fun getProductVersions(): List<Pair<String, Int>> = listOf(domainControl.getVersion())

    fun updateProductVersion(productId: String, version: Int) {
        domainControl.updateConfigVersion(productId, version)
    }

    companion object {
        private const val TAG = "RemoteConfig"
    }
}

/**
 * Takes the versions that the track server reports for config products (scheduled by the upload
 * worker) to the remote config.
 */
class GatewayUpdateManager(private val remoteConfigManager: RemoteConfigManager) {
    fun notifyUpdate(productId: String, version: Int) {
        remoteConfigManager.updateProductVersion(productId, version)
    }
}
