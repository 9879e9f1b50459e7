/*
 * Adds a version header to outgoing OkHttp requests and reads the same header back from the
 * response. The versionChecker map is sent as comma-separated key:value entries. The response
 * header is parsed the same way, and action runs for each product whose server version is above
 * its value in that map.
 */
package com.platform.usercenter.net

import com.platform.usercenter.tools.log.UCLogUtil
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * 通过【Map<String, String>】设置默认的网络请求头
 * 通过【action】(String,Int) 获取接口header - 变化差异产品id及版本号
 * 进行云端配置推送
 *
 */
class CloudVersionCheckerInterceptor constructor(
    private val versionChecker: () -> Map<String, String>,
    private val action: (String, Int) -> Unit = { _, _ -> }
) : Interceptor {

    companion object {
        const val CLOUD_CONFIG_VER = "TAP-APP-CONF-VER" // 云端配置通过服务端header返回
    }

    private fun isConfigApi(url: String) = url.contains("api/config/system-configurations")

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var response: Response? = null
        try {
            val headersMap = versionChecker.invoke()
            val header = headersMap.entries.map {
                "${it.key}:${it.value}"
            }.joinToString(",")
            val request =
                    chain.request().newBuilder().header(CLOUD_CONFIG_VER, header).build()
            val url = request.url().encodedPath()
            // 排除获取配置信息接口
            if (isConfigApi(url)) {
                // The config API path gets the original request without the version header, and
                // its response is not parsed.
                return chain.proceed(chain.request())
            }
            response = chain.proceed(request)
            response.header(CLOUD_CONFIG_VER)?.split(",")?.forEach {
                // 从header中读取productId和version
                val keyValue: List<String> = it.split(":")
                if (keyValue.size >= 2) {
                    val productId: String = keyValue.first()
                    val version: Int = keyValue[1].toIntOrNull() ?: 0
                    // For example, a response entry "mdp_291:5" against a local "3" calls
                    // action("mdp_291", 5). A missing or non-numeric local value counts as 0, and
                    // a non-numeric server version becomes 0, so that entry never fires.
                    val localVersion: Int = headersMap[productId]?.toIntOrNull() ?: 0
                    // 大于本地版本时回调action
                    if (version > localVersion) {
                        action.invoke(productId, version)
                    }
                }
            }
            return response
        } catch (e: IOException) {
            throw e
        } catch (e: Exception) {
            UCLogUtil.e("CloudVersionCheckerInterceptor", e.message)
            // Other errors are logged. A response that has already arrived is returned; otherwise
            // the original request is sent again below.
            if (response != null) return response
        }
        return chain.proceed(chain.request())
    }
}
