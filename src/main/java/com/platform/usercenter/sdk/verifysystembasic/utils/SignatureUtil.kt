/*
 * Appends the key parameter from Constant.APPCET to a query-style parameter string.
 */
package com.platform.usercenter.sdk.verifysystembasic.utils

import android.text.TextUtils

object SignatureUtil {
    fun sign(signParams: String): String? {
        var signParams = signParams
        // Empty input gets no leading ampersand.
        if (!TextUtils.isEmpty(signParams) && !signParams.endsWith("&")) {
            signParams += "&"
        }
        signParams += "key=" + Constant.APPCET
        return signParams
    }
}
