/*
 * Exposes native client features to the H5 page in a PlusWebView, so page script can read device,
 * locale, account, switch and string-resource data, launch apps and pages, share, report stats,
 * submit H5 game scores and send HTTP requests through the client. Most methods reach the host
 * through a SoftReference to the view's context. When that referent is gone, or is not an
 * Activity, HybridWebViewActivity or LifecycleOwner as required, they return an empty or default
 * string or do nothing. launchRequest returns an id at once and later delivers the response
 * through a ResultCallback after switching to the UI thread. The only mutable shared state is the
 * request id counter.
 */
package com.oplus.games.explore.webview

import android.app.Activity
import android.webkit.JavascriptInterface
import android.widget.Toast
import androidx.annotation.Keep
import androidx.lifecycle.LifecycleOwner
import app.deviceinfo.DeviceInfoCache
import app.praise.CommentLikeStore
import com.google.gson.Gson
import com.heytap.global.community.dto.res.ResponseDto
import com.heytap.jsbridge.JsBridgeClass
import com.heytap.jsbridge.JsCallable
import com.heytap.jsbridge.JsMethod
import com.heytap.jsbridge.JsParam
import com.heytap.jsbridge.ResultCallback
import com.nearme.common.util.AppUtil
import com.nearme.common.util.DeviceUtil
import com.nearme.common.util.NetworkUtil
import com.nearme.jumper.appstore.AppStoreRouter
import com.nearme.transaction.TransactionEndUIListener
import com.nearme.webplus.webview.PlusWebView
import com.oplus.common.gameswitch.GameSwitchManager
import com.oplus.games.core.NonParcelableObjectStore
import com.oplus.games.core.SharedPrefUtil
import com.oplus.games.core.TrackReporter
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.core.cdorouter.RouteBuilder
import com.oplus.games.core.utils.EnvUtil
import com.oplus.games.core.utils.PackageUtils
import com.oplus.games.explore.impl.AccountModuleImpl
import com.oplus.games.explore.impl.EpicFeatureImpl
import com.oplus.games.explore.impl.StatsReporter
import com.oplus.games.explore.remote.net.GameExploreUrls
import com.oplus.games.explore.webview.nativeapi.AccountNativeApi
import com.oplus.games.explore.webview.nativeapi.NavigationNativeApi
import com.oplus.games.explore.webview.nativeapi.ToolNativeApi
import com.oplus.games.gamecenter.detail.h5games.H5GamesModel
import com.oplus.games.utils.ShareUtil
import com.oplus.common.ktx.showToast
import common.track.TrackableFragment
import logging.Logger2
import java.lang.ref.SoftReference
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONObject

@Keep
@JsBridgeClass(desc = "games js 注入类")
class GamesJS(val view: PlusWebView) {
    /**
     * Strong reference to the view's context. startLogin, submitScoreCP and viewRankingCP use this
     * field directly, while the other methods go through softReference.
     */
    private val context = view.context
    private var softReference = SoftReference(context)

    private val accountApi = AccountNativeApi(null)
    private val toolApi = ToolNativeApi(null)
    private val jumpApi = NavigationNativeApi(null)

    /**
     * incrementAndGet makes the first request id 10001. It is atomic because JavascriptInterface
     * methods are invoked on a WebView background thread, so calls can overlap.
     */
    private val requestIDGenerator = AtomicInteger(10000)


    @JsMethod(desc = "浏览图像")
    @JavascriptInterface
    fun browserImages(json: JSONObject) {
        toolApi.browseImages(json)
    }

    @JsMethod(desc = "判断应用是否需要下载或者更新",
        params = ["pkg: 应用包名", "version: 应用版本"],
        returns = "0：参数错误，1：需要下载，2：需要更新，3：已是最新版本")
    @JavascriptInterface
    fun checkIfNeedDownloadOrUpdate(@JsParam("pkg") pkg: String,
                                    @JsParam("version") version: Int): Int {
        // Result codes follow the returns description above: 0 to 3. The context passed may be
        // null if the soft reference was cleared.
        return AppStoreRouter.getInstallState(softReference.get(), pkg, version)
    }

    /**
     * Finishes the host only when the referenced context is an Activity; otherwise the call has no
     * effect.
     */
    @JsMethod(desc = "关闭当前webview")
    @JavascriptInterface
    fun closePage() {
        (softReference.get() as? Activity)?.finish()
    }

