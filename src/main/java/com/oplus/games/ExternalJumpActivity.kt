/*
 * Handles an incoming link whose query carries a target "url", an optional source-stat JSON and a
 * back-hand flag. onCreate stores the source stat with the referrer's host added. It then
 * registers app-wide lifecycle callbacks that attach a back-flow button to resumed activities
 * whose PARAM_ALL bundle sets BACKHAND to 1. Next it rebuilds the target URL with BACKHAND and
 * SOURCE_STAT appended and passes it to JumpProxy when JumpChecker supports it. The outcome is
 * reported as an event, a failed jump opens the error page with the built URL, and the activity
 * finishes itself in every case.
 */
package com.oplus.games

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import codec.CodecUtils
import com.heytap.cdo.component.common.RouteBuilder as RouterRequest
import com.nearme.jumper.backflow.BackFlowListener
import com.nearme.jumper.backflow.BackFlowManager
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.stat.StatManager
import jump.JumpChecker
import logging.Logger2
import app.statistics.StatisticsDataManager
import track.collectTrackParams

import org.json.JSONObject

import java.net.URLEncoder
import java.util.HashMap

/**
 * 外部跳转入口：记录来源统计并跳转到 url 参数指定的页面，无法跳转时打开错误页
 */
class ExternalJumpActivity : AppCompatActivity() {

    private val tag = "ExternalJumpActivity"
    /**
     * The source-stat JSON as plain text, with enter_pkg added. It is appended to the target URL
     * and to the jump event, and stays null when the parameter is missing or is not valid JSON.
     */
    private var statInfo: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        Logger2.d(tag, "onCreate")
        StatisticsDataManager.setThirdPartySource()
        super.onCreate(savedInstanceState)
        // A local that the callbacks capture. It defaults to "0" and is replaced by the BACKHAND
        // query parameter further down.
        var backHandValue = "0"
        StatisticsDataManager.trackPageResume(this)
        intent?.data?.let { jumpUri ->
            Logger2.d(tag, "jump-url:$jumpUri")
            val sourceStatInfo = jumpUri.getQueryParameter(SOURCE_STAT)
            sourceStatInfo?.let {
                // A malformed value only prints a stack trace and yields null, so statInfo stays
                // null and setSourceStat is skipped.
                val sourceStatInfoJson =
                    kotlin.runCatching { JSONObject(Uri.decode(it)) }.onFailure { it.printStackTrace() }
                        .getOrNull()
                sourceStatInfoJson?.let {
                    it.put("enter_pkg", this.referrer?.host)
                    val s = it.toString()
                    s?.let {
                        statInfo = it
                        // The statistics manager gets the CodecUtils-encoded bytes, while statInfo
                        // keeps the plain JSON.
                        val b = CodecUtils.utf8Encode(it)
                        b?.let {
                            StatisticsDataManager.setSourceStat(it)
                        }
                    }
                }
            }
            // These callbacks fire for every activity of the app from now on, not just the jump
            // target. They read backHandValue when they run, so they see the value set below.
            // Only the latest jump's callbacks stay registered: a new jump removes the previous ones.
            application?.unregisterActivityLifecycleCallbacks(backFlowCallbacks)
            backFlowCallbacks = object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    Logger2.info(tag, "onActivityCreated ==$activity")
                }

                override fun onActivityStarted(activity: Activity) {
                    Logger2.info(tag, "onActivityStarted=$activity")
                }

                override fun onActivityResumed(activity: Activity) {
                    Logger2.info(tag, "onActivityResumed=$activity")
                    // The flag comes from the resumed activity's own intent bundle, not from the
                    // jump URI. A missing bundle gives null, and then no button is attached.
                    val bundleExtra: Bundle? = activity.intent?.getBundleExtra(PARAM_ALL)
                    val backhand = bundleExtra?.getString(BACKHAND, "0")
                    var ss: String = ""
                    // Re-read from the jump URI on each resume. It stays empty when the parameter
                    // is absent.
                    val queryParameter = jumpUri.getQueryParameter(SOURCE_STAT)
                    queryParameter?.let { sourceStat ->
                        ss = CodecUtils.utf8Decode(sourceStat);
                    }
                    // Taken from the track params collected on the content view, and 0 when none
                    // carry a page number.
                    val pageNum = activity.findViewById<View>(android.R.id.content)
                        .collectTrackParams()?.get(PAGE_NUM) ?: 0

                    Logger2.info(
                        tag,
                        "backhand=$backhand  ==== mbk=${backHandValue}"
                    )
                    backhand?.let {
                        // Only a value that parses to 1 attaches the button. "0", "true" or "" do
                        // not.
                        if (it.toIntOrNull() == 1) {
                            BackFlowManager.getInstance().attach(
                                activity,
                                this@ExternalJumpActivity.referrer?.host,
                                object : BackFlowListener {
                                    // Reports the click with the page number, the referrer host
                                    // and the decoded source stat, then goes back and finishes the
                                    // resumed activity. onShow reports the same fields under its
                                    // own event.
                                    override fun onClick() {
                                        val map: HashMap<String, String> = HashMap()
                                        map[PAGE_NUM] = "${pageNum}"
                                        map["back_bis"] = "${this@ExternalJumpActivity.referrer?.host}"
                                        map[SOURCE_STAT] = ss
                                        StatManager.onEvent("10_1002", "10_1002_039", map)
                                        BackFlowManager.getInstance().goBack(activity)
                                        activity.finish()
                                    }

                                    override fun onShow() {
                                        val map: HashMap<String, String> = HashMap()
                                        map[PAGE_NUM] = "${pageNum}"
                                        map["back_bis"] = "${this@ExternalJumpActivity.referrer?.host}"
                                        map[SOURCE_STAT] = ss
                                        StatManager.onEvent("10_1001", "10_1001_008", map)
                                    }
                                })
                        }
                    }
                }

