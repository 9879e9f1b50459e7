/*
 * Shows a verification web page and handles its JS calls by opening more web pages, sending a
 * result back to the hosting activity, or going back. dealParam reads the URL, open-SDK flag and
 * brand from the fragment arguments, and the page loads in onViewCreated and startLoad. The JS
 * "open" call puts a new instance of this same fragment on the back stack, with the URL from
 * "content". The finish call stores the page's JSON under "key_verifyResult" with result code 145,
 * then picks the next step from data.ticket. The system back button and the toolbar home button
 * both go through checkWebBack, which either lets the page handle back through JS or reports a
 * cancel result.
 */
package com.platform.usercenter.sdk.verifysystembasic.ui.webview

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.heytap.webview.extension.activity.ActivityRoute
import com.heytap.webview.extension.jsapi.JsApiCallback
import com.heytap.webview.extension.jsapi.JsApi
import com.heytap.webview.extension.jsapi.JsApiArguments
import com.platform.usercenter.sdk.verifysystembasic.R
import com.platform.usercenter.sdk.verifysystembasic.data.InnerVerifyResultData
import com.platform.usercenter.sdk.verifysystembasic.open.OpenSdkClient
import com.platform.usercenter.sdk.verifysystembasic.ui.base.BaseVerifySysMelvoMexFragment
import com.platform.usercenter.sdk.verifysystembasic.utils.ApkInfoUtil
import com.platform.usercenter.sdk.verifysystembasic.utils.JsonUtils
import com.platform.usercenter.sdk.verifysystembasic.utils.WebViewHelper
import com.platform.usercenter.tools.json.JsonUtil
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.uws.core.UwsExecutorResponse
import org.json.JSONObject

/**
 * 基础的webextFragment，基于jsapi实现内部页面的跳转与外部页面的跳转
 */
const val TAG = "VerifySysBasicMelvoMexFragment"

@ActivityRoute(activity = VerifySysMelvoMexActivity::class,name = "verify_sys")
class VerifySysBasicMelvoMexFragment : BaseVerifySysMelvoMexFragment() {

    private lateinit var mUrl: String

    private var mOpenSdk: Boolean = false