    @JsMethod(desc = "下载或者更新应用。可先通过`checkIfNeedDownloadOrUpdate`方法检测，如果需要下载或更新再调用该方法",
        params = ["pkg: 应用包名"])
    @JavascriptInterface
    fun downloadOrUpdate(@JsParam("pkg") pkg: String) {
        // The OS version read here is forwarded together with the package so the store can resolve
        // the target.
        val osVersion = DeviceUtil.getValbeRenVersion()
        AppStoreRouter.launchAppStore(softReference.get(), pkg, osVersion);
    }

    @JsMethod(desc = "获取手机品牌")
    @JavascriptInterface
    fun getBrand(): String {
        return DeviceUtil.getPhoneBrand() ?: ""
    }

    @JsMethod(desc = "获取功能开关")
    @JavascriptInterface
    fun getGlobalSwitch(jsonParam: JSONObject): String {
        val data = JSONObject()
        // getJSONArray throws JSONException when "key" is absent, so that error propagates to the
        // bridge caller.
        jsonParam.getJSONArray("key")?.let {
            for (i in 0 until it.length()) {
                val key = it.getString(i)
                // A key such as "a-b" is looked up with "a" and "b", "a-b-c" also uses only "a"
                // and "b", and a key without a dash passes null as the second part. The result is
                // always stored under the original key.
                val array = key.split("-")
                if (array.size > 1) {
                    data.put(key, GameSwitchManager.getSwitchLevel(array[0], array[1]))
                } else {
                    data.put(key, GameSwitchManager.getSwitchLevel(key, null))
                }
            }
        }
        // Wraps the levels as {"code":0,"data":{...}}, with code 0 on every path that returns.
        return JSONObject().let {
            it.put("code", 0)
            it.put("data", data)
            it.toString()
        }
    }

    @JsMethod(desc = "返回服务端接口域名")
    @JavascriptInterface
    fun getHost(): String {
        val host = GameExploreUrls.baseUrl
        return host ?: ""
    }

    @JsMethod(desc = "返回语言环境")
    @JavascriptInterface
    fun getLocale(): String {
        val json = JSONObject()
        json.put("country", Locale.getDefault().country)
        json.put("language", Locale.getDefault().language)
        // A null region becomes an empty string, so the three fields are always present.
        json.put("region", AppUtil.getRegion() ?: "")

        return json.toString()
    }

    @JsMethod(desc = "获取用户信息")
    @JavascriptInterface
    fun getLoginInfo(): String = accountApi.loginInfo ?: ""

    @JsMethod(desc = "是否生产环境 0 表示是")
    @JavascriptInterface
    fun getNetApiEnv(): String {
        return EnvUtil.env().toString()
    }

    @JsMethod(desc = "返回网络状态")
    @JavascriptInterface
    fun getNetworkType(): String = NetworkUtil.getCurrentNetworkState(AppUtil.getAppContext()).name ?: ""

    @JsMethod(desc = "获取 Imei")
    @JavascriptInterface
    fun getOpenId(): String {
        val serial = DeviceInfoCache.getCachedSerial(AppUtil.getAppContext()) ?: ""
        val host = DeviceInfoCache.getCachedHost(AppUtil.getAppContext()) ?: ""
        val primary = DeviceInfoCache.getCachedPrimary(AppUtil.getAppContext()) ?: ""
        // Missing parts become empty segments, so with nothing cached the result is "///".
        return "/$serial/$host/$primary"
    }

    @JsMethod(desc = "获取客户端透传到当前页面的信息")
    @JavascriptInterface
    fun getPassedInObject(@JsParam("scenario") scenario: String? = ""): String {
        // A null scenario returns "" before the when, and any unrecognised scenario also yields
        // "".
        scenario ?: return ""
        return when (scenario) {
            "complaintReasions" -> {
                // Reads the stored report text from preferences. If the context is gone the result
                // is "".
                softReference.get()?.let { SharedPrefUtil.getStringPref(it, "/exp/report", "") } ?: ""
            }

            "PostDetails" -> {
                (softReference.get() as? Activity)?.intent?.getBundleExtra("parma_all")
                    ?.getString("app_object_id")?.let {
                        // This return exits getPassedInObject itself. A non-numeric id makes toInt
                        // throw, which is caught and turned into "".
                        return try {
                            val id = it.toInt()
                            val obj = NonParcelableObjectStore.take(id) as? Pair<*, *>
                            // The stored Pair's first element must equal the requested scenario,
                            // so an object stored for "VideoInfo" is never returned for
                            // "PostDetails".
                            if (obj != null && obj.first == scenario) {
                                obj.second.toString()
                            } else ""
                        } catch (e: Exception) {
                            ""
                        }
                    } ?: ""
            }

            "VideoInfo" -> {
                (softReference.get() as? Activity)?.intent?.getBundleExtra("parma_all")
                    ?.getString("app_object_id")?.let {
                        // Same lookup as PostDetails, keyed by this scenario name.
                        return try {
                            val id = it.toInt()
                            val obj = NonParcelableObjectStore.take(id) as? Pair<*, *>
                            if (obj != null && obj.first == scenario) {
                                obj.second.toString()
                            } else ""
                        } catch (e: Exception) {
                            ""
                        }
                    } ?: ""
            }

            "canManage" -> {
                (softReference.get() as? Activity)?.intent?.getStringExtra(
                    "canManage"
                ) ?: ""
            }

            else -> ""
        }
    }

