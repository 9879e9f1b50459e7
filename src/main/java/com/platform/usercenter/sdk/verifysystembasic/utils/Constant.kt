/*
 * Holds the verify system's shared string values: two configuration values, three class names,
 * intent extra keys, a JavaScript callback name, and the result codes for verification and
 * completion.
 */
package com.platform.usercenter.sdk.verifysystembasic.utils

import com.platform.usercenter.basic.annotation.Keep

@Keep
object Constant {
    val APPCET = "YOUR_APP_SECRET"

    const val BIZK = "YOUR_BIZ_KEY"

    /**
     * Fully qualified class names are kept as plain strings, so this object has no compile-time
     * reference to the face or biometric classes.
     */
    const val TENCENT_FACE_TASK_CLASS_PATH = "com.usercenter.tefaceverify.TeFaceVerifyWrapper"

    const val ALI_FACE_TASK_CLASS_PATH = "com.usercenter.alifaceverify.AliFaceVerifyWrapper"

    const val BIOMETRIC_TASK_CLASS_PATH = "com.platform.usercenter.sdk.verifysystembiometric.BiometricTask"

    const val KEY_SCENE_PARAM = "KEY_SCENE_PARAM"

    const val KEY_PROCESS_TOKEN_PARAM = "KEY_PROCESS_TOKEN_PARAM"

    const val KEY_PACKAGE_PARAM = "KEY_PACKAGE_PARAM"

    const val KEY_VERIFY_PARAM = "key_verify_param"

    const val KEY_MESSENGER = "key_messenger"

    const val ON_JS_FINISH = "onJsFinish"

    /**
     * Verification and completion outcomes use separate code sets, and only completion has an
     * EXIST code.
     */
    const val VERIFY_RESULT_CODE_SUCCESS = "VERIFY_RESULT_CODE_SUCCESS"

    const val VERIFY_RESULT_CODE_FAILED = "VERIFY_RESULT_CODE_FAILED"

    const val VERIFY_RESULT_CODE_CANCEL = "VERIFY_RESULT_CODE_CANCEL"

    const val COMPLETE_RESULT_CODE_SUCCESS = "COMPLETE_RESULT_CODE_SUCCESS"

    const val COMPLETE_RESULT_CODE_EXIST = "COMPLETE_RESULT_CODE_EXIST"

    const val COMPLETE_RESULT_CODE_CANCEL = "COMPLETE_RESULT_CODE_CANCEL"

    const val COMPLETE_RESULT_CODE_FAILED = "COMPLETE_RESULT_CODE_FAILED"

    const val KEY_REQUEST_INTENT_EXTRA_VERIFY_RESULT="KEY_REQUEST_INTENT_EXTRA_VERIFY_RESULT"

    const val SUCCESS = "success"
}
