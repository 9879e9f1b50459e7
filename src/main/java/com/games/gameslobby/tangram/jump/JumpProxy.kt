/*
 * Routes lobby navigation requests to screens. handleUri opens MoreCardActivity for the more-card
 * link, hands any other URI to the registered JumpHandler, and otherwise falls back to an
 * ACTION_VIEW intent limited to this app's package. requestAndOpen first asks ListingStatusRequest
 * for the game's listing status. JumpRetryCallback then opens the game through openWebPage, which
 * wraps the URL in a games/view URI and feeds it back into handleUri, or through openGamePlay's
 * activity launch, and shows a toast instead when the check fails or returns false.
 */
package com.games.gameslobby.tangram.jump

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import analytics.EventReporter
import app.callback3.ResultCallback
import com.games.gameslobby.AppHolder
import com.games.gameslobby.AppInfo2
import com.games.gameslobby.R
import com.games.gameslobby.tangram.activity.GamePlayActivity
import com.games.gameslobby.tangram.activity.MoreCardActivity
import com.games.gameslobby.tangram.network.request.ListingStatusRequest
import java.net.URLEncoder

object JumpProxy {
    private const val TAG = "JumpProxy"

    fun handleUri(context: Context, uri: Uri, pageId: String, fromScenes: String) {
        val host = uri.host
        val path = uri.path
        Log.d(TAG, "host:$host, path:$path, package:${context.packageName}")
        // Copies every query parameter into a Bundle as strings, so the more_card branch can read
        // rankId, index and title by key.
        val param = queryToBundle(uri)
        Log.d(TAG, "isValid param=$param")
        var handled = false
        // Only host games_lobby with path /tangram/more_card is routed internally. Every other URI
        // goes to the app's jump handler, or without one to the ACTION_VIEW branch below.
        if ("games_lobby" == host){
            if ("/tangram/more_card" == path){
                handled = true
                // Absent keys or null values read as empty strings, so MoreCardActivity always
                // receives non-null extras.
                val rankId = param.getString("rankId", "") ?: ""
                val index = param.getString("index", "") ?: ""
                val title = param.getString("title", "") ?: ""
                openMoreCard(context, rankId, index, title, pageId, fromScenes)
            }
        }

        // The handler is read from AppHolder on every call, so the jump uses whichever handler is
        // registered at that moment.
        val jumpHandler = AppHolder.jumpHandler
        if (!handled && jumpHandler != null) {
            jumpHandler.onJump(JumpState(pageId, fromScenes), uri.toString())
        } else if (!handled){
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Restricting the intent to this package means only this app's own activities can
            // resolve the URI; if none matches, the exception is caught and only printed.
            intent.setPackage(context.packageName)
            try {
                context.startActivity(intent)
            } catch (ex: Throwable) {
                ex.printStackTrace()
            }
        }
    }


    private fun queryToBundle(uri: Uri): Bundle {
        val param = Bundle()
        // queryParameterNames holds each name once, and getQueryParameter returns the first value,
        // so a repeated key keeps only its first occurrence.
        for (key in uri.queryParameterNames) {
            param.putString(key, uri.getQueryParameter(key))
        }
        return param
    }

    fun openWebPage(activity: AppCompatActivity, url: String, appId: String, appIcon: String
        , pkgName:String, pageId:String, fromScenes: String, cardType: String, rowPos: String, inRowPos: String){
        val uriBuilder = Uri.parse(url)
            .buildUpon()
        // Builds the reporting parameters under event code 1003, then adds two fixed entries;
        // every entry is appended as a query parameter to the game URL.
        val params = EventReporter.buildEventParams(
            "1003", url, appId, appIcon, pkgName, pageId, fromScenes, cardType, rowPos, inRowPos)
        params["__barStyle__"] = "0_0_1"
        params["gameslobby_from"] = "gameslobby"
        for (entry in params.entries){
            uriBuilder.appendQueryParameter(entry.key, entry.value)
        }
        // The decorated game URL is URL-encoded into the url parameter of a games/view URI, whose
        // host is not games_lobby, so handleUri passes it to the jump handler or the ACTION_VIEW
        // fallback.
        var uri = Uri.parse("heytapbrowser://games/view?url="+URLEncoder.encode(uriBuilder.toString()))
        handleUri(activity, uri, pageId, fromScenes)
    }

