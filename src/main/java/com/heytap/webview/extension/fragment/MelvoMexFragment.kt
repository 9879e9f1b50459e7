/*
 * Hosts one web page in a fragment and exposes it to JavaScript through the bridge object named
 * MelvoMex. onCreateView lets the subclass fill a FragmentViewConfigurer, then sets up the WebView
 * it reported and, given a status layer, a StatusController. onViewCreated then restores saved
 * WebView state or loads the URI from the arguments. Page calls are posted to the main thread,
 * checked against the argument URI's host and dispatched to an annotated method or handler;
 * PageCallback posts the JSON answer back as a call to the page's named function. Lifecycle
 * callbacks are forwarded to the WebView and the status controller, and both are released in
 * onDestroyView.
 */
package com.heytap.webview.extension.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import app.melvomex.MainHandler
import com.heytap.webview.extension.jsapi.JsApi
import com.heytap.webview.extension.jsapi.JsApiArguments
import com.heytap.webview.extension.jsapi.JsApiCallback
import com.heytap.webview.extension.jsapi.JsApiHandler
import com.heytap.webview.extension.jsapi.JsApiHost
import com.heytap.webview.extension.jsapi.UnsupportedApi
import com.heytap.webview.extension.jsapi.common.executor.CloseApi
import com.heytap.webview.extension.jsapi.common.executor.DialApi
import com.heytap.webview.extension.jsapi.common.executor.NetworkStateApi
import org.json.JSONObject

/**
 * A web page in a fragment. The subclass builds the layout in onCreateView(container, state,
 * configurer); this class installs the clients and the status layer, loads the URI from its
 * arguments, and answers the page's calls:
 * `MelvoMex.invoke(product, method, argsJson, callbackName)` runs the @JsApi method of the
 * fragment or the registered JsApiHandler of that name, and the answer reaches the page as
 * `callbackName({"code": 0, "msg": "success", "data": {...}})`.
 */
open class MelvoMexFragment : Fragment(), JsApiHost {
    /**
     * Set only when the layout reported a WebView; it is null before onCreateView and after
     * onDestroyView, so every use checks for null.
     */
    private var webView: WebView? = null
    private var statusController: StatusController? = null
    /**
     * When false, WebView history is neither saved nor restored, so a recreated fragment loads the
     * argument URI again.
     */
    private var webViewSaveState = true
    /**
     * Result callbacks by request code. Each one is removed when its result arrives, and
     * registering the same code again replaces the earlier one.
     */
    private val resultCallbacks = SparseArray<(Int, Intent?) -> Unit>()

    /**
     * Builds the page layout; the default is a bare WebView.
     */
    protected open fun onCreateView(container: ViewGroup?, savedInstanceState: Bundle?, receiver: FragmentViewConfigurer) {
        val web = WebView(requireContext())
        receiver.setView(web).setWebView(web)
    }

    protected open fun onCreateWebChromeClient(): WebChromeClient = WebChromeClient(this)

    protected open fun onCreateWebViewClient(): FragmentWebViewClient = FragmentWebViewClient(this)

