package com.oplus.games.core.cdorouter

import android.net.Uri

/** Builds the app's internal route links (`opap://games/<path>?<query>`) that JumpProxy dispatches. */
object RouteBuilder {

    const val SCHEME = "opap"
    const val HOST = "games"

    @JvmStatic
    fun build(path: String, query: String?): String {
        val base = if (path.contains("://")) path else "$SCHEME://$HOST$path"
        return if (query.isNullOrEmpty()) base else "$base?$query"
    }

    @JvmStatic
    fun build(path: String, vararg pairs: Pair<String, String?>): String = buildWithPairs(path, *pairs)

    /**
     * Each value is URI-encoded and a null value becomes empty, so ("id", null) gives "id=". With
     * no pairs the query is empty, so no "?" is added.
     */
    @JvmStatic
    fun buildWithPairs(path: String, vararg pairs: Pair<String, String?>): String =
        build(path, pairs.joinToString("&") { "${it.first}=${Uri.encode(it.second ?: "")}" })

    @JvmStatic
    fun buildUrl(path: String, query: String?) = build(path, query)

    @JvmStatic
    fun buildUri(path: String, query: String?) = build(path, query)

    @JvmStatic
    fun buildPath(path: String, query: String?) = build(path, query)

    @JvmStatic
    fun buildRoute(path: String, query: String?) = build(path, query)

    @JvmStatic
    fun getPath(path: String, query: String?) = build(path, query)
}
