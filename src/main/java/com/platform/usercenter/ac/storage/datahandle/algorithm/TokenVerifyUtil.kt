/*
 * Recognizes plain tokens and ssoids and otherwise peels off up to two Base64 layers until a plain
 * value appears. verifyOrDecodeToken records how many layers it removed in
 * VERIFY_DECODE_TOKEN_COUNT. Callers pass that count to decodeContentByCount to unwrap a related
 * field the same number of times. That shared field makes an instance stateful, so the token
 * decode must come before the dependent call.
 */
package com.platform.usercenter.ac.storage.datahandle.algorithm

import android.annotation.SuppressLint
import android.text.TextUtils
import com.platform.usercenter.tools.algorithm.Base64Helper
import com.platform.usercenter.tools.log.UCLogUtil
import java.util.regex.Pattern

/**
 * Six letters or digits followed by at least one digit: "abcdef1" matches, "abcdef" does not.
 */
private val primaryTokenPattern = Pattern.compile("^[a-zA-Z0-9]{6}\\d+$")

class TokenVerifyUtil {

    /**
     * 检验或者解码token，最多解析多少层
     */
    var VERIFY_DECODE_TOKEN_MAX_COUNT = 2

    /** 解析token默认次数 */
    var VERIFY_DECODE_TOKEN_DEFAULT_COUNT = 0

    /** 解析token 实际解析次数  */
    var VERIFY_DECODE_TOKEN_COUNT = VERIFY_DECODE_TOKEN_DEFAULT_COUNT


    /**
     * 是否是未加密的ssoid，以此来判断是否解码
     *
     * @param ssoid ssoid
     * @return true：是未加密的，false：则需要解码
     */
    private fun isUnencryptedSSOID(ssoid: String?): Boolean = TextUtils.isDigitsOnly(ssoid)

    // A count of 0 returns the content unchanged, and decoding stops early once the content is
    // empty.
    fun decodeContentByCount(content: String?, count: Int): String? {
        var tmpContent = content
        for (i in VERIFY_DECODE_TOKEN_DEFAULT_COUNT until count) {
            if (TextUtils.isEmpty(tmpContent)) {
                return tmpContent
            }
            tmpContent = Base64Helper.base64Decode(tmpContent)
            UCLogUtil.e(String.format("[尝试base64 decode content 第{%d}次:{%s}]", (i + 1), tmpContent))
        }
        return tmpContent
    }

    /**
     * 是否未加密的TOKEN
     *
     * @param token token
     * @return true：是未加密的，false：则是加密的
     */
    fun isUnencryptedToken(token: String): Boolean {
        return !TextUtils.isEmpty(token) && (token.startsWith("TOKEN_") || isPrimaryToken(token))
    }

    /**
     * 校验且解码 SSOID
     */
    @SuppressLint("DefaultLocale")
    fun verifyOrDecodeSSOID(ssoid: String?): String {
        if (TextUtils.isEmpty(ssoid)) {
            return ""
        }
        if (isUnencryptedSSOID(ssoid)) {
            return ssoid ?: ""
        }
        var tmpSsoid: String? = ssoid
        // Decodes at most twice, stopping as soon as the value is digits only.
        for (i in VERIFY_DECODE_TOKEN_DEFAULT_COUNT until VERIFY_DECODE_TOKEN_MAX_COUNT) {
            if (!isUnencryptedSSOID(tmpSsoid)) {
                tmpSsoid = Base64Helper.base64Decode(tmpSsoid)
                UCLogUtil.e(String.format("[尝试base64 decode ssoid 第{%d}次:{%s}]", (i + 1), tmpSsoid))
            } else {
                break
            }
        }
        isUnencryptedSSOID(tmpSsoid)
        // The result is returned even if it is still not digits only after two decodes.
        return tmpSsoid!!
    }

    /**
     * 校验token，已是未加密的直接返回，否则最多解码VERIFY_DECODE_TOKEN_MAX_COUNT次，失败返回空串
     */
    @SuppressLint("DefaultLocale")
    fun verifyOrDecodeToken(token: String): String {
        var tmpToken = token
        // Reset first so a plain token never keeps the count from an earlier call.
        VERIFY_DECODE_TOKEN_COUNT = VERIFY_DECODE_TOKEN_DEFAULT_COUNT
        if (TextUtils.isEmpty(tmpToken)) {
            return tmpToken
        }
        if (isUnencryptedToken(tmpToken)) {
            return tmpToken
        }
        for (i in VERIFY_DECODE_TOKEN_DEFAULT_COUNT until VERIFY_DECODE_TOKEN_MAX_COUNT) {
            if (!isUnencryptedToken(tmpToken)) {
                tmpToken = Base64Helper.base64Decode(tmpToken)
                UCLogUtil.e(String.format("[尝试base64 decode authToken 第{%d}次]", (i + 1)))
            } else {
                // i equals the number of layers already removed: a token wrapped once exits here
                // at i = 1.
                VERIFY_DECODE_TOKEN_COUNT = i
                return tmpToken
            }
        }
        // Reaching here means both decodes ran, so a plain result records 2 layers; otherwise the
        // empty string returned below signals failure.
        if (isUnencryptedToken(tmpToken)) {
            VERIFY_DECODE_TOKEN_COUNT = VERIFY_DECODE_TOKEN_MAX_COUNT
            return tmpToken
        }
        return ""
    }

    companion object {
        fun isPrimaryToken(userToken: String?): Boolean {
            // Any matcher exception is treated as not a primary token.
            return try {
                if (TextUtils.isEmpty(userToken)) {
                    false
                } else {
                    primaryTokenPattern.matcher(userToken).matches()
                }
            } catch (e: Exception) {
                false
            }
        }
    }
}