    protected open fun onCreateStatusController(): StatusController = DefaultStatusController(this)

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val configurer = FragmentViewConfigurer()
        onCreateView(container, savedInstanceState, configurer)
        // With no WebView the fragment is a plain view: no clients, bridge or status controller
        // are set up.
        val web = configurer.webView ?: return configurer.view
        webView = web
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        web.webViewClient = onCreateWebViewClient()
        web.webChromeClient = onCreateWebChromeClient()
        web.addJavascriptInterface(JsApiBridge(), JS_INTERFACE_NAME)
        // The status controller exists only when there is a status layer; otherwise
        // statusController() stays null and the web client's status calls do nothing.
        configurer.statusLayer?.let { layer ->
            statusController = onCreateStatusController().also { it.createStatusView(layer, savedInstanceState) }
        }
        // Falls back to the WebView when the subclass set no root view.
        return configurer.view ?: web
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val web = webView ?: return
        // restoreState returns null when the bundle holds no WebView state, and the URI is then
        // loaded fresh, as on first creation.
        if (savedInstanceState != null && webViewSaveState && web.restoreState(savedInstanceState) != null) {
            return
        }
        val uri: Uri? = arguments?.getParcelable(FragmentKeys.FRAGMENT_URI_KEY)
        uri?.let { web.loadUrl(it.toString()) }
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
        statusController?.onResume()
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
        statusController?.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (webViewSaveState) {
            webView?.saveState(outState)
        }
        statusController?.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        statusController?.onDestroy()
        statusController = null
        // The WebView is destroyed with the view, so coming back from the back stack builds a new
        // one in onCreateView.
        webView?.destroy()
        webView = null
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val callback = resultCallbacks[requestCode]
        if (callback != null) {
            // Removed before the call, so a callback that registers the same code again keeps its
            // new entry.
            resultCallbacks.remove(requestCode)
            callback(resultCode, data)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Starts an activity whose result goes to the callback instead of onActivityResult.
     */
    @Suppress("DEPRECATION")
    fun startActivityForResult(intent: Intent, requestCode: Int, callback: (resultCode: Int, data: Intent?) -> Unit) {
        resultCallbacks.put(requestCode, callback)
        startActivityForResult(intent, requestCode)
    }

    fun addLifecycleObserver(observer: LifecycleObserver) = lifecycle.addObserver(observer)

    /**
     * Tells the page by an event of that name (window event `name`, with the data as its detail).
     */
    fun callJsFunction(name: String, data: JSONObject?) {
        // The name is JSON-quoted into a string literal and the data is inserted as JSON text,
        // with null becoming JS null; name "ready" with {"a":1} dispatches CustomEvent("ready",
        // {detail: {"a":1}}).
        webView?.evaluateJavascript("window.dispatchEvent(new CustomEvent(${JSONObject.quote(name)}, {detail: ${data ?: "null"}}))", null)
    }

    fun removeLifecycleObserver(observer: LifecycleObserver) = lifecycle.removeObserver(observer)

    fun setWebViewSaveInstanceState(save: Boolean) {
        webViewSaveState = save
    }

    /**
     * clazz.cast throws ClassCastException when the WebView is of another type; the result is null
     * only when there is no WebView.
     */
    fun <T : WebView> getWebView(clazz: Class<T>): T? = webView?.let { clazz.cast(it) }

    internal fun statusController(): StatusController? = statusController

    /**
     * Steps the page back; false when it has no history.
     */
    open fun goBack(): Boolean {
        val web = webView ?: return false
        if (web.canGoBack()) {
            web.goBack()
            return true
        }
        return false
    }

    open fun onReceivedTitle(title: String?) {
    }

    open fun onReceivedIcon(icon: Bitmap?) {
    }

    open fun onProgressChanged(progress: Int) {
        statusController?.onProgress(progress)
    }

    /**
     * Runs the page call on the main thread: a matching @JsApi method of this fragment first, then
     * a registered handler, else the unsupported answer.
     */
    internal fun dispatchJsApi(product: String?, method: String?, arguments: JsApiArguments, callback: JsApiCallback) {
        // javaClass.methods lists public methods, inherited ones included, so a @JsApi method must
        // be public. The first match in reflection order is used before any handler.
        for (m in javaClass.methods) {
            val api = m.getAnnotation(JsApi::class.java) ?: continue
            val types = m.parameterTypes
            // Only the exact (JsApiArguments, JsApiCallback) signature is called; other annotated
            // methods are skipped.
            if (matches(api, product, method) && types.size == 2
                && types[0] == JsApiArguments::class.java && types[1] == JsApiCallback::class.java) {
                m.invoke(this, arguments, callback)
                return
            }
        }
        // The search runs under the list's lock so a concurrent registerJsApi cannot change it
        // midway. The chosen class is instantiated anew for each call through its no-argument
        // constructor.
        val handler = synchronized(handlers) {
            handlers.firstOrNull { matches(it.getAnnotation(JsApi::class.java), product, method) }
        }
        (handler?.newInstance() ?: UnsupportedApi()).execute(this, arguments, callback)
    }

    /**
     * True when the arguments carry no URI host, and false when the WebView has no URL yet.
     * Otherwise the two hosts are compared ignoring case, so "Web.Test" and "web.test" match.
     */
    private fun isTrustedPage(): Boolean {
        val expected = arguments?.getParcelable<Uri>(FragmentKeys.FRAGMENT_URI_KEY)?.host ?: return true
        val current = webView?.url?.let { Uri.parse(it).host } ?: return false
        return current.equals(expected, ignoreCase = true)
    }

    private inner class JsApiBridge {
        @JavascriptInterface
        fun invoke(product: String?, method: String?, args: String?, callbackName: String?) {
            // Missing, empty or unparsable args all lead to empty JsApiArguments.
            val json = try {
                if (args.isNullOrEmpty()) null else JSONObject(args)
            } catch (e: Exception) {
                null
            }
            val callback = PageCallback(callbackName)
            MainHandler.post(Runnable {
                try {
                    // When the hosts differ the page gets no answer at all, not even an error.
                    if (!isTrustedPage()) return@Runnable
                    dispatchJsApi(product, method, JsApiArguments(json), callback)
                } catch (e: Exception) {
                    // Error code 3, with the cause's message first, because a reflective call
                    // wraps the thrown exception in InvocationTargetException.
                    callback.onError(3, e.cause?.message ?: e.message ?: "error")
                }
            })
        }
    }

    private inner class PageCallback(private val callbackName: String?) : JsApiCallback {
        override fun onSuccess(data: JSONObject) {
            invoke(JSONObject().put("code", 0).put("msg", "success").put("data", data))
        }

        override fun onError(code: Any, message: String) {
            invoke(JSONObject().put("code", code).put("msg", message))
        }

        override fun invoke(result: Any) {
            // Without a callback name the result is discarded.
            if (callbackName.isNullOrEmpty()) return
            // A String result is sent as a quoted JS string literal; any other result is sent as
            // its toString, so a JSONObject arrives as an object literal.
            val value = if (result is String) JSONObject.quote(result) else result.toString()
            // Posted to the main thread, where evaluateJavascript has to run, so invoke can be
            // called from any thread.
            MainHandler.post(Runnable { webView?.evaluateJavascript("$callbackName($value)", null) })
        }
    }

    /**
     * Makes the fragment of a class with the URI and the extras as its arguments.
     */
    class MelvoMexFragmentBuilder {
        private var uri: Uri? = null
        private var extBundle: Bundle? = null

        fun setUri(uri: Uri?): MelvoMexFragmentBuilder {
            this.uri = uri
            return this
        }

        fun setExtBundle(bundle: Bundle?): MelvoMexFragmentBuilder {
            this.extBundle = bundle
            return this
        }

        fun build(context: Context, clazz: Class<out MelvoMexFragment>): MelvoMexFragment {
            // clazz.newInstance needs a public no-argument constructor.
            val fragment = clazz.newInstance()
            val args = Bundle()
            extBundle?.let { args.putAll(it) }
            // Put after the extras, so an extra under the same key cannot replace the URI; a null
            // uri is stored as null, and the fragment then loads nothing.
            args.putParcelable(FragmentKeys.FRAGMENT_URI_KEY, uri)
            fragment.arguments = args
            return fragment
        }
    }

    companion object {
        const val JS_INTERFACE_NAME = "MelvoMex"

        /**
         * Shared by all fragments and guarded by its own lock; starts with the three built-in
         * handlers.
         */
        private val handlers = mutableListOf<Class<out JsApiHandler>>(
            CloseApi::class.java, DialApi::class.java, NetworkStateApi::class.java
        )

        /**
         * Adds a handler class carrying @JsApi; a later one of the same name comes first.
         */
        @JvmStatic
        fun registerJsApi(handler: Class<out JsApiHandler>) {
            // Inserted at the front, so it is searched before the built-in handlers and earlier
            // registrations.
            synchronized(handlers) { handlers.add(0, handler) }
        }

        private fun matches(api: JsApi?, product: String?, method: String?): Boolean {
            api ?: return false
            // The method must match exactly. The product matches when either side is empty or
            // null: an api product of "" accepts any product, and a call without a product reaches
            // every api of that method.
            return api.method == method && (api.product.isEmpty() || product.isNullOrEmpty() || api.product == product)
        }
    }
}