                override fun onActivityPaused(activity: Activity) {
                    Logger2.info(tag, "onActivityPaused=$activity")
                }

                override fun onActivityStopped(activity: Activity) {
                    Logger2.info(tag, "onActivityStopped=$activity")
                }

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                    Logger2.info(tag, "onActivitySaveInstanceState")
                }

                override fun onActivityDestroyed(activity: Activity) {
                    Logger2.info(tag, "onActivityDestroyed=$activity")
                }
            }
            application?.registerActivityLifecycleCallbacks(backFlowCallbacks)
            val backHand = jumpUri.getQueryParameter(BACKHAND)
            backHand?.let {
                backHandValue = it
            }

            // With no url parameter, no event is sent and no error page opens. The activity just
            // finishes.
            jumpUri.getQueryParameter("url")?.let {
                val target = Uri.parse(it)
                val path = target.path
                val host = target.host
                val queryParams = target.getQueryParameter("url")
                val extMap = HashMap<String, String>()
                extMap["target_path"] = "$path"
                extMap["host"] = "$host"
                statInfo?.let {
                    extMap[SOURCE_STAT] = it
                }
                var canJump = false
                var resultUrl = ""
                if (queryParams.isNullOrEmpty()) {
                    val paramsSize = Uri.parse(it).queryParameterNames.size
                    if (JumpChecker.isSupported(this, target)) {
                        //直接拼接
                        if (paramsSize > 0) {
                            resultUrl = "$it&$BACKHAND=$backHandValue&$SOURCE_STAT=$statInfo"
                            canJump = JumpProxy.handleUri(this, resultUrl)
                        } else {
                            resultUrl = "$it?$BACKHAND=$backHandValue&$SOURCE_STAT=$statInfo"
                            canJump = JumpProxy.handleUri(this, resultUrl)
                        }
                    }
                } else {
                    // Keeps only the target's scheme, host, path and its encoded url parameter,
                    // and drops its other parameters. The extras are joined with "%26" rather than
                    // "&", so after decoding they end up inside the nested url's value instead of
                    // becoming top-level parameters.
                    val urlWithHand = Uri.parse(it)
                    val urlWholeParams = urlWithHand.getQueryParameter("url");
                    val preResultUrl = "${urlWithHand.scheme}://${urlWithHand.host}${urlWithHand.path}?url=${Uri.encode(urlWholeParams)}"
                    resultUrl =
                        preResultUrl + URLEncoder.encode("&", "UTF-8") + "$BACKHAND=${backHandValue}" + URLEncoder.encode(
                            "&",
                            "UTF-8"
                        ) + "$SOURCE_STAT=${statInfo}"
                    // The support check uses the URL without the appended extras.
                    if (JumpChecker.isSupported(this, Uri.parse(preResultUrl))) {
                        canJump = JumpProxy.handleUri(this, resultUrl)
                    }
                }
                // Reports "1" only when JumpProxy handled the URL, and "0" for both an unsupported
                // target and a failed handle.
                extMap["result"] = if (canJump) "1" else "0"
                StatManager.onEvent("10_1000", "10_1000_005", extMap)
                if (!canJump) {
                    startToErrorActivity(this, resultUrl)
                }
            }
        }
        // Runs on every path, so this activity never stays on screen.
        finish()
    }

    /**
     * Routes to "/error_page", the path ErrorActivity is registered under, which reports the url
     * extra in its URL statistics parameter.
     */
    private fun startToErrorActivity(context: Context, url: String) {
        Logger2.warn(tag, "startToErrorActivity, can not handle:$url")
        RouterRequest(context, "/error_page").putExtra("url", url).start()
    }

    companion object {
        /**
         * PARAM_ALL names the bundle read from resumed activities' intents. BACKHAND and
         * SOURCE_STAT are read from the incoming URI and also appended to the target URL under the
         * same names.
         */
        const val PARAM_ALL = "parma_all"
        const val BACKHAND = "_back_hand_"
        const val SOURCE_STAT = "_source_stat_"
        const val PAGE_NUM = "page_num"

        /** The back-flow callbacks of the latest jump, removed when the next jump registers its own. */
        private var backFlowCallbacks: Application.ActivityLifecycleCallbacks? = null
    }
}
