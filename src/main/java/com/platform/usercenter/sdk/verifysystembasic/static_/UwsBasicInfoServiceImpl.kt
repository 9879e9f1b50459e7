/*
 * Adds the device id given at construction to the parent's H5 header JSON, overwriting any
 * deviceId entry the parent already put there.
 */
package com.platform.usercenter.sdk.verifysystembasic.static_

import com.platform.usercenter.uws.service.UwsBasicInfoService
import com.platform.usercenter.uws.service.interfaces.IUwsBasicInfoService

import org.json.JSONObject

class UwsBasicInfoServiceImpl(
   var deviceId: String
): UwsBasicInfoService(), IUwsBasicInfoService {
    override fun getH5HeaderInfo(): JSONObject {
        val headers = super.getH5HeaderInfo()
        headers.put("deviceId", deviceId)
        return headers
    }

}
