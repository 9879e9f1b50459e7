/*
 * Packs the result JSON, the verify type and, when present, the scene and process token into one
 * Message's bundle and sends it over the caller's Messenger. A null messenger is only logged, and
 * so is a RemoteException, so the caller never sees a delivery failure.
 */
package com.platform.usercenter.sdk.verifysystembasic.utils

import android.os.Bundle
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import com.platform.usercenter.sdk.verifysystembasic.data.InnerVerifyResultData
import com.platform.usercenter.tools.log.UCLogUtil
import org.json.JSONObject

/**
 * Hands a verification's outcome to the business that asked for it, through the messenger it
 * passed: the result as JSON (code, msg, ticket) under KEY_REQUEST_INTENT_EXTRA_VERIFY_RESULT.
 */
object SendMsgUtil {
    private const val TAG = "SendMsgUtil"
    const val KEY_VERIFY_TYPE = "KEY_VERIFY_TYPE"

    @JvmStatic
    fun sendVerifyResultMessage(
        messenger: Messenger?, result: InnerVerifyResultData, scene: String?, processToken: String?, verifyType: String
    ) {
        if (messenger == null) {
            UCLogUtil.i(TAG, "no messenger for $verifyType")
            return
        }
        // A null ticket (no data, or data without a ticket) makes put drop the key, because
        // JSONObject.put with null removes the name. A failed result therefore carries only code
        // and msg.
        val json = JSONObject()
            .put("code", result.code)
            .put("msg", result.msg)
            .put("ticket", result.data?.ticket)
        val bundle = Bundle()
        bundle.putString(Constant.KEY_REQUEST_INTENT_EXTRA_VERIFY_RESULT, json.toString())
        bundle.putString(KEY_VERIFY_TYPE, verifyType)
        scene?.let { bundle.putString(Constant.KEY_SCENE_PARAM, it) }
        processToken?.let { bundle.putString(Constant.KEY_PROCESS_TOKEN_PARAM, it) }
        val message = Message.obtain()
        message.data = bundle
        try {
            messenger.send(message)
        } catch (e: RemoteException) {
            UCLogUtil.e(TAG, e)
        }
    }
}
