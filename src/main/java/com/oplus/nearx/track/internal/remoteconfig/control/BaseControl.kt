/*
 * Wraps a cloud-config controller for one product ID and limits how often it is asked to fetch
 * updates. Subclasses supply the config parser and the service classes, which are read only when
 * the controller is first needed. The controller is then built from the environment, region, OS
 * version, debug flag and network state held in ContentConfig. checkUpdate, destroy,
 * updateConfigVersion and getVersion all go through that one lazily built controller, and each
 * instance keeps its own last-check time.
 */
package com.oplus.nearx.track.internal.remoteconfig.control

import android.content.Context
import android.os.SystemClock
import com.heytap.nearx.cloudconfig.CloudConfigCtrl
import com.heytap.nearx.cloudconfig.DynamicAreaHost
import com.heytap.nearx.cloudconfig.Env
import com.heytap.nearx.cloudconfig.api.ConfigParser
import com.heytap.nearx.cloudconfig.device.ApkBuildInfo
import com.heytap.nearx.cloudconfig.retry.DefaultRetryPolicy
import com.heytap.nearx.net.INetworkCallback
import com.oplus.nearx.track.internal.common.TrackEnv
import com.oplus.nearx.track.internal.common.content.ContentConfig
import com.oplus.nearx.track.internal.remoteconfig.HttpClient
import com.oplus.nearx.track.internal.utils.DeviceInfo
import com.oplus.nearx.track.internal.utils.LogUtils2
import com.oplus.nearx.track.internal.utils.TrackContext2
import android.util.Log
import kotlin.math.abs

internal abstract class BaseControl(
    appId: Long,
    private val productId: String,
    private val enableRandomTimeRequest: Boolean = false
) {
    /**
     * Built on first access, so the subclass overrides of createConfigParser and getServiceClasses
     * run after the subclass has finished constructing, when its own fields are already set.
     */
    protected val control: CloudConfigCtrl by lazy {
        newCloudConfigCtrl(
            productId = productId,
            httpClient = HttpClient(appId),
            configParser = createConfigParser(),
            clazz = *getServiceClasses().toTypedArray()
        )
    }

    /**
     * Elapsed-realtime value of the last attempted check; zero means none yet, so the first call
     * passes only once the device has been up for more than the interval.
     */
    private var lastCheckTime = 0L

    abstract fun createConfigParser(): ConfigParser

    abstract fun getServiceClasses(): List<Class<*>>

    /**
     * Only the TEST track environment maps to the test cloud environment; every other value uses
     * release.
     */
    private fun resolveEnv(): Env {
        return when (ContentConfig.getEnv()) {
            TrackEnv.TEST -> Env.TEST
            else -> Env.RELEASE
        }
    }

    /**
     * 构造ConfigCtrl
     */
    private fun newCloudConfigCtrl(
        context: Context = ContentConfig.getContext(),
        productId: String,
        httpClient: HttpClient,
        configParser: ConfigParser,
        vararg clazz: Class<*>
    ): CloudConfigCtrl {
        with(ContentConfig) {
            val builder = CloudConfigCtrl.Builder().apiEnv(resolveEnv())
                .logLevel(Log.VERBOSE)
                .productId(productId)
                .areaHost(DynamicAreaHost())
                .setConfigParser(configParser, *clazz)
                .setBuildInfo(
                    ApkBuildInfo(
                        region = getRegion(),
                        req = mapOf(
                            "C_OS_VERSION" to (DeviceInfo.getOsVersion() ?: "")
                        )
                    )
                )
                .setRetryPolicy(DefaultRetryPolicy(maxRetries = 3))
                .setNetworkCallback(NetworkCallback())
                .enableRandomTimeRequest(enableRandomTimeRequest)
            // The builder is put into debug mode when ContentConfig reports debug, before the HTTP
            // client is attached and the controller is built.
            if (isDebug()) {
                builder.debug()
            }

            return builder.setHttpClient(httpClient).build(context)
        }
    }

    fun checkUpdate(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // The time since the last check is compared as an absolute value; for example now=300000
        // and lastCheckTime=200000 give 100000, below 120000, so no request is made.
        val isTimeToUpdate = abs(now - lastCheckTime) > CHECK_UPDATE_TIME_INTERVAL
        LogUtils2.log(
            TrackContext2.getLogger(),
            TAG, "[$productId] [${this.javaClass.simpleName}] checkUpdate" +
                " lastCheckTime=$lastCheckTime, interval =${abs(now - lastCheckTime)}" +
                ", isTimeToUpdate=$isTimeToUpdate"
        )

        if (isTimeToUpdate) {
            // The time is stored before the request, so a failed update still blocks further
            // attempts for the full interval.
            lastCheckTime = now
            val updateSuccess = control.checkUpdate()
            if (updateSuccess) {
                LogUtils2.log(
                    TrackContext2.getLogger(),
                    TAG,
                    "[$productId] [${this.javaClass.simpleName}] checkUpdate productId of [$productId], checkUpdate success!"
                )
            } else {
                LogUtils2.log(
                    TrackContext2.getLogger(),
                    TAG,
                    "[$productId] [${this.javaClass.simpleName}] checkUpdate productId of [$productId], checkUpdate fail!"
                )
            }
            return updateSuccess
        }
        // A throttled call returns false, the same result as a failed update.
        return false
    }

    /**
     * Since control is lazy, calling this on an instance that was never used first builds the
     * controller and then destroys it.
     */
    open fun destroy() {
        control.destroy()
    }

    /**
     * Versions for a different product ID are ignored.
     */
    fun updateConfigVersion(productId: String, version: Int) {
        if (this.productId == productId) {
            control.setVersion(version)
        }
    }

    /**
     * Answers the config library's network-availability question from ContentConfig.
     */
    class NetworkCallback : INetworkCallback {

        override fun isNetworkAvailable(): Boolean {
            return ContentConfig.isNetworkAvailable()
        }
    }

    /**
     * Returns the controller's current config code and version, building the controller first if
     * it does not exist yet.
     */
    fun getVersion(): Pair<String, Int> {
        return control.getCurrentVersion()
    }

    companion object {
        private const val TAG = "BaseControl"
        private const val LOCAL_ASSETS_CONFIG_DIR_PATH = "track_default"

        /**
         * 云控请求最小间隔
         */
        private const val CHECK_UPDATE_TIME_INTERVAL = 120000L
    }
}
