/*
 * Routes a uri string through an ordered chain of UriHandler objects and reports whether any of
 * them claimed it. The object's init fills the chain in a fixed order. First come market and
 * onelink scheme links. Next come play.google.com hosts and query-flagged onelink links. Last is a
 * handler that sends every non-"toolbox" uri to a statement page while a shared preference asks
 * for it. Handlers registered later through addJumpHandler are consulted after these three.
 * uriToBundle flattens query parameters into the Bundle that the second handler reads.
 */
package com.oplus.games.core.cdorouter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.heytap.cdo.component.common.RouteBuilder
import com.oplus.games.core.SharedPrefUtil
import com.oplus.games.core.utils.jumptomarket.JumpToMarketUtils
import commonCore.UriHandler
import common.track.TrackParams
import logging.Logger2
import org.json.JSONObject

/**
 * This class can add an agent to deal with new needs.
 */
object JumpProxy : UriHandler {

    private val TAG = "OPJumpProxy"
    const val FROM_URL = "exp_jump_from_url"
    const val ONE_LINK = "onelink"
    const val DOWNLOAD_JUMP_TYPE = "downloadJumpType"
    const val PKG_NAME = "pkg"
    const val JUMP_STATEMENT_DATA = "data"
    const val TRACK_PARAMS = "trackParams"

    private val PARAM_URL_NAME = "url"


    /**
     * LinkedHashSet keeps registration order, which is the order handleUri consults handlers, and
     * adding a handler already present changes nothing.
     */
    private val jumpHandlers: MutableSet<UriHandler> = LinkedHashSet()


    override
    /**
     * Returns the first true from the chain and skips the rest; an empty uri returns false before
     * any handler runs, and false also results when every handler declines.
     */
    fun handleUri(context: Context, uri: String, params: Map<String, String>?): Boolean {
        Logger2.log(TAG, "handleUri-->$uri,params=$params")
        if (TextUtils.isEmpty(uri)) {
            return false
        }

        var res = false
        for (jumpHandler in jumpHandlers) {
            res = jumpHandler.handleUri(context, uri, params)
            if (res) {
                break
            }
        }
        return res

    }

    fun jump(context: Context, uri: String, params: Map<String, String>?): Boolean = handleUri(context, uri, params)

    fun addJumpHandler(jump: UriHandler) {
        jumpHandlers.add(jump)
    }

    fun removeJumpHandler(jump: UriHandler) {
        jumpHandlers.remove(jump)
    }

    // Handles market://oplus, market://google and onelink://games uris
    private val preHandler: UriHandler = object : UriHandler {
        override fun handleUri(context: Context, uri: String, params: Map<String, String>?): Boolean {
            val uriObj = Uri.parse(uri)
            val h1 = uriObj.scheme
            val h2 = uriObj.host

            if ("market" == h1) {
                if ("oplus" == h2) {
                    val pkg = uriObj.getQueryParameter(PKG_NAME)
                    if (JumpToMarketUtils.hasLocalMarket(context)) {
                        JumpToMarketUtils.jumpToLocalMarket(context, pkg)
                    } else {
                        JumpToMarketUtils.jumpToGooglePlay(context, pkg)
                    }
                    return true
                } else if ("google" == h2) {
                    val pkg = uriObj.getQueryParameter(PKG_NAME)
                    val result = JumpToMarketUtils.jumpToGooglePlay(context, pkg)
                    if (!result) {
                        JumpToMarketUtils.jumpToLocalMarket(context, pkg)
                    }
                    return true
                }
            } else if ("onelink" == h1) {
                if ("games" == h2) {
                    // Without a "url" parameter, url!! throws inside runCatching, so nothing
                    // opens, yet the uri is still reported handled. The 1 sits where globalHandler
                    // passes its parsed downloadJumpType.
                    runCatching {
                        val unUrl = uriObj.getQueryParameter(PARAM_URL_NAME)
                        val pkg = uriObj.getQueryParameter(PKG_NAME)
                        val url = unUrl!!
                        JumpToMarketUtils.jumpToMarket(
                            context,
                            url,
                            1,
                            pkg,
                            HashMap()
                        )
                    }
                    return true
                }
            }
            return false
        }

    }

