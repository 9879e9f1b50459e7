/*
 * Base for request bodies that sign themselves. The annotated fields of the passed request are
 * joined by UCSignHelper, a key suffix is added, and the MD5 hex of that string is stored in sign,
 * which is marked @NoSign.
 */
package com.platform.usercenter.verify.data.request

import android.text.TextUtils
import com.platform.usercenter.basic.annotation.Keep
import com.platform.usercenter.basic.annotation.NoSign
import com.platform.usercenter.tools.algorithm.MD5Util
import com.platform.usercenter.tools.algorithm.UCSignHelper

@Keep
abstract class VerifyBaseRequestBase<Request : VerifyBaseRequestBase<Request>> {

    private val bizk: String = BIZK
    private val timestamp: Long = System.currentTimeMillis()
    @NoSign
    private var sign: String? = null

    /**
     * Adds "&" only when the input is non-empty and lacks a trailing one, so "a=1" becomes
     * "a=1&key=…" and "a=1&" keeps its single separator.
     */
    private fun signAddKey(value: String): String {
        var valueTemp = value
        if (!TextUtils.isEmpty(valueTemp) && !valueTemp.endsWith("&")) {
            valueTemp += "&"
        }
        return valueTemp + "key=" + APP_SCODE
    }

    /**
     * Reads the request's fields at call time, so call it after they are all set.
     */
    fun sign(request: Request) {
        val sign = UCSignHelper.signWithAnnotation(request)
        this.sign = MD5Util.md5Hex(signAddKey(sign))
    }


}
