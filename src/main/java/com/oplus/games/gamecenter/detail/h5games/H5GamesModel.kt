/*
 * Tracks H5 game sessions for reporting and score upload. openGameWeb records the start time and
 * current package, maps the launch URL to the package, opens the web page and reports a click.
 * recordLastScore caches the latest score per package and maps the page's mainUrl to it.
 * uploadScoreOnInterrupt reports time spent since the start, then uses the URL map and score cache
 * to upload the cached score. All state lives in this object and is shared across calls.
 */
package com.oplus.games.gamecenter.detail.h5games

import android.content.Context
import com.nearme.webplus.webview.PlusWebView
import com.oplus.games.core.SharedPrefUtil
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.core.cdorouter.RouteBuilder
import com.oplus.games.explore.impl.AccountModuleImpl
import com.oplus.games.explore.impl.StatsReporter
import com.oplus.games.explore.remote.DomainApiProxy
import common.track.TrackParams
import logging.Logger2
import java.util.HashMap
import java.util.Hashtable

/**
 * H5游戏埋点
 */
object H5GamesModel {
    private const val TAG = "H5GamesModel"
    /**
     * Epoch millis set by openGameWeb and resetGameStartTime; for example, a start at 1000 and an
     * interrupt at 61000 give expo_dur "60000".
     */
    private var h5GameStartTime = 0L
    /**
     * Filled on open and on recordLastScore; clearGameRecord and uploadScoreOnInterrupt remove
     * entries per URL.
     */
    private val urlPkgNameHash = Hashtable<String, String>()
    /**
     * A later recordLastScore for the same package overwrites the score; only clearGameRecord
     * removes it.
     */
    private val scoreHash = Hashtable<String, Int>()
    /**
     * Only openGameWeb sets this, so the interrupt report carries the last opened game whatever
     * the URL lookup finds.
     */
    private var currGamePkgName = ""
    /**
     * 点击H5游戏
     */
    fun openGameWeb(context: Context, pkgName: String, url: String, map: HashMap<String, String>) {
        h5GameStartTime = System.currentTimeMillis()
        JumpProxy.handleUri(context, RouteBuilder.build("/web/home", "url=$url"), map)
        // Keyed by the launch url; recordLastScore also stores view.mainUrl, so a lookup by the
        // loaded page URL still finds the package when the two differ.
        urlPkgNameHash[url] = pkgName
        currGamePkgName = pkgName
        StatsReporter.report("10_1001", "10_1001_001", map)
    }

    /**
     * 游戏结果页
     */
    fun recordLastScore(view: PlusWebView, pkgName: String, score: Int) {
        val url = view.mainUrl
        Logger2.d(TAG, "recordLastGameScore pkgName=$pkgName score=$score url = $url")
        urlPkgNameHash[url] = pkgName
        scoreHash[pkgName] = score
    }

    /**
     * 清除缓存
     */
    fun clearGameRecord(view: PlusWebView, pkgName: String) {
        val url = view.mainUrl
        urlPkgNameHash.remove(url)
        scoreHash.remove(pkgName)
    }

    /**
     * 更新游戏开始时间
     */
    fun resetGameStartTime() {
        h5GameStartTime = System.currentTimeMillis()
    }

    /**
     * 游戏结果上传
     */
    fun uploadScore(context: Context, pkgName: String, score: Int) {
        DomainApiProxy.uploadPlayRecord(context, pkgName, score, null)
        val accountModule = AccountModuleImpl.instance
        val highScore = SharedPrefUtil.getH5GameHighScore(context, accountModule.getAccountToken())
        // Keeps the larger value, so a stored 120 with score 90 stays 120 and score 150 replaces
        // it; the high score is kept per account token, not per package.
        val newHighScore = if (highScore > score) highScore else score
        SharedPrefUtil.setH5GameHighScore(context, accountModule.getAccountToken(), newHighScore)
    }

    fun uploadScoreOnInterrupt(view: PlusWebView) {
        val url = view.mainUrl
        // remove both reads and drops the mapping, so a second interrupt on the same page finds
        // nothing to upload.
        val pkgName = urlPkgNameHash.remove(url)
        // Reported before the package check, so the duration event is sent even when no score is
        // known.
        StatsReporter.report("10_1001", "10_1001_002", TrackParams().apply {
            put("page_num", "253")
            put("page_num", "253")
            put("expo_dur", (System.currentTimeMillis() - h5GameStartTime).toString())
            put("pkg_name", currGamePkgName)
        })
        if (pkgName.isNullOrEmpty()) {
            return
        }
        Logger2.d(TAG, "uploadScoreWhenInterruptGame pkgName=null")
        // The cached score is left in scoreHash after upload.
        scoreHash[pkgName]?.let { score ->
            val context = view.context
            uploadScore(context, pkgName, score)
            Logger2.d(TAG, "uploadScoreWhenInterruptGame pkgName=$pkgName score=$score")
        } ?: run {
            Logger2.d(TAG, "uploadScoreWhenInterruptGame pkgName=$pkgName score=null")
        }
    }
}
