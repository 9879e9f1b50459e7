/*
 * Shows a URL in a web view inside a panel and turns the page's JS calls into a verification
 * result for the hosting activity. newFragment stores the URL, dealParam reads it back,
 * onCreateView builds the layout and hands the root view and web view to the receiver, and
 * onViewCreated loads the page. When checkBackPress is set, back presses go to the page's own JS
 * handler. Otherwise they report a cancel result. The page ends the flow through onJsFinish, which
 * sends the ticket through the Messenger in the activity intent and then closes the activity.
 */
package com.platform.usercenter.sdk.verifysystembasic.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Messenger
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.activity.OnBackPressedCallback

import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment
import com.heytap.webview.extension.fragment.FragmentViewConfigurer
import com.heytap.webview.extension.jsapi.JsApiCallback
import com.heytap.webview.extension.jsapi.JsApi
import com.heytap.webview.extension.jsapi.JsApiArguments
import com.platform.usercenter.sdk.verifysystembasic.R
import com.platform.usercenter.sdk.verifysystembasic.data.InnerVerifyResultData
import com.platform.usercenter.sdk.verifysystembasic.open.OpenSdkClient
import com.platform.usercenter.sdk.verifysystembasic.ui.base.BaseVerifySysMelvoMexFragment
import com.platform.usercenter.sdk.verifysystembasic.ui.webview.VerifySysMelvoMexActivity
import com.platform.usercenter.sdk.verifysystembasic.utils.ApkInfoUtil
import com.platform.usercenter.sdk.verifysystembasic.utils.JsonUtils
import com.platform.usercenter.sdk.verifysystembasic.utils.SendMsgUtil
import com.platform.usercenter.sdk.verifysystembasic.utils.WebViewHelper
import com.platform.usercenter.tools.json.JsonUtil
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.uws.core.UwsExecutorResponse
import com.platform.usercenter.uws.view.UwsCheckWebView
import com.platform.usercenter.uws.view.observer.UwsMelvoMexObserver

import org.json.JSONObject