    @JsMethod(desc = "获取单复数字符串翻译")
    @JavascriptInterface
    fun getPlurals(jsonParam: JSONObject): String {
        // Any exception inside, such as a missing "json" object, an unparsable "size", or an
        // unknown plural name resolving to id 0, is caught and ends in "". A cleared context also
        // falls through to "".
        val result = kotlin.runCatching {
            val ctx = softReference.get()
            if (ctx != null) {
                val res = ctx.resources
                val id = res.getIdentifier(
                    jsonParam.optString("name"), "plurals", ctx.packageName
                )
                val json = jsonParam.optJSONObject("json")
                val count = json.optInt("quantity")
                val value: String
                if (json.has("size")) {
                    val size = json.optString("size")
                    // With "size" = "2", the args are json["0"] and json["1"]. Missing index keys
                    // become null args.
                    val length = Integer.parseInt(size)
                    val args = Array<Any?>(length) { index ->
                        json.opt("$index")
                    }
                    value = res.getQuantityString(id, count, *args)
                } else {
                    value = res.getQuantityString(id, count)
                }
                // This return leaves getPlurals directly. The runCatching result is only used for
                // failures.
                return value
            }
        }
        result.exceptionOrNull()?.printStackTrace()
        return ""
    }

    @JsMethod(desc = "获取帖子点赞状态信息")
    @JavascriptInterface
    fun getPraiseInfo(json: JSONObject): String = CommentLikeStore.toJson(json)

    @JsMethod(desc = "获取字符串翻译")
    @JavascriptInterface
    fun getString(json: JSONObject): String {
        val res = kotlin.runCatching {
            val ctx = softReference.get()
            if (ctx != null) {
                val resources = ctx.resources
                val id = resources.getIdentifier(
                    json.optString("name"),
                    "string",
                    ctx.packageName
                )
                // An unknown resource name resolves to id 0 and returns "" before any formatting
                // is attempted.
                if (id == 0) return ""
                val stringJson = json.optJSONObject("json")
                if (stringJson != null) {
                    // A missing or non-positive size means the string is returned without format
                    // arguments.
                    val size = stringJson.optInt("size")
                    if (size > 0) {
                        // For size 2, the args are stringJson["0"] and stringJson["1"], passed in
                        // order to the format string.
                        val args = Array<Any?>(size) { index ->
                            stringJson.opt("$index")
                        }

                        return ctx.getString(id, *args)
                    }
                }
                return ctx.getString(id)
            } else {
                null
            }
        }
        res.exceptionOrNull()?.printStackTrace()
        return ""
    }

    @JsMethod(desc = "从跳转到loadUrl的时间 单位毫秒")
    @JavascriptInterface
    fun getWebViewInitInfo(): String {
        val obj = JSONObject()
        // Only a HybridWebViewActivity host supplies timings; any other host gets "{}".
        val ctx = softReference.get() as? HybridWebViewActivity
        if (ctx != null) {
            obj.put("start", ctx.jumpStartTime)
            obj.put("duration", ctx.webInitTime)
        }
        return obj.toString()
    }

    @JsMethod(desc = "是否支持cocos 支持返回1 否则0")
    @JavascriptInterface
    fun isCocosAvailable(): String {
        // Always reports "0" regardless of device.
        return "0"
    }

    @JsMethod(desc = "是否支持epic 支持返回1 否则0")
    @JavascriptInterface
    fun isEpicAvailable(): String =
        if (EpicFeatureImpl.isAvailable()) "1"
        else "0"

    @JsMethod(desc = "应用是否安装")
    @JavascriptInterface
    fun isInstalled(@JsParam("packageName") packageName: String? = ""): String {
        // Returns "true" or "false" as text.
        return PackageUtils.isAppExist(AppUtil.getAppContext(), packageName).toString()
    }

