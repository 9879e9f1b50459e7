/*
 * Shared constants for the face executor: the log tag, the result JSON keys, the failure code and
 * messages, and the supplier names compared against AuthenticateUtil's value.
 */
@file:JvmName("FaceSDKExecutorKt")

package com.platform.usercenter.sdk.verifysystembasic.webview.executor

internal const val TAG = "FaceSDKExecutor"

internal const val KEY_RESULT_FACE_CODE = "code"
internal const val KEY_RESULT_FACE_MSG = "msg"
internal const val VERIFY_FAILED_CODE = "9999"

internal const val ALI_VERIFY_FAILED_MESSAGE = "CERTIFY_ID_ERROR"

internal const val TE_VERIFY_FAILED_MESSAGE = "INPUT_DATA_ERROR"

internal const val ALI_TYPE = "ALI_YUN"

internal const val TENCENT_TYPE = "TENCENT_YUN"