    fun openMoreCard(context:Context, rankId: String, index: String, title: String, pageId:String, fromScenes: String) {
        val intent = Intent()
        intent.setClass(context, MoreCardActivity::class.java)
        intent.putExtra("rankId", rankId)
        intent.putExtra("title", title)
        // The caller's pageId becomes pre_page_id for the opened screen.
        intent.putExtra("pre_page_id", pageId)
        intent.putExtra("fromScenes", fromScenes)
        intent.putExtra("index", index)
        context.startActivity(intent)
    }

    fun openGamePlay(activity: AppCompatActivity, url: String, appId: String, appIcon: String, pkgName:String, pageId:String, fromScenes: String, cardType: String, rowPos: String, inRowPos: String){
        val intent = Intent()
        // In game-only mode the target is named by a class-name string within this package rather
        // than by a class reference.
        if (AppInfo2.isGameOnlyPlay()) {
            intent.setClassName(activity.packageName,
                "com.games.gameslobby.tangram.activity.GameOnlyPlayActivity")
        } else {
            intent.setClass(activity, GamePlayActivity::class.java)
        }
        intent.putExtra("appid", appId)
        intent.putExtra("url", url)
        intent.putExtra("pre_page_id", pageId)
        intent.putExtra("fromScenes", fromScenes)
        intent.putExtra("appIcon", appIcon)
        intent.putExtra("card_type", cardType)
        intent.putExtra("pkgName", pkgName)
        // rowPos and inRowPos become pre_card_pos and pre_pos; JumpRetryCallback fills them from
        // its positionCard and position fields.
        intent.putExtra("pre_card_pos", rowPos)
        intent.putExtra("pre_pos", inRowPos)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }

    /**
     * 先请求游戏状态，成功后再打开
     */
    fun requestAndOpen(activity: AppCompatActivity, url:String, appId:String,appIcon:String, pkgName:String, pageId:String, fromScenes: String, cardType: String, rowPos: String, inRowPos: String) {

        // An empty appId stops here, so no status request or launch happens.
        if (TextUtils.isEmpty(appId)) {
            Toast.makeText(activity, "appId is empty", Toast.LENGTH_SHORT).show()
            return
        }
        // The callback captures every launch argument, because the launch happens only once the
        // status result comes back.
        ListingStatusRequest().getGamesListingStatus(activity, appId,
            JumpRetryCallback(activity, url, appId,
                appIcon,pkgName,  pageId, fromScenes, cardType, rowPos, inRowPos))
    }

    /**
     * 请求结果回调
     */
    class JumpRetryCallback(private val activity: AppCompatActivity, private val url:String, private val appId:String
                            , private val appIcon:String, private val pkgName:String, private val pageId:String, private val fromScenes: String
                            , private val cardType: String, private val positionCard: String, private val position: String) : ResultCallback<Boolean> {

        /**
         * 失败返回结果
         *
         * @param resultMsg  结果描述
         * @param resultCode 结果码
         */
        override fun onError(resultMsg: String, resultCode: Int) {
            // Every error, whatever its message or code, shows the same network-check toast and
            // opens nothing.
            Toast.makeText(activity, activity.resources.getString(R.string.check_network),
                Toast.LENGTH_SHORT).show()
        }

        /**
         * 成功返回结果
         *
         * @param result 结果数据
         */
        override fun onSuccess(result: Boolean) {
            // Only a true status opens the game; AppInfo2.isBrowserJump() chooses the browser
            // route over the direct activity launch.
            if (result) {
                if (AppInfo2.isBrowserJump()) {
                    openWebPage(activity, url, appId, appIcon, pkgName,  pageId, fromScenes, cardType, positionCard, position)
                } else {
                    openGamePlay(activity, url, appId, appIcon, pkgName,  pageId, fromScenes, cardType, positionCard, position)
                }
            } else {
                // A false status launches nothing and shows only the load-failure message.
                Toast.makeText(activity, activity.resources.getString(R.string.load_fail_tips),
                    Toast.LENGTH_SHORT).show()
            }
        }
    }
}
