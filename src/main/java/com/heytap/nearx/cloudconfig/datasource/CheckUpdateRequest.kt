/*
 * Builds and sends one product's cloud-config check-update call. checkUpdate turns the device
 * conditions for a dimen into a CheckUpdateConfigRequest and passes it to sendCheckUpdateRequest.
 * That method serializes, gzips and Base64-encodes the request into the URL, sends it through the
 * injected client and un-gzips and decodes the reply. On every successful reply, the server's
 * discrete-time header goes to the DiscreteTimeManager shared through cloudConfigCtrl before the
 * body is decoded.
 */
package com.heytap.nearx.cloudconfig.datasource

import com.heytap.nearx.cloudconfig.CloudConfigCtrl
import com.heytap.nearx.cloudconfig.bean.CheckUpdateConfigItem
import com.heytap.nearx.cloudconfig.bean.CheckUpdateConfigRequest
import com.heytap.nearx.cloudconfig.bean.CheckUpdateConfigResponse
import com.heytap.nearx.cloudconfig.bean.gunzip
import com.heytap.nearx.cloudconfig.bean.gzip
import com.heytap.nearx.cloudconfig.bean.SystemCondition
import com.heytap.nearx.cloudconfig.device.MatchConditions
import java.util.Base64
import com.heytap.nearx.net.ICloudHttpClient
import com.heytap.nearx.net.IRequest
import com.heytap.nearx.net.IResponse
import java.io.IOException
import java.util.concurrent.TimeoutException

class CheckUpdateRequest(private val client: ICloudHttpClient, private val cloudConfigCtrl: CloudConfigCtrl, private val productId: String, private val matchConditions: MatchConditions) {

    val logger = cloudConfigCtrl.logger

    /**
     * Storage key for the discrete-time parameters, made per product by the productId prefix so
     * products sharing one manager store separate values.
     */
    private val INTERVAL_PARAMS = "$productId-intervalParameter"

    private fun logInfo(info: Any, tag: String = "Request") {
        logger.info(tag, info.toString())
    }

    private fun logDebug(info: Any, tag: String = "Request") {
        logger.debug(tag, info.toString())
    }

    /**
     * Returns the decoded reply on success. Otherwise it logs the failure and returns a response
     * that carries only a status code, so callers never receive null.
     */
    private fun sendCheckUpdateRequest(checkUpdateUrl: String, request: CheckUpdateConfigRequest): CheckUpdateConfigResponse {
        // The request bytes are gzipped, then made URL-safe with Base64, because the whole request
        // travels in the body query parameter, not in an HTTP body.
        val bodyByteArray = CheckUpdateConfigRequest.ADAPTER.encode(request).gzip()
        val bodyStr = Base64.getUrlEncoder().encodeToString(bodyByteArray)
        val requestUrl = buildRequestUrl(checkUpdateUrl, bodyStr)
        var iResponse: IResponse? = null
        // The product id also goes in a header, sent as an empty string when the request has none.
        val iRequest = IRequest.Builder().url(requestUrl).addHeader(HEADER_KEY, request.product_id ?: "").setTimeout(10000, 10000, -1).build()
        try {
            iResponse = client.sendRequest(iRequest)
            if (iResponse.isSuccess && iResponse.body != null) {
                // This runs before decoding, so the interval parameters are updated even if the
                // body then fails to decode.
                savePartingProductMinutes(iResponse)
                val response = CheckUpdateConfigResponse.ADAPTER.decode(iResponse.body!!.gunzip())
                logDebug("url: ${iRequest.url} \n request: $request \n response: $response")
                return response
            } else {
                logInfo("url: ${iRequest.url} , request: $request \n error response: code[${iResponse.code}], reason: ${iResponse.message}, \n " +
                        "header[${iResponse.header}],\n body:[${iResponse.body?.let { String(it, Charsets.UTF_8) }}] ")
            }
        } catch (e: IOException) {
            logInfo("url: ${iRequest.url} , request: $request \n error :$e ")
        } catch (e: TimeoutException) {
            logInfo("url: ${iRequest.url} , request: $request \n error :$e  ")
        }
        // iResponse stays null when sendRequest threw, giving code -1; for a non-success reply the
        // HTTP code is kept.
        return CheckUpdateConfigResponse(iResponse?.code ?: -1)
    }

    /**
     * Adds to an existing query string with & or starts one with ?; for example "host/path"
     * becomes "host/path?body=...&cloudConfigVersion=...".
     */
    private fun buildRequestUrl(url: String, params: String): String {
        return if (url.contains("?")) {
            "$url&body=$params&cloudConfigVersion=2.4.2.3"
        } else {
            "$url?body=$params&cloudConfigVersion=2.4.2.3"
        }
    }

    private fun savePartingProductMinutes(response: IResponse) {
        // The header value is passed on as text; one that isn't six comma-separated numbers ends
        // up as all-zero parameters in DiscreteTimeManager.parseIntervalParams.
        val partingProductMinutes = response.header["parting-product-minutes"].toString()
        logger.debug("partingProductMinutes", "partingProductMinutes is $partingProductMinutes")
        cloudConfigCtrl.discreteTimeManager.saveIntervalParams(INTERVAL_PARAMS, partingProductMinutes)
    }

    fun checkUpdate(checkUpdateUrl: String, items: List<CheckUpdateConfigItem>, dimen: Int): CheckUpdateConfigResponse {
        // Conditions for the requested dimen; their fields are copied into SystemCondition in the
        // order its constructor takes them, and customParams are passed separately.
        val checkUpdateData = matchConditions.withDimen(dimen)
        val request = CheckUpdateConfigRequest(items, productId, SystemCondition(checkUpdateData.country,
                checkUpdateData.sdkVersion, checkUpdateData.brand, checkUpdateData.model, checkUpdateData.romVersion, checkUpdateData.osVersion,
                checkUpdateData.androidVersion, checkUpdateData.channelId, checkUpdateData.packageName, checkUpdateData.appVersion, checkUpdateData.platformVersion),
                checkUpdateData.customParams)
        return sendCheckUpdateRequest(checkUpdateUrl, request)
    }

    companion object {
        private const val HEADER_KEY = "cloud_conf_product_id"
    }
}