public class TeenageFragment : BaseVerifySysMelvoMexFragment() {
    /**
     * Assigned in dealParam. Reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mUrl: String

    public companion object {
        public fun newFragment(urlStr: String): TeenageFragment {
            val fragment = TeenageFragment()
            val bundle = Bundle()
            bundle.putString("url", urlStr)
            // getLayoutType returns the same value, and onCreateView assigns it to mLayoutType.
            bundle.putString("layout_type_key", "layout_type_web_wrap_content")
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun dealParam() {
        super.dealParam()
        // If the arguments have no "url", mUrl becomes the four-character text "null". That is not
        // empty, so the check in startLoad does not stop it.
        mUrl = requireArguments().getString("url", "null")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Passing this fragment as lifecycle owner keeps the callback active only while the
        // fragment is started, and removes it when the fragment is destroyed. Because the callback
        // is enabled, it takes every back press instead of the activity's default.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                checkWebBack()
            }
        })
    }

    override fun getProductId(): String {
        return ApkInfoUtil.getProductStr(requireContext())
    }

    override fun getLayoutType(): String {
        return "layout_type_web_wrap_content"
    }

    override fun onCreateView(
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        receiver: FragmentViewConfigurer
    ) {
        mLayoutType = getLayoutType()
        // The layout is inflated with a null parent, so the root's XML layout params are not
        // applied. The root is handed to the receiver further down.
        mRootView = LayoutInflater.from(activity)
                .inflate(
                        R.layout.verify_sys_activity_teenage_web,
                        null
                )

        mContentLayout = mRootView.findViewById(R.id.container)
        mErrorView = mRootView.findViewById(R.id.error_loading_view)
        mErrorView.setBackgroundColor(resources.getColor(R.color.verify_sys_panel_bg_white))
        // Tapping the error view retries the same URL through startLoad.
        mErrorView.setOnClickListener {
            startLoad()
        }

        // Copied to a local so that the null and type checks below can smart-cast it.
        var contentView = contentView
        if (contentView != null && mContentLayout != null) {
            val params = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // A WRAP_CONTENT height lets the panel follow the page's height. onUpdateWebLayout
            // reapplies the same height later.
            mContentLayout.addView(contentView, params)
            // The web view is either the content view itself or its child with id wv_web.
            mWebView = if (contentView is UwsCheckWebView) {
                contentView
            } else {
                contentView.findViewById(R.id.wv_web)
            }
        }

        // Without a web view, the receiver is not configured and no observer is created.
        if (mWebView == null) {
            UCLogUtil.e("WebView is null, please provide a WebView in method getContentView,if in xml,webview's id must be webView")
            return
        }

        receiver.setView(mRootView)
                .setWebView(mWebView)
                .setStatusLayer(FrameLayout(requireActivity()))
        // The observer must exist before its mWebSettings is read a few lines below.
        mCoreObserver = UwsMelvoMexObserver(this)
        setWebViewSettings()
        if (mWebView != null) {
            val mWebSettings = mCoreObserver.mWebSettings
            if (mWebSettings != null) {
                setWebViewSettings(mWebSettings)
            }
        }
    }

    override fun customUaString(previousUa: String?): String? {
        // The user agent is built from the open-SDK flag, brand and export flag, with business
        // "account" appended. A null builder yields null.
        return WebViewHelper.getUaBuilder(previousUa, requireActivity(), OpenSdkClient.get().isOpen, OpenSdkClient.get().getCurBrand(), OpenSdkClient.get().isExp)?.appendBusiness("account")?.buildString()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads the page once the view exists. startLoad loads it again after an error.
        mWebView?.loadUrl(mUrl)
    }

    override fun startLoad() {
        if (TextUtils.isEmpty(mUrl)) {
            return
        }
        mWebView?.loadUrl(mUrl)
    }

    /**
     * 返回操作
     */
    private fun backAction() {
        // The cancel code serves as both code and message. The data has a null ticket and the flag
        // true.
        val data = InnerVerifyResultData("VERIFY_RESULT_CODE_CANCEL", "VERIFY_RESULT_CODE_CANCEL", InnerVerifyResultData.Data(null, true))
        val verifyResult = JsonUtils.toJson(data)
        val activity = activity
        activity?.let {
            it.intent?.putExtra("key_verifyResult", verifyResult)
            // Result code 145 and the intent carrying the key_verifyResult JSON go back to whoever
            // started the activity.
            it.setResult(145, it.intent)
            backStack(it)
        }
    }

    private fun checkWebBack() {
        UCLogUtil.i("checkBackPress: $checkBackPress")
        // When checkBackPress is set, the page decides what back does. Only backAction reports a
        // cancel.
        if (checkBackPress) {
            runJSMethod(KEY_JS_BACK_PRESS)
        } else {
            backAction()
        }
    }

