/*
 * Encodes strings to Base64 and decodes Base64 to UTF-8 strings, using java.util.Base64 from API
 * 26 and android.util.Base64 below it. Empty input returns null, as does an
 * UnsupportedEncodingException after its stack trace is printed.
 */
package com.games.gameslobby.tangram.util

import android.os.Build
import android.text.TextUtils
import java.io.UnsupportedEncodingException
import java.util.Base64

/**
 * Base64 工具。
 */
object Base64Utils {

    @JvmStatic
    fun encodeBase64(src: String): String? {
        if (TextUtils.isEmpty(src)) {
            return null
        }

        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Base64.getEncoder().encodeToString(src.toByteArray(charset("UTF-8")))
            } else {
                // DEFAULT flags wrap output lines and end with a newline, so this branch's output
                // differs from the API 26 branch.
                val encode = android.util.Base64.encode(src.toByteArray(), android.util.Base64.DEFAULT)
                String(encode, Charsets.UTF_8)
            }
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Base64 解码。
     */
    @JvmStatic
    fun decodeBase64(src: String?): String? {
        if (src.isNullOrEmpty()) {
            return null
        }
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // This basic decoder throws IllegalArgumentException on line breaks or non-Base64
                // characters, which the catch below does not handle.
                String(Base64.getDecoder().decode(src), Charsets.UTF_8)
            } else {
                String(android.util.Base64.decode(src, android.util.Base64.DEFAULT), Charsets.UTF_8)
            }
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            null
        }
    }
}
