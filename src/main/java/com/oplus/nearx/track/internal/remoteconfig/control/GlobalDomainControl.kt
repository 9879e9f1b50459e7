/*
 * Fetches area-host entries for one app from the global-domain product and passes them to a
 * subscriber on the IO scheduler. The config code is derived from appId and isTest. The parser and
 * subscribeAreaHosts both use that code with version 1. The stored subscription is released in
 * destroy after the base controller is torn down.
 */
package com.oplus.nearx.track.internal.remoteconfig.control

import com.heytap.nearx.cloudconfig.AreaHostEntity
import com.heytap.nearx.cloudconfig.AreaHostService
import com.heytap.nearx.cloudconfig.api.ConfigParser
import com.heytap.nearx.cloudconfig.observable.Disposable
import com.heytap.nearx.cloudconfig.observable.Scheduler
import com.oplus.nearx.track.internal.utils.LogUtils2
import com.oplus.nearx.track.internal.utils.TrackContext2

internal class GlobalDomainControl(appId: Long, isTest: Boolean) : BaseControl(appId, "global-domain_1281") {

    private var disposable: Disposable? = null
    /**
     * For appId 1001 and isTest true this gives BUSINESS_1001_DOMAIN_TEST; with isTest false it
     * gives BUSINESS_1001_DOMAIN.
     */
    private val configCode = if (isTest) {
        String.format("BUSINESS_%s_DOMAIN_TEST", appId)
    } else {
        String.format("BUSINESS_%s_DOMAIN", appId)
    }

    override fun createConfigParser(): ConfigParser {
        return object : ConfigParser {
            /**
             * Every service class is mapped to the same config code and version 1, whatever class
             * is asked about.
             */
            override fun configInfo(service: Class<*>): Pair<String, Int> {
                return Pair(configCode, 1)
            }
        }
    }

    override fun getServiceClasses(): List<Class<*>> {
        return listOf(AreaHostEntity::class.java)
    }

    override fun destroy() {
        // The base controller is destroyed before the subscription is released.
        super.destroy()
        try {
            disposable?.dispose()
            disposable = null
        } catch (t: Throwable) {
            // failures while disposing the subscription are ignored
        }
    }

    fun subscribeAreaHosts(subscriber: (List<AreaHostEntity>) -> Unit) {
        // Only the disposable from the latest call is kept. Entity lists are delivered on the IO
        // scheduler, and errors are only logged with their message.
        disposable = control.create(AreaHostService::class.java, configCode, 1).observeAreaHosts()
            .observeOn(Scheduler.io()).subscribeWithError(subscriber) {
            LogUtils2.log(TrackContext2.getLogger(), TAG, "subscribe error: ${it.message}")
        }
    }

    companion object {
        private const val TAG = "GlobalDomainControl"
    }
}
