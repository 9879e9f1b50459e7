/*
 * Fires one signed request for the JS-bridge domain list and stores the answer as one comma-joined
 * string under KEY_DOMAINS. observeOnce is the shared helper that takes the first emission of such
 * a LiveData call. It hands successful, non-null data to a callback and only logs anything else,
 * so the value stored before stays untouched.
 */
package com.platform.usercenter.core.work

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.platform.usercenter.BaseApp
import com.platform.usercenter.api.ConfigApi
import com.platform.usercenter.basic.annotation.Keep
import com.platform.usercenter.basic.core.mvvm.ApiResponse
import com.platform.usercenter.basic.core.mvvm.CoreResponse
import com.platform.usercenter.data.request.BaseRequestBean
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.tools.storage.SPreferenceCommonHelper

/** Fetches the domains whose pages may use the account's JS bridge, and keeps them. */
class JsDomainsWhiteWork(private val api: ConfigApi) {

    fun requestDomainsWhite() {
        // A null list is stored as an empty string, and ["a.com", "b.com"] becomes "a.com,b.com".
        observeOnce(api.queryJsDomainsWhite(Request())) { result ->
            SPreferenceCommonHelper.setString(BaseApp.mContext, KEY_DOMAINS, result.domains.orEmpty().joinToString(","))
        }
    }

    @Keep
    class Request : BaseRequestBean<Request>() {
        init {
            sign(this)
        }
    }

    @Keep
    class Result {
        var domains: List<String>? = null
    }

    companion object {
        const val KEY_DOMAINS = "key_js_domains_white"
    }
}

/** Takes one answer of a request made outside any screen; a failed one is only logged. */
internal fun <T> observeOnce(call: LiveData<ApiResponse<CoreResponse<T>>>, onData: (T) -> Unit) {
    call.observeForever(object : Observer<ApiResponse<CoreResponse<T>>> {
        override fun onChanged(response: ApiResponse<CoreResponse<T>>?) {
            // Removing the observer first means only the first emission is handled, and the
            // forever-observer is not kept after it.
            call.removeObserver(this)
            val data = response?.body?.data
            if (response?.body?.isSuccess == true && data != null) {
                onData(data)
            } else {
                UCLogUtil.w("ConfigWork", "config request failed: ${response?.errorMessage}")
            }
        }
    })
}