    private val globalHandler: UriHandler = object : UriHandler {
        @SuppressLint("WrongConstant")
        override fun handleUri(context: Context, uri: String, params: Map<String, String>?): Boolean {
            val uriObj = Uri.parse(uri)
            val host = uriObj.host
            // This jump returns, so the uri skips the onelink check below.
            if ("play.google.com" == host) {
                JumpToMarketUtils.jumpToGooglePlayByDefault(context, uri, TrackParams())
                return true
            }
            val bundle = uriToBundle(uriObj)
            Logger2.log(TAG, "param=$bundle")
            // Only a "onelink" value of exactly "1" leads to the market. A missing or non-integer
            // downloadJumpType becomes 0, so "2" gives 2 and "abc" gives 0. Caller params are
            // copied first, so the fixed keys set below override any of the same name.
            if (bundle[ONE_LINK] != null && bundle[ONE_LINK] == "1") {
                val strDownloadType = bundle.getString(DOWNLOAD_JUMP_TYPE)
                val pkgName = bundle.getString(PKG_NAME)
                val downType =
                    strDownloadType?.toIntOrNull() ?: 0
                val jumpParams = TrackParams()
                if (params != null) {
                    jumpParams.putAll(params)
                }
                jumpParams["_source_stat_"] = ""
                // The cast holds because uriToBundle stores every value with putString, and an
                // absent page_num becomes "".
                val pageNum = (bundle.get("page_num") ?: "") as String
                jumpParams["page_num"] = pageNum
                jumpParams["resource_num"] = bundle.getString("tid") ?: ""
                JumpToMarketUtils.jumpToMarket(context, uri, downType, pkgName, jumpParams)
                return true
            }
            return false
        }

    }


    private val statementHandler: UriHandler = object : UriHandler {
        override fun handleUri(context: Context, uri: String, params: Map<String, String>?): Boolean {
            // Uris starting with "toolbox" are declined here. Since this handler is registered
            // last, they stay unhandled unless a later-added handler claims them.
            if (uri.startsWith("toolbox")) {
                return false
            }
            val firstStatement = SharedPrefUtil.shouldShowFirstStatement(context)
            Logger2.log(TAG, "firstStatement=$firstStatement")
            // While the preference is set, the uri is returned as handled here, so handlers added
            // after this one never see non-toolbox uris. The original uri and a copy of params go
            // under "url" and "trackParams" in a bundle passed as "data" to the "/exp/statement"
            // route.
            if (firstStatement) {
                val bundle = Bundle()
                bundle.putString(PARAM_URL_NAME, uri)
                val jumpParams: MutableMap<String, String> = HashMap()
                jumpParams.putAll(params ?: emptyMap())
                // The cast holds because jumpParams was created as a HashMap, which
                // putSerializable accepts.
                bundle.putSerializable(TRACK_PARAMS, jumpParams as HashMap<String, String>)
                RouteBuilder(context, "/exp/statement")
                    .putBundle(JUMP_STATEMENT_DATA, bundle)
                    .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .start()
                return true
            }

            return false
        }

    }

    /**
     * Registration order here is the order handleUri tries these handlers.
     */
    init {
        addJumpHandler(preHandler)
        addJumpHandler(globalHandler)
        addJumpHandler(statementHandler)
    }

    /**
     * An opaque uri such as "mailto:a" yields an empty bundle, and a parameter with no value is
     * stored as "". Keys read from the track JSON overwrite earlier query keys of the same name,
     * and later query keys overwrite them in turn. Track text that is not a JSON object is
     * skipped, leaving only the raw string under "track".
     */
    fun uriToBundle(uriIn: Uri): Bundle {
        val res = Bundle()
        if (!uriIn.isOpaque) {
            val keys = uriIn.queryParameterNames
            for (key in keys) {
                res.putString(
                    key,
                    uriIn.getQueryParameter(key) ?: ""
                )
                // "track" holds a JSON object whose entries are also copied into the bundle
                if (key == "track") {
                    runCatching {
                        val trackStr = uriIn.getQueryParameter("track")
                        val jsonObj = JSONObject(trackStr)
                        val iterator = jsonObj.keys()
                        while (iterator.hasNext()) {
                            val k: String = iterator.next()
                            res.putString(k, jsonObj.getString(k))
                        }
                    }
                }
            }
        }

        return res
    }


}
