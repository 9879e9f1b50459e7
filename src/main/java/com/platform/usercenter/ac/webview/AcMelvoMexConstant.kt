/*
 * Holds shared constants: two web view result codes and three string keys.
 */
package com.platform.usercenter.ac.webview

import com.platform.usercenter.basic.annotation.Keep

@Keep
object AcMelvoMexConstant {
    const val WEB_VIEW_RESULT_CODE = 1
    const val WEB_VIEW_CANCEL_CODE = 2
    const val OPEN = "open"
    const val GET_DEV_ID_INFO= "GetDevIdInfo"
    const val PRODUCT="account"
}
