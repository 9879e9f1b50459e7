/*
 * Names shared by the verify-system web bridge: keys, JS API method and executor names, the
 * product name and a numeric result code.
 */
package com.platform.usercenter.sdk.verifysystembasic.webview

import com.platform.usercenter.basic.annotation.Keep

@Keep
object VerifySysMelvoMexConstant {

    const val KEY_VERIFY_RESULT = "key_verifyResult"

    const val PRODUCT = "verify_sys"

    const val CALL_FACE_TASK = "call_face_task"

    const val OPEN = "open"

    const val WEB_LAYOUT_RESIZE = "webLayoutResize"

    const val VERIFY_RESULT_CODE = 145

    /**
     * AliMetaInfoExecutor registers its JS API method under this value.
     */
    const val CALL_MATA_TASK = "call_meta_task"

    const val GET_COUNTRY_CALLING_CODE = "getCountryCallingCode"

    const val FORGET_PASS_EXECUTOR = "forgetPass"

    const val GET_CAPTCHA_EXECUTOR = "getCaptcha"

    const val CALL_BIOMETRIC_TASK = "call_biometric_task"
}
