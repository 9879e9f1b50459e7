/*
 * Routes in-app deep links to their target screens. handleUri first rejects URIs that lack a
 * scheme, host or path, then turns the query string into a Bundle with parseQueryParams. It then
 * picks a branch by the URI path. Most branches build a RouteBuilder that carries the whole Bundle
 * under PARAM_ALL, page tracking data and the intent flags worked out once from the context type.
 * The two feature branches instead start their feature or show a toast, and unknown paths return
 * false so the caller can handle the link elsewhere.
 */
package com.oplus.games.explore.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.heytap.cdo.component.common.RouteBuilder
import com.oplus.common.ktx.showToast
import com.oplus.games.explore.R
import commonCore.UriHandler
import common.track.MapPageInfo
import common.track.TrackKeys
import logging.Logger2 as OPLog

object ExploreJumpImpl : UriHandler {

    private const val TAG = "OPJumpImpl"

    private const val PARAM_URL_NAME = "url"

    /**
     * Key under which every route receives the full parsed query Bundle, so target screens can
     * read any parameter, not only the ones copied out by name.
     */
    const val PARAM_ALL = "parma_all"

    const val USER_TOKEN = "user_token"

    const val USER_ID = "user_id"

    const val USER_ICON_URL = "user_head_icon_url"

    const val FROM_URL = "exp_jump_from_url"

    const val JUMP_START_TIME = "jump_start_time"

    const val PAGE_INDEX = "index"