    private var mBrand: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mWebView?.loadUrl(mUrl)
    }

    /**
     * This has to assign mUrl before onViewCreated or startLoad reads it, because reading a
     * lateinit property before it is set throws.
     */
    override fun dealParam() {
        super.dealParam()
        val bundle: Bundle = requireArguments()
        // A missing key gives the four-character string "null", never Kotlin null, so mUrl can
        // stay non-nullable.
        mUrl = bundle.getString(VerifySysMelvoMexActivity.KEY_WEB_URL, "null")
        mOpenSdk = bundle.getBoolean(VerifySysMelvoMexActivity.KEY_OPEN_SDK, false)
        mBrand = bundle.getString(VerifySysMelvoMexActivity.KEY_BRAND, null)
    }

    /**
     * Builds the user agent from OpenSdkClient's current state, not from mOpenSdk or mBrand, and
     * returns null if no builder is made.
     */
    override fun customUaString(previousUa: String?): String? {
        val uaBuilder =
            WebViewHelper.getUaBuilder(
                previousUa,
                requireActivity(),
                OpenSdkClient.get().isOpen(),
                OpenSdkClient.get().getCurBrand(),
                OpenSdkClient.get().isExp()
            )
        return uaBuilder?.appendBusiness("account")?.buildString()
    }

    override fun getProductId(): String {
        return ApkInfoUtil.getProductStr(requireContext())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With the fragment as lifecycle owner, the callback works only while the fragment is
        // started and is removed when it is destroyed; passing true makes it catch every back
        // press in that time.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    checkWebBack()
                }
            })
    }

    override fun startLoad() {
        if (!TextUtils.isEmpty(mUrl)) {
            mWebView?.loadUrl(mUrl)
        }
    }

    /**
     * Returning true tells the JS bridge the call is handled; this path and the "open" JsApi share
     * openNewWebView.
     */
    override fun onOpenWebView(apiObject: JsApiArguments?, callback: JsApiCallback?): Boolean {
        openNewWebView( apiObject,callback)
        return true
    }
    @JsApi(method = "open", product = "verify_sys")
    fun onOpenWebViewEx(apiObject: JsApiArguments?, callback: JsApiCallback?) {
        openNewWebView( apiObject,callback)
    }
    /**
     * Traced by data.ticket: "" leads to backStack, "isFinish" makes the window visible again,
     * "abc" with no callbackUrl finishes the activity, and "abc" with a callbackUrl loads that URL
     * in this web view.
     */
    override fun onJsFinish(
        apiObject: JsApiArguments?,
        callback: JsApiCallback?
    ): Boolean {
        val jsonObject: JSONObject? = apiObject?.jsonObject
        UCLogUtil.i("onJsFinish done setResult")
        // With no arguments, jsonStr is ""; JSONObject("") then throws, the error is logged,
        // ticket stays empty and the flow goes back.
        val jsonStr: String? = jsonObject?.toString() ?: ""
        var ticket = ""
        var callBackUrl = ""
        this.activity?.apply {
            //解析一层
            try {
                val obj = JSONObject(jsonStr)
                ticket = JsonUtil.getjsonString(obj.optJSONObject("data"), "ticket")
                // The inner try keeps a ticket that was already read when reading callbackUrl
                // fails.
                try {
                    callBackUrl = JsonUtil.getjsonString(obj.optJSONObject("data"), "callbackUrl")
                } catch (e: Exception) {
                    UCLogUtil.e(TAG, e)
                }
            } catch (e: Exception) {
                UCLogUtil.e(TAG, e)
            }
            this.intent?.putExtra(
                "key_verifyResult",
                jsonStr
            )
            // Code 145 is also used by backAction, so the caller reads "key_verifyResult" for both
            // finish and cancel.
            setResult(145, this.intent)
            if (TextUtils.isEmpty(ticket)) {
                backStack(this)
            } else {
                if (ticket == "isFinish") {
                    this.window.decorView.visibility = View.VISIBLE
                } else if (callBackUrl.isEmpty()) {
                    this.finish()
                } else {
                    mWebView?.loadUrl(callBackUrl)
                }
            }
        }
        return true
    }

    private fun openNewWebView(apiObject: JsApiArguments?, callback: JsApiCallback?) {
        // The JS callback learns the outcome before any navigation; the failure text tells missing
        // arguments apart from empty content.
        val jsonObject: JSONObject? = apiObject?.jsonObject
        val content = jsonObject?.optString("content") ?: ""
        if (content.isNotEmpty()) {
            UwsExecutorResponse.invokeSuccess(callback, JSONObject())
        } else {
            UwsExecutorResponse.invokeFail(callback, if (jsonObject == null) "argumentJsonObject is null " else "content is empty ")
            return
        }

        UCLogUtil.i("VerifySysBasicMelvoMexFragment", "onOpenWebViewExecutor done setResult ")
        this.activity?.apply {
            val bundle = Bundle()
            bundle.putString(VerifySysMelvoMexActivity.KEY_WEB_URL, content)
            // The new page gets OpenSdkClient's current values, not this fragment's stored fields.
            bundle.putBoolean(VerifySysMelvoMexActivity.KEY_OPEN_SDK, OpenSdkClient.get().isOpen())
            bundle.putString(VerifySysMelvoMexActivity.KEY_BRAND, OpenSdkClient.get().getCurBrand())
            showNewFragment(
                this,
                VerifySysBasicMelvoMexFragment(),
                R.id.fragment_container_view,
                bundle,
                true
            )
        }
    }

    /**
     * When checkBackPress is set, the page decides how to go back; otherwise the fragment sends a
     * cancel result and leaves.
     */
    private fun checkWebBack() {
        UCLogUtil.i("checkBackPress: $checkBackPress")
        if (checkBackPress) {
            runJSMethod(KEY_JS_BACK_PRESS)
        } else {
            backAction()
        }
    }

    private fun backAction() {
        // Both code fields carry the same cancel string.
        val resultData = InnerVerifyResultData(
            "VERIFY_RESULT_CODE_CANCEL",
            "VERIFY_RESULT_CODE_CANCEL",
            InnerVerifyResultData.Data(null, true)
        )
        val jsonStr = resultData.let { JsonUtils.toJson(it) }
        this.activity?.apply {
            this.intent?.putExtra("key_verifyResult", jsonStr)
            setResult(145, this.intent)
            backStack(this)
        }
    }

    /**
     * The toolbar home button behaves the same as the system back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            checkWebBack()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
