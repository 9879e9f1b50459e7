/*
 * Converts objects and lists to and from JSON, using a new Gson instance on each call. toJson
 * returns an empty string for null input instead of "null".
 */
package com.platform.usercenter.sdk.verifysystembasic.utils

import com.google.gson.Gson
import com.platform.usercenter.tools.Preconditions

object JsonUtils {
    fun <T> arrayToString(list: List<T>?): String {
        return Gson().toJson(list)
    }

    fun <T> stringToArray(json: String?, clazz: Class<Array<T>?>?): List<T> {
        // The !! throws when Gson parses to null, as with null or empty input. The result is a
        // mutable ArrayList copy.
        return ArrayList(Gson().fromJson(json, clazz)?.let { listOf(*it) }!!)
    }

    @JvmStatic
    fun <T> stringToClass(json: String?, tClass: Class<T>?): T {
        return Gson().fromJson(json, tClass)
    }

    @JvmStatic
    fun toJson(src: Any?): String {
        return if (src == null) {
            ""
        } else Gson().toJson(
            Preconditions.checkNotNull(src))
    }
}
