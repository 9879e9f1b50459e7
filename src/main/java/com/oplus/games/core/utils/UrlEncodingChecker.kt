package com.oplus.games.core.utils

import kotlin.jvm.JvmStatic

object UrlEncodingChecker {

    /**
     * 检查 String 中是否包含“合法”的 URL 百分号编码序列。
     *
     * 规则：
     * 1. 存在 '%'
     * 2. '%' 后面至少还有 2 个字符
     * 3. 只看第一个满足规则 2 的 '%'：紧接其后的两个字符必须同时是 0-9 / a-f / A-F
     */
    @JvmStatic
    fun hasEncodedSequence(url: String): Boolean {
        for (i in url.indices) {
            if (url[i] == '%' && i + 2 < url.length) {
                val next = url[i + 1]
                val second = url[i + 2]
                // Only the first '%' with two characters after it decides the result: "%zz%41"
                // returns false.
                return isHexChar(next) && isHexChar(second)
            }
        }
        return false
    }

    /** 0-9 | A-F | a-f */
    private fun isHexChar(c: Char): Boolean =
        c in '0'..'9' || c in 'a'..'f' || c in 'A'..'F'
}