    /**
     * Returns true when the path matched a branch, even if that branch ended up opening nothing,
     * and false for invalid URIs or unknown paths.
     */
    override fun handleUri(context: Context, url: String, trackParams: Map<String, String>?): Boolean {
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so that
        // flag is passed to every route only in that case.
        val intentFlags = if (context is Activity) 0 else Intent.FLAG_ACTIVITY_NEW_TASK
        OPLog.log(TAG, "url=$url")
        val uri = Uri.parse(url)
        if (!isValidUri(uri)) {
            return false
        }
        val param = parseQueryParams(uri)
        OPLog.log(TAG, "param=$param")
        return when (uri.path) {

            "/exp/inbox", "/exp/medal", "/exp/achievements", "/exp/badge", "/exp/badge_pop",
            "/exp/achievement_pop", "/exp/prize", "/exp/inbox/collection_list",
            "/exp/inbox/like_list",
            "/exp/draft", "/exp/user_intro", "/exp/user_image", "/exp/user_collect",
            "/exp/inbox/information_detail",
            "/exp/game_detail/rank_list", "/exp/game_detail/publish",
            "/main/home", "/exp/tid_comment/reply",
            "/exp/report", "/game_subject_list_detail",
            "/card/basic", "/exp/community_list", "/exp/game_genre" -> {
                // These paths need no extras beyond the common ones, so openRequest forwards the
                // caller's tracking map unchanged.
                openRequest(context, uri.path!!, intentFlags, param, trackParams)
                true
            }

            "/exp/user_profile" -> {
                openUserProfile(context, param, trackParams, intentFlags)
                true
            }

            "/exp/game_detail/video", "/exp/game_detail", "/exp/game_detail/community",
            "/exp/game_detail/rank" -> {
                // Unlike the generic routes, this branch adds the data_source marker to tracking,
                // and app_object_id falls back to "-1" when the query lacks it.
                RouteBuilder(context, uri.path ?: "")
                    .putBundle(PARAM_ALL, param)
                    .putString("pkg_name", param["pkg_name"]?.toString())
                    .putString("h5_games", param["h5_games"]?.toString())
                    .putString("h5_url", param["h5_url"]?.toString())
                    .putString("app_object_id", param.getString("app_object_id", "-1"))
                    .putField(TrackKeys.pageInfoKey(), MapPageInfo(copyWithDataSource(trackParams)))
                    .setIntentFlags(intentFlags)
                    .start()
                true
            }

            "/web/home" -> {
                val url = param.getString(PARAM_URL_NAME, "")
                // A missing or empty url only logs; no page opens, yet the branch still reports
                // the link as handled.
                if (url.isNullOrEmpty()) {
                    OPLog.log(TAG, "jump error :HybridWebViewActivity url is null")
                } else {
                    RouteBuilder(context, "/web/home")
                        .putString(PARAM_URL_NAME, param.getString(PARAM_URL_NAME, ""))
                        .putBundle(PARAM_ALL, param)
                        .putLong(JUMP_START_TIME, System.currentTimeMillis())
                        .putField(TrackKeys.pageInfoKey(), MapPageInfo(trackParams))
                        .setIntentFlags(intentFlags)
                        .start()
                }
                true
            }

            "/exp/game_post" -> {
                // "_pkg" is always put, possibly as null, while each other key is added only when
                // it appears in the query, so absent keys are left unset rather than stored as
                // null.
                RouteBuilder(context, "/exp/game_post")
                    .putBundle(PARAM_ALL, param)
                    .putLong(JUMP_START_TIME, System.currentTimeMillis())
                    .putString("_pkg", param["_pkg"]?.toString())
                    .apply { param["_title"]?.let { putString("_title", it.toString()) } }
                    .apply { param["_icon_url"]?.let { putString("_icon_url", it.toString()) } }
                    .apply { param["_draft_id"]?.let { putString("_draft_id", it.toString()) } }
                    .apply { param["_tid"]?.let { putString("_tid", it.toString()) } }
                    .apply { param["_thid"]?.let { putString("_thid", it.toString()) } }
                    .apply { param["_needinputfile"]?.let { putString("_needinputfile", it.toString()) } }
                    .apply { param["_inputfile_name"]?.let { putString("_inputfile_name", it.toString()) } }
                    .apply { param["_inputfile_id"]?.let { putString("_inputfile_id", it.toString()) } }
                    .apply { param["_inputfile_path"]?.let { putString("_inputfile_path", it.toString()) } }
                    .putField(TrackKeys.pageInfoKey(), MapPageInfo(trackParams))
                    .setIntentFlags(intentFlags)
                    .start()
                true
            }

            "/epic/game" -> {
                val epicFeature = EpicFeatureImpl
                // When the feature reports it is unavailable, a toast is shown instead, and the
                // link still counts as handled.
                if (!epicFeature.isAvailable()) {
                    context.showToast(
                        context.resources.getString(R.string.games_epic_not_supported_tips),
                        1,
                    )
                } else {
                    epicFeature.onEnter(context)
                }
                return true
            }

            "/cocos/game" -> {
                val cocosFeature = CocosFeatureImpl
                if (!cocosFeature.isAvailable()) {
                    context.showToast(
                        context.resources.getString(R.string.games_cocos_turned_off_tips_yijia),
                        1,
                    )
                } else {
                    // The original url string is passed on rather than the parsed Bundle, so the
                    // feature receives the query exactly as written.
                    cocosFeature.startCocosGames(context, url)
                }
                return true
            }

            "/exp/search" -> {
                RouteBuilder(context, uri.path ?: "")
                    .putBundle(PARAM_ALL, param)
                    .putString("recommand_keyword", param.get("recommand_keyword")?.toString())
                    .setIntentFlags(intentFlags)
                    .start()
                true
            }

            "/exp/game_detail/reply_review" -> {
                // Same as the generic routes except that tracking gains data_source="2".
                openRequest(context, uri.path!!, intentFlags, param, copyWithDataSource(trackParams))
                true
            }

            "/review/wall/latest/detail" -> {
                openRequest(context, uri.path!!, intentFlags, param, copyWithDataSource(trackParams))
                true
            }

            "/thread/dt" -> {
                openTypedPage(context, param, copyWithDataSource(trackParams), intentFlags)
                true
            }

            else -> {
                false
            }
        }
    }

    /**
     * The optional method lambda runs after the standard extras are set, so it can add to them or
     * overwrite them before start.
     */
    private fun openRequest(
        context: Context,
        path: String,
        addTask: Int,
        urlParam: Bundle,
        trackParams: Map<String, String>?,
        method: RouteBuilder.() -> Unit = {},
    ) {
        RouteBuilder(context, path)
            .putBundle(PARAM_ALL, urlParam)
            .putInt(PAGE_INDEX, urlParam.getString(PAGE_INDEX)?.toIntOrNull() ?: -1)
            .putField(TrackKeys.pageInfoKey(), MapPageInfo(trackParams))
            .setIntentFlags(addTask)
            .apply(method)
            .start()
    }