    @JsMethod(desc = "是否登录")
    @JavascriptInterface
    fun isLogin(): String {
        // A null login state value is reported as "false".
        return AccountModuleImpl.instance.loginState().value?.toString() ?: "false"
    }

    @JsMethod(desc = "客户端代发请求")
    @JavascriptInterface
    fun launchRequest(json: JSONObject, callback: ResultCallback): String {
        // The id is taken before posting to the UI thread and returned immediately so the page can
        // match the later callback. If the context is not an Activity, no request is made but an
        // id is still returned.
        val requestId = requestIDGenerator.incrementAndGet()
        (softReference.get() as? Activity)?.runOnUiThread {
            launchRequest(json, requestId, callback)
        }
        return requestId.toString()
    }

    @JsCallable
    private fun launchRequest(json: JSONObject, requestId: Int, callback: ResultCallback) {
        // optString yields "" for absent fields, so a missing method falls into the unsupported
        // branch below.
        val url = json.optString("url")
        val method = json.optString("method")
        val params = json.optString("params")

        val listener = object : TransactionEndUIListener<ResponseDto<String>>() {
            override fun onTransactionSuccessUI(
                type: Int,
                id: Int,
                code: Int,
                dto: ResponseDto<String>?
            ) {
                // Prefers the raw data string. Otherwise it serialises the whole dto with Gson,
                // and with no dto it sends "{}".
                val data = dto?.data
                if (data != null) {
                    callback.onSuccess(data)
                } else if (dto != null) {
                    callback.onSuccess(Gson().toJson(dto))
                } else {
                    callback.onSuccess("{}")
                }
            }

            override fun onTransactionFailedUI(type: Int, id: Int, code: Int, failedReason: Any?) {
                // Failures are also delivered through onSuccess with "{}", which is the same
                // payload the page receives for a null dto.
                callback.onSuccess("{}")
            }
        }

        // Requests are bound to the host's lifecycle. If the host is not a LifecycleOwner, nothing
        // is sent and the callback is never invoked.
        val owner = softReference.get() as? LifecycleOwner
        if (owner != null) {
            // The method name is compared case-insensitively. Any method other than POST or GET
            // only logs a warning and leaves the callback uncalled.
            if ("POST".equals(method, ignoreCase = true)) {
                WebRequests.postJsonWithLifecycle(owner.lifecycle, url, params, listener)
            } else if ("GET".equals(method, ignoreCase = true)) {
                WebRequests.fetchUrlWithLifecycle(owner.lifecycle, url, listener)
            } else {
                Logger2.warn("JSBridgeManager", "Unsupported http method")
            }
        }
    }

    @JsMethod(desc = "新手游戏是否显示排行榜")
    @JavascriptInterface
    fun needShowRankingCP(@JsParam("pkgName") pkgName: String? = ""): String {
        // The answer comes solely from the "review" switch, wrapped as {"code":0,"data":<bool>}.
        val isOpen = GameSwitchManager.isSwitchEnabled("review", null)
        val result = JSONObject().apply {
            put("code", 0)
            put("data", isOpen)
        }
        return result.toString()
    }

    @JsMethod(desc = "返回上一页")
    @JavascriptInterface
    fun onBackPressed() {
        (softReference.get() as? Activity)?.let { ctx ->
            ctx.runOnUiThread {
                // Back handling is posted to the UI thread because bridge calls arrive on another
                // thread.
                ctx.onBackPressed()
            }
        }
    }

    @JsMethod(desc = "启动某应用")
    @JavascriptInterface
    fun openApp(json: JSONObject) {
        jumpApi.launchApp(json)
    }

    @JsMethod(desc = "跳转其他页面")
    @JavascriptInterface
    @JvmOverloads
    fun openPage(url: String? = "",
        track: Map<Any?, Any?>? = null) {
        softReference.get()?.let { ctx ->
            var trackParam: Map<String, String>? = (ctx as? TrackableFragment)?.trackParams
            if (track != null) {
                val paramsMap = HashMap<String, String>()
                // Keys and values are stringified, so a null value becomes "null".
                track.forEach { (key, value) ->
                    paramsMap.put(key.toString(), value.toString())
                }
                // Host params are added after the page's, so on a shared key the host value wins.
                trackParam?.let { paramsMap.putAll(it) }
                // The merged map replaces trackParam only when mergeParams returns non-null.
                // Without page track data, the host params are used unchanged.
                TrackReporter.mergeParams(paramsMap)?.let {
                    trackParam = it
                }
            }

            JumpProxy.handleUri(ctx, url ?: "", trackParam)
        }
    }

