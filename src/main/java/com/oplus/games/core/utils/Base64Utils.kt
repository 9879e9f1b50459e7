/*
 * Converts strings to and from Base64 through UTF-8 bytes. It uses java.util.Base64 on API 26 and
 * above, and android.util.Base64 below that. Both methods return null for null or empty input, and
 * also return null if an UnsupportedEncodingException is caught.
 */
package com.oplus.games.core.utils

import android.os.Build
import android.text.TextUtils
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.Base64
import kotlin.jvm.JvmStatic

object Base64Utils {

    /**
     * 解码
     */
    @JvmStatic
    fun base64Decode(src: String?): String? {
        if (TextUtils.isEmpty(src)) {
            return null
        }
        var res: String? = null
        try {
            // The platform decoder runs on API 26 and above, and the Android decoder with DEFAULT
            // flags runs below. The decoded bytes are read as UTF-8.
            val resByte: ByteArray = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Base64.getDecoder().decode(src!!)
            } else {
                android.util.Base64.decode(src!!, android.util.Base64.DEFAULT)
            }
            res = String(resByte, Charsets.UTF_8)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        return res
    }

    /**
     * 编码
     */
    @JvmStatic
    fun base64Encode(src: String): String? {
        if (TextUtils.isEmpty(src)) {
            return null
        }
        var res: String? = null
        try {
            res = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val encoder = Base64.getEncoder()
                val bytes = src.toByteArray(Charset.forName("UTF-8"))
                encoder.encodeToString(bytes)
            } else {
                val code = src.toByteArray(Charsets.UTF_8)
                // DEFAULT flags wrap the output into lines and end it with a newline, so below API
                // 26 the text differs from the unwrapped java.util result.
                val encode = android.util.Base64.encode(code, android.util.Base64.DEFAULT)
                String(encode, Charsets.UTF_8)
            }
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return res
    }

}