    /**
     * Builds a new map, leaving the caller's map untouched, for example {a=1, data_source=5}
     * becomes {a=1, data_source=2}, and a null input gives just {data_source=2}.
     */
    private fun copyWithDataSource(trackParams: Map<String, String>?): HashMap<String, String> {
        return hashMapOf<String, String>().also {
            trackParams?.forEach { (key, value) ->
                it[key] = value
            }
            // Written after the copy, so it replaces any data_source value that came in with the
            // tracking map.
            it["data_source"] = "2"
        }
    }

    /**
     * Each query value is stored as a string; for a repeated name only the first value is kept,
     * and a name with no value maps to "". For example "?recommand_keyword=abc" yields
     * {recommand_keyword="abc", exp_jump_from_url=true}.
     */
    fun parseQueryParams(uri: Uri): Bundle {
        val params = hashMapOf<String, String>()
        return Bundle().apply {
            uri.queryParameterNames.forEach { name ->
                val value = uri.getQueryParameter(name) ?: ""
                putString(name, value)
                params[name] = uri.getQueryParameter(name) ?: ""
            }
            // Marks the Bundle as built from a URL so target screens can tell deep-link launches
            // apart.
            putBoolean(FROM_URL, true)
        }
    }

    // Opens a thread either as a web detail page or as a web video page, depending on its type.
    private fun openTypedPage(context: Context, param: Bundle, trackParams: Map<String, String>?, newTaskFlag: Int) {
        // Type "1" opens the video page, and types "0", "3", "4" and "5" open the detail page. Any
        // other or missing type opens nothing, while handleUri still returns true.
        when (param.get("type")) {
            "1" -> {
                RouteBuilder(context, "/exp/web_video")
                    .putBundle(PARAM_ALL, param)
                    .putField(TrackKeys.pageInfoKey(), MapPageInfo(trackParams))
                    .setIntentFlags(newTaskFlag)
                    .start()
            }
            "0", "3", "4", "5" -> {
                val webData = HashMap<String, String>()
                // These keys go into the generated web query string, and every other key is copied
                // as a separate string extra.
                val tempKeys = arrayOf("navigateTo", "selectTab", "tid", "type", "_thid")
                param.keySet().filter { it !in tempKeys }.forEach { key ->
                    webData[key] = param.get(key).toString()
                }
                // An explicit "web" value wins. Otherwise the string is built from the tempKeys
                // present plus at=1 and ta=0, for example tid=7 and type=0 give
                // "tid=7&type=0&at=1&ta=0#/home", in the order keySet returns them.
                val webUrl = param.getString("web") ?: param.keySet().filter { it in tempKeys }
                    .map { key -> "$key=${param.get(key)}" }
                    .toMutableList().apply {
                        add("at=1")
                        add("ta=0")
                    }
                    .joinToString(separator = "&")
                    .let { "$it#/home" }
                RouteBuilder(context, "/exp/web_detail")
                    .putBundle(PARAM_ALL, param)
                    .putLong(JUMP_START_TIME, System.currentTimeMillis())
                    .putString("web", webUrl)
                    .putField(TrackKeys.pageInfoKey(), MapPageInfo(trackParams))
                    .putString("canManage", param.getString("canManage"))
                    .also {
                        // Applied after the fixed extras, so a query key such as "web" or
                        // "canManage" replaces the value set above.
                        webData.forEach { (key, value) ->
                            it.putString(key, value)
                        }
                    }
                    .setIntentFlags(newTaskFlag)
                    .start()
            }
            else -> {
            }
        }
    }

    private fun openUserProfile(
        context: Context,
        param: Bundle,
        trackParams: Map<String, String>?,
        newTaskFlag: Int
    ) {
        // The user fields are copied out as top-level strings and stay null when absent from the
        // query.
        RouteBuilder(context, "/exp/user_profile")
            .putBundle(PARAM_ALL, param)
            .putString(USER_ICON_URL, param[USER_ICON_URL]?.toString())
            .putString(USER_TOKEN, param[USER_TOKEN]?.toString())
            .putString(USER_ID, param[USER_ID]?.toString())
            .putField(TrackKeys.pageInfoKey(), MapPageInfo(trackParams))
            .setIntentFlags(newTaskFlag)
            .start()
    }

    /**
     * All three parts must be non-empty; the query string is optional.
     */
    private fun isValidUri(uri: Uri): Boolean {
        return !uri.scheme.isNullOrEmpty() && !uri.host.isNullOrEmpty() && !uri.path.isNullOrEmpty()
    }

}