    @JsMethod(desc = "打开分享")
    @JavascriptInterface
    fun openShare(@JsParam("shareUrl") shareUrl: String?) {
        shareUrl ?: return
        // A null or empty URL is ignored, and no share sheet is shown.
        if (shareUrl.isEmpty()) return
        softReference.get()?.let { ShareUtil.share(it, shareUrl) }
    }

    @JsMethod(desc = "设置帖子点赞状态信息")
    @JavascriptInterface
    fun setPraiseInfo(json: JSONObject) {
        CommentLikeStore.update(json)
    }

    @JsMethod(desc = "修改横竖屏状态", params = ["state:0 横屏,1 竖屏"])
    @JavascriptInterface
    fun setWebViewOrientation(state: Int) {
        val ctx = softReference.get() as? HybridWebViewActivity
        ctx ?: return
        // 0 selects landscape, and every other value selects portrait.
        if (state == 0) {
            ctx.setLandscape()
        } else {
            ctx.setPortrait()
        }
    }

    @JsMethod(desc = "toast 提示")
    @JavascriptInterface
    fun showToast(@JsParam("text") text: String? = "",
        @JsParam("duration") duration: Int = Toast.LENGTH_SHORT) {
        softReference.get()?.showToast(text ?: "", duration)
    }

    @JsMethod(desc = "调用登录")
    @JavascriptInterface
    fun startLogin(callback: ResultCallback) {
        AccountModuleImpl.instance.apply {
            // The callback is registered before login starts so the resulting state change reaches
            // the page. The lambda returns true.
            setLoginStateCallback {
                callback.onSuccess(AccountModuleImpl.instance.loginState().value)
                true
            }
            login(context)
        }
    }

    @JsMethod(desc = "新手游戏提交游戏得分")
    @JavascriptInterface
    fun submitScoreCP(@JsParam("pkgName") pkgName: String? = "",
        @JsParam("type") type: String? = "",
        @JsParam("score") score: Int = 0,
        @JsParam("level") level: Int = 3): String {
        val data = JSONObject().apply {
            put("code", 0)
        }

        // Without a package name, nothing is recorded and data is false.
        if (pkgName.isNullOrEmpty()) {
            data.put("data", false)
        } else {
            // On "gameOver" the score is uploaded before the stored record is cleared. On
            // "levelCompleted" only the last score is kept. Any other type changes nothing but
            // still reports data true.
            if (type == "gameOver") {
                H5GamesModel.uploadScore(context, pkgName, score)
                H5GamesModel.clearGameRecord(view, pkgName)
            } else if (type == "levelCompleted") {
                H5GamesModel.recordLastScore(view, pkgName, score)
            }

            data.put("data", true)
        }

        return data.toString()
    }

    @JsMethod(desc = "上报埋点")
    @JavascriptInterface
    fun toolStatistic(json: JSONObject) {
        // Exceptions are swallowed silently. The returns inside exit toolStatistic without
        // reporting.
        kotlin.runCatching {
            val ctx = softReference.get() as? HybridWebViewActivity
            ctx ?: return

            val code = json.optString("id")
            val eventID = json.optString("name")
            // Both the event code ("id") and the event name ("name") are required; if either is
            // empty, nothing is reported.
            if (code.isNullOrEmpty() || eventID.isNullOrEmpty()) {
                return
            }
            // Begins with a copy of the activity's stat params. Non-empty page values are added
            // over them, and empty values are skipped.
            val data = HashMap<String, String>(ctx.getStatParams()).apply {
                json.optJSONObject("json")?.let { obj ->
                    obj.keys().forEach { key ->
                        val value = obj.optString(key)
                        if (!value.isNullOrEmpty()) {
                            put(key, value)
                        }
                    }
                }
            }

            StatsReporter.report(code, eventID, data)
        }
    }

    @JsMethod(desc = "新手游戏显示排行榜")
    @JavascriptInterface
    fun viewRankingCP(@JsParam("pkgName") pkgName: String? = ""): String {
        // The query embeds pkgName as is, so null appears as "null" there while the params map
        // below uses "".
        val url = RouteBuilder.build(
            "/exp/game_detail/rank", "pkg_name=$pkgName&h5_games=1"
        )
        val params = HashMap<String, String>().apply {
            put("page_num", "253")
            put("pkg_name", pkgName ?: "")
        }
        JumpProxy.handleUri(context, url, params)
        // The same params map used for the jump is sent as the statistics payload. The method
        // always answers {"code":0,"data":true}.
        StatsReporter.report("10_1002", "10_1002_035", params)
        val data = JSONObject().apply {
            put("code", 0)
            put("data", true)
        }
        return data.toString()
    }
}
