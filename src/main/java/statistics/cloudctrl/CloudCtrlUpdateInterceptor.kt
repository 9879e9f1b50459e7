/*
 * An OkHttp interceptor that exchanges config versions with the gateway. Before each request it
 * gathers every product version from each registered app id's remote config manager and sends them
 * in one header. It then reads the same header from the response and applies each entry. Keys
 * containing compass_ update every app's remote config directly, and other keys are queued on the
 * app-level upload handler after a random delay.
 */
package statistics.cloudctrl

import com.oplus.nearx.track.TrackSdk
import com.oplus.nearx.track.internal.common.content.AppIdStore
import com.oplus.nearx.track.internal.upload.TrackUploadManager
import com.oplus.nearx.track.internal.utils.getLogger
import java.io.IOException
import kotlin.random.Random
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 描述 :  云控更新CloudCtrlUpdateInterceptor
 */
internal class CloudCtrlUpdateInterceptor : Interceptor {

    companion object {
        private const val TAG = "CloudCtrlUpdateInterceptor"

        //业务版本参数名
        private const val CLOUD_CONFIG_VER = "TAP-APP-CONF-VER"

        //hash时间
        private const val MAX_HASH_TIME = 600000L
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // 配置版本
        val config_version = buildConfigVersionHeader()
        // The header() call replaces any existing value of that name, so the request carries only
        // what buildConfigVersionHeader produced.
        request = request.newBuilder()
            .header(CLOUD_CONFIG_VER, config_version)
            .build()
        val response = chain.proceed(request)
        // The update runs on the calling thread before the response is returned, and a response
        // without the header skips it.
        response.header(CLOUD_CONFIG_VER)?.let {
            applyGatewayUpdate(it)
        }
        return response
    }

    private fun buildConfigVersionHeader(): String {
        // The map is keyed by product id, so if two app ids report the same id, the later app's
        // version wins.
        val params = mutableMapOf<String, String>()
        AppIdStore.getAppIds()?.forEach {
            TrackSdk.getInstance(it).getRemoteConfigManager().getProductVersions().forEach { productVersion ->
                getLogger().debug(
                    TAG,
                    "appId=[$it] productVersion=$productVersion"
                )
                params[productVersion.first] = productVersion.second.toString()
            }
        }
        // For example, the pairs (a,1) and (b,2) give a:1,b:2.
        val result = params.entries.map {
            "${it.key}:${it.value}"
        }.joinToString(",")
        return result
    }

    internal fun applyGatewayUpdate(value: String) {
        getLogger().debug("GatewayUpdate", "gateway exists update, result=[$value]")
        //TAP-APP-CONF-VER ：compass_1:1,compass_2:2,compass_3:3,1:1,2:2,3:3
        value.split(",").forEach { v ->
            val value = v.split(":")
            // Entries without a colon are skipped, and any parts after the second are ignored.
            if (value.size >= 2) {
                //配置id
                val key = value.first()
                // A non-numeric version becomes 0 instead of failing.
                val version = value[1].toIntOrNull() ?: 0
                if (key.contains("compass_")) {
                    // 数据通道hash后分发版本
                    try {
                        // Errors thrown while updating are logged and swallowed, so the response
                        // is still returned.
                        AppIdStore.getAppIds()?.forEach {
                            TrackSdk.getInstance(it).getRemoteConfigManager().updateProductVersion(key, version)
                        }
                    } catch (t: Throwable) {
                        getLogger().error(TAG, "Throwable error=[$t]")
                    }
                } else {
                    TrackSdk.getAppInstance()?.let {
                        val app = (it.getUploadManager() as TrackUploadManager)
                        // A new random delay in the range [0, MAX_HASH_TIME) is drawn for each
                        // entry.
                        val hashTime = Random.nextLong(0L, MAX_HASH_TIME)
                        if (key.equals("50351")) {
                            app.getUploadHandler().sendDelayedProduct(50351, hashTime, key, version)
                        } else {
                            app.getUploadHandler().sendDelayedProduct(1281, hashTime, key, version)
                        }
                    } ?: getLogger().warn(TAG, "trackApi for app is null")
                }
            }
        }
    }
}
