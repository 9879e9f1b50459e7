/*
 * Fires one signed request for the region's sign-up configuration. On success it stores the eu
 * value as text under KEY_EU, then the whole result as JSON under KEY_CONFIG. On failure
 * observeOnce only logs, so both keys keep their previous values.
 */
package com.platform.usercenter.core.work

import com.platform.usercenter.BaseApp
import com.platform.usercenter.api.ConfigApi
import com.platform.usercenter.basic.annotation.Keep
import com.platform.usercenter.data.request.BaseRequestBean
import com.platform.usercenter.tools.json.JsonUtil
import com.platform.usercenter.tools.storage.SPreferenceCommonHelper
import com.platform.usercenter.utils.EUConfigurations

/** Fetches the sign-up rules of the device's region (whether EU rules apply) and keeps them. */
class RegisterConfigurationsWork(private val api: ConfigApi) {

    fun requestRegisterConfigurationsWork() {
        observeOnce(api.queryRegisterConfigurations(Request())) { result ->
            SPreferenceCommonHelper.setString(BaseApp.mContext, EUConfigurations.KEY_EU, result.eu.toString())
            SPreferenceCommonHelper.setString(BaseApp.mContext, EUConfigurations.KEY_CONFIG, JsonUtil.toJson(result))
        }
    }

    @Keep
    class Request : BaseRequestBean<Request>() {
        init {
            sign(this)
        }
    }
}
