/*
 * Opens a country picker for the web page and returns the chosen country to it. executeDate copies
 * four options from the JS arguments into a Bundle and replaces any earlier picker fragment under
 * the same tag with a new SelectCountryH5ContainerFragment. It then listens for a fragment result
 * on the activity's FragmentManager. On that result, a non-zero code is sent as a failure, code 0
 * sends the country as JSON, and the picker fragment is removed.
 */
package com.platform.usercenter.sdk.verifysystembasic.webview.executor

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.heytap.webview.extension.jsapi.JsApi
import com.heytap.webview.extension.jsapi.JsApiArguments
import com.heytap.webview.extension.jsapi.JsApiCallback
import com.platform.usercenter.data.Country
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.uws.core.IUwsFragmentInterface
import com.platform.usercenter.uws.core.UwsBaseExecutor
import com.platform.usercenter.uws.data.annotation.UwsSecurityExecutor
import org.json.JSONException
import org.json.JSONObject

/**
 * **描述:** UWS Web 侧调用此方法选择国家并获取其区号
 *
 */
@UwsSecurityExecutor(permissionType = 3, score = 60)
@JsApi(method = "getCountryCallingCode", product = "verify_sys")
class GetSupportCountryExecutor : UwsBaseExecutor() {
    /**
     * Sends name, language and mobilePrefix to the page; a null country sends nothing, and a JSON
     * error becomes a plain failure.
     */
    private fun setCountryJSCallback(country: Country?, jsApiCallback: JsApiCallback) {
        country?.let {
            val copyCountry = JSONObject()
            try {
                copyCountry.put("name", country.name)
                copyCountry.put("language", country.language)
                copyCountry.put("mobilePrefix", country.mobilePrefix)
                invokeSuccess(jsApiCallback, copyCountry)
            } catch (e: JSONException) {
                invokeFail(jsApiCallback)
            }
        }
    }

    override fun executeDate(iUwsFragmentInterface: IUwsFragmentInterface, apiArguments: JsApiArguments, callback: JsApiCallback) {
        val argument = apiArguments.getJsonObject()
        // Inside this class TAG resolves to the companion constant, not the package-level one, so
        // this log and the fragment tag share one value.
        UCLogUtil.i(TAG, "GetSupportCountryExecutor done setResult ")
        val openCountryListPage = argument.optBoolean(OPEN_COUNTRY_LIST_PAGE)
        val getCountryByArea = argument.optBoolean(GET_COUNTRY_BY_AREA)
        val isLauncherPageInModal = argument.optBoolean(IS_LAUNCHER_PAGE_IN_MODAL)
        val jsArea = argument.optString(JS_AREA)

        val fm: FragmentManager = iUwsFragmentInterface.activity.supportFragmentManager
        val fragment = fm.findFragmentByTag(TAG)
        // Removing the old picker in the same transaction that adds the new one keeps at most one
        // fragment under TAG.
        val transition = (fragment?.let { fm.beginTransaction().remove(it) } ?: kotlin.run {
            fm.beginTransaction()
        })

        val args = Bundle().apply {
            putBoolean(OPEN_COUNTRY_LIST_PAGE, openCountryListPage)
            putBoolean(GET_COUNTRY_BY_AREA, getCountryByArea)
            putBoolean(IS_LAUNCHER_PAGE_IN_MODAL, isLauncherPageInModal)
            putString(JS_AREA, jsArea)
        }

        val selectCountryH5ContainerFragment = SelectCountryH5ContainerFragment().apply {
            arguments = args
        }
        transition.add(selectCountryH5ContainerFragment, TAG)
        transition.commitAllowingStateLoss()

        // Registering again for the same key replaces the earlier listener, so only the latest
        // call's callback gets the result.
        fm.setFragmentResultListener(COUNTRY_CALLBACK_KEY, iUwsFragmentInterface.activity) { key, result ->
            val countryInfo: Country? = result.getParcelable(COUNTRY_CALLBACK_KEY)
            val code = result.getInt(CODE_CALLBACK_KEY)
            val message = result.getString(MESSAGE_CALLBACK_KEY)
            // For example, code 0 with a country gives success JSON, while any other code passes
            // code and message to invokeFail and ignores the country.
            if (code != 0) {
                invokeFail(callback, code, message)
            } else {
                setCountryJSCallback(countryInfo, callback)
            }

            fm.findFragmentByTag(TAG)!!.let{
                if (it.isAdded) {
                    fm.beginTransaction().remove(it).commitAllowingStateLoss()
                }
            }
        }
    }

    companion object {
        const val TAG = "SelectCountryH5ContainerFragment"
    }
}
