/*
 * Runs a face verification for a web page call and reports the outcome through the JS callback.
 * executeDate asks AuthenticateUtil which supplier to use and reads that supplier's fields from
 * the JSON arguments. It then either starts the matching wrapper or answers at once with failure
 * code 9999. The wrapper's result is observed with the activity and turned into a {code, msg}
 * object by faceResultData. Reported failures also go through invokeSuccess, so the page must read
 * code to tell outcomes apart.
 */
package com.platform.usercenter.sdk.verifysystembasic.webview.executor

import com.heytap.webview.extension.jsapi.JsApi
import com.heytap.webview.extension.jsapi.JsApiArguments
import com.heytap.webview.extension.jsapi.JsApiCallback
import com.platform.usercenter.sdk.verifysystembasic.biometric.AuthenticateUtil
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.uws.core.IUwsFragmentInterface
import com.platform.usercenter.uws.core.UwsBaseExecutor
import com.platform.usercenter.uws.data.annotation.UwsSecurityExecutor
import com.usercenter.alifaceverify.AliFaceVerifyWrapper
import com.usercenter.tefaceverify.TeFaceVerifyWrapper
import org.json.JSONObject

/**
 * 阿里云or腾讯云实名认证
 *
 */
@JsApi(method = "call_face_task", product = "verify_sys")
@UwsSecurityExecutor(permissionType = 3, score = 60)
class FaceSDKExecutor : UwsBaseExecutor() {

    /**
     * Builds the {code, msg} payload; for example, a missing certifyId gives code 9999 with msg
     * CERTIFY_ID_ERROR.
     */
    private fun faceResultData(resultCode: String, resultMsg: String): JSONObject {
        val faceResultJsonObject = JSONObject()
        faceResultJsonObject.put(KEY_RESULT_FACE_CODE, resultCode)
        faceResultJsonObject.put(KEY_RESULT_FACE_MSG, resultMsg)
        return faceResultJsonObject
    }

    override fun executeDate(
        fragment: IUwsFragmentInterface,
        apiArguments: JsApiArguments?,
        callback: JsApiCallback?
    ) {
        UCLogUtil.i(TAG, "FaceSDKExecutor done setResult" )
        try {
            val argumentJsonObject = apiArguments?.getJsonObject()
            // 参数中含签名与授权信息，只记录字段名
            UCLogUtil.d(TAG, "argumentJsonObject:${argumentJsonObject?.names()}")

            // The supplier string picks the branch; a value that is neither ALI_TYPE nor
            // TENCENT_TYPE matches no branch, and no callback is sent.
            val supplier = AuthenticateUtil.getFaceSupplier()

            when (supplier) {
                ALI_TYPE -> {
                    val certifyId = argumentJsonObject?.optString("certifyId")
                    if (certifyId != null) {
                        AliFaceVerifyWrapper.startFaceVerify(
                            fragment.activity,
                            certifyId
                        ).observe(fragment.activity) {
                            // Each result the wrapper emits is forwarded to the page as its code
                            // and message.
                            invokeSuccess(callback, faceResultData(it.code!!, it.msg!!))
                        }
                    } else {
                        UCLogUtil.i(TAG, "certifyId is null")
                        invokeSuccess(callback, faceResultData(VERIFY_FAILED_CODE, ALI_VERIFY_FAILED_MESSAGE))
                    }
                }
                TENCENT_TYPE -> {
                    val param = TeFaceVerifyWrapper.TencentFaceVerifyParam().apply {
                        // optString gives an empty string for an absent key, and the safe call
                        // gives null when there are no arguments; the check below treats both as
                        // missing.
                        faceId = argumentJsonObject?.optString("faceId")
                        agreementNo = argumentJsonObject?.optString("orderNo")
                        openApiAppId = argumentJsonObject?.optString("wbAppId")
                        openApiNonce = argumentJsonObject?.optString("nonce")
                        openApiUserId = argumentJsonObject?.optString("userId")
                        openApiSign = argumentJsonObject?.optString("sdkSign")
                        keyLicence = argumentJsonObject?.optString("keyLicence")
                    }
                    // All seven fields are required; if any one is null or empty, the SDK is not
                    // started and the page gets 9999 with INPUT_DATA_ERROR.
                    if (param.faceId.isNullOrEmpty() || param.agreementNo.isNullOrEmpty() ||
                        param.openApiAppId.isNullOrEmpty() || param.openApiNonce.isNullOrEmpty() ||
                        param.openApiUserId.isNullOrEmpty()
                        || param.openApiSign.isNullOrEmpty() || param.keyLicence.isNullOrEmpty()
                    ) {
                        invokeSuccess(callback, faceResultData(VERIFY_FAILED_CODE, TE_VERIFY_FAILED_MESSAGE))
                    } else {
                        TeFaceVerifyWrapper.startFaceVerify(fragment.activity, param).observe(
                            fragment.activity) {
                            invokeSuccess(callback, faceResultData(it.code!!, it.msg!!))
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // An exception here is only logged, so the page gets no callback for this call.
            UCLogUtil.e(TAG, "FaceSDKExecutor:$e")
        }
    }
}