    /**
     * 确认父页面关闭
     */
    override fun onJsFinish(apiObject: JsApiArguments?, callback: JsApiCallback?): Boolean {
        val `object` = apiObject?.jsonObject
        UCLogUtil.i("onJsFinish done setResult")
        // Null arguments become "". JSONObject("") then throws, which lands in the catch with an
        // empty ticket.
        var verifyResultJson = `object`?.toString() ?: ""
        val activity = activity
        activity?.let {
            var ticket: String
            try {
                val verifyResultJsonObject = JSONObject(verifyResultJson)
                // Example: {"data":{"ticket":"t1"}} gives ticket "t1", which is sent as SUCCESS
                // with Data("t1", false). An empty ticket is sent as CANCEL with Data("", true).
                ticket = JsonUtil.getjsonString(verifyResultJsonObject.optJSONObject("data"), "ticket")
            } catch (e: Exception) {
                UCLogUtil.e("VerifySysBasicMelvoMexFragment", e)
                ticket = ""
            }

            val intent = it.intent
            if (intent != null) {
                // The Messenger comes from the activity intent under key_messenger. The result is
                // sent with type TEENAGE_TYPE.
                val messengerBySupport = intent.getParcelableExtra<Messenger?>("key_messenger")
                val verifyEntity = InnerVerifyResultData(
                    if (TextUtils.isEmpty(ticket)) "VERIFY_RESULT_CODE_CANCEL" else "VERIFY_RESULT_CODE_SUCCESS",
                    "",
                    InnerVerifyResultData.Data(ticket, TextUtils.isEmpty(ticket))
                )
                SendMsgUtil.sendVerifyResultMessage(messengerBySupport, verifyEntity, null, null, "TEENAGE_TYPE")
            }

            // A ticket of "isFinish" is still sent as SUCCESS above, but it keeps the activity and
            // makes its window visible again. Any other value, including an empty one, closes the
            // activity.
            if (ticket != "isFinish") {
                getActivity()?.let { currentActivity ->
                    val bottomSheet = currentActivity.supportFragmentManager.findFragmentByTag("bottom_sheet")
                    // If a bottom sheet tagged "bottom_sheet" is showing, the activity finishes
                    // only after that sheet's dismissal has completed.
                    if (bottomSheet is COUIBottomSheetDialogFragment && bottomSheet.isAdded) {
                        bottomSheet.setOnDismissListener {
                            currentActivity.finish()
                        }
                        bottomSheet.dismiss()
                    } else {
                        currentActivity.finish()
                    }
                }
            } else {
                it.window.decorView.visibility = View.VISIBLE
            }
        }
        // Returns true for every input, including null arguments.
        return true
    }

    /**
     * 打开新web界面
     */
    override fun onOpenWebView(apiObject: JsApiArguments?, callback: JsApiCallback?): Boolean {
        // onOpenWebView and onOpenWebViewEx both go through openNewWebView. The Ex form is the one
        // registered as JS method "open" for product verify_sys.
        openNewWebView(apiObject, callback)
        return true
    }

    /**
     * 打开新web界面
     */
    @JsApi(method = "open", product = "verify_sys")
    fun onOpenWebViewEx(apiObject: JsApiArguments?, callback: JsApiCallback?) {
        openNewWebView(apiObject, callback)
    }

    private fun openNewWebView(argsObj: JsApiArguments?, callbackObj: JsApiCallback?) {
        val argumentJsonObject = argsObj?.jsonObject
        // optString returns "" for a missing key, so a missing "content" takes the failure branch.
        val content = argumentJsonObject?.optString("content") ?: ""
        if (content.isNotEmpty()) {
            // The JS callback is answered before the activity starts. Without arguments or a
            // content URL it gets a failure and no page is opened.
            UwsExecutorResponse.invokeSuccess(callbackObj, JSONObject())
        } else {
            UwsExecutorResponse.invokeFail(callbackObj, if (null == argumentJsonObject) "argumentJsonObject is null " else "content is empty ")
            return
        }
        UCLogUtil.i("VerifySysBasicMelvoMexFragment", "onOpenWebViewExecutor done setResult ")
        activity?.let {
            it.startActivity(Intent(requireActivity(), VerifySysMelvoMexActivity::class.java).apply {
                // If VerifySysMelvoMexActivity is already in the task, the activities above it are
                // cleared rather than stacking a new copy.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("key_web_url", content)
                putExtra("key_open_sdk", OpenSdkClient.get().isOpen)
                putExtra("key_brand", OpenSdkClient.get().getCurBrand())
            })
        }
    }

    /**
     * 处理布局大小变换的js
     *
     */
    @JsApi(method = "webLayoutResize", product = "verify_sys")
    fun onUpdateWebLayout(apiObject: JsApiArguments?, callback: JsApiCallback?) {
        //强制刷新布局
        mContentLayout.post(Runnable {
            // Reassigning layoutParams makes the container request a new layout, so its height is
            // measured again from the page's current size.
            val layoutParams = mContentLayout.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            mContentLayout.layoutParams = layoutParams
        })
    }
}
