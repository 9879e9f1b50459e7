/*
 * Sends a verification or completion request either to a separate app through an explicit intent,
 * or to the in-process VerifyAgent. Both entry points build the same intent, with its action from
 * ConstantProvider.verifyActionStr and its package from ApkInfoUtil.getPkgName, and apply the same
 * four-part check. The only difference is the operateType set on the config built from the
 * caller's param: "VERIFY_TYPE" or "COMPLETE_TYPE". The handler goes unchanged to whichever path
 * runs.
 */
package com.platform.usercenter.sdk.verifysystembasic.opensdk

import android.content.Context
import android.content.Intent
import android.os.Handler
import com.platform.usercenter.basic.annotation.Keep
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessParamConfig
import com.platform.usercenter.sdk.verifysystembasic.open.VerifySdkClient
import com.platform.usercenter.sdk.verifysystembasic.utils.ApkInfoUtil
import com.platform.usercenter.sdk.verifysystembasic.utils.ConstantProvider

import com.platform.usercenter.tools.log.UCLogUtil

@Keep
object AccountVerifyAgent {

    @JvmStatic
    fun startOperateVerify(activity: Context, param: VerifyBusinessParamConfig, handler: Handler) {
        UCLogUtil.i(TAG, "startOperateVerify")
        val configPkgName = ApkInfoUtil.getPkgName(activity)
        val actionStr = ConstantProvider.verifyActionStr
        val action = Intent(actionStr)
        // Setting the package makes the intent explicit, so it resolves only within the package
        // that getPkgName returns.
        action.setPackage(configPkgName)
        val sdkConfig = VerifySdkClient.get()?.verifySdkConfig
        // A missing client or config counts as false here, so a null alone does not force the
        // in-process path.
        val openSdk: Boolean = sdkConfig?.isOpen ?: false
        // All four conditions must hold for the app path. If any one fails, including isOpen being
        // true, the request goes to VerifyAgent instead.
        if (ApkInfoUtil.isIntentAvailable(activity, action) && ApkInfoUtil.checkHasMetaInfo(
                activity,
                configPkgName
            ) && !ApkInfoUtil.hostIsUc(activity) && !openSdk
        ) {
            UCLogUtil.i(TAG, "startVerifyForResult apk")
            // The operate type is set on a builder made from param, and a new config is created
            // from it rather than passing param as it came.
            val businessParamConfig = param.newBuilder().operateType("VERIFY_TYPE").create()
            ApkInfoUtil.startAccountApk(action, activity, handler, businessParamConfig)
        } else {
            UCLogUtil.e(TAG, "startVerifyForResult")
            val businessParamConfig = param.newBuilder().operateType("VERIFY_TYPE").create()
            // The in-process path calls VerifyAgent.startVerifyForResult, which runs
            // VerifyAgent.init before delegating, so no separate init call is needed here.
            VerifyAgent.startVerifyForResult(activity, businessParamConfig, handler)
        }
    }

    @JvmStatic
    fun startCompleteForResult(activity: Context, param: VerifyBusinessParamConfig, handler: Handler) {
        val configPkgName = ApkInfoUtil.getPkgName(activity)
        val actionStr = ConstantProvider.verifyActionStr
        val action = Intent(actionStr)
        action.setPackage(configPkgName)
        val sdkConfig = VerifySdkClient.get()?.verifySdkConfig
        val openSdk: Boolean = sdkConfig?.isOpen ?: false
        if (ApkInfoUtil.isIntentAvailable(activity, action) && ApkInfoUtil.checkHasMetaInfo(
                activity,
                configPkgName
            ) && !ApkInfoUtil.hostIsUc(activity) && !openSdk
        ) {
            UCLogUtil.i(TAG, "startCompleteForResult apk")
            val businessParamConfig = param.newBuilder().operateType("COMPLETE_TYPE").create()
            ApkInfoUtil.startAccountApk(action, activity, handler, businessParamConfig)
        } else {
            UCLogUtil.e(TAG, "startCompleteForResult")
            val businessParamConfig = param.newBuilder().operateType("COMPLETE_TYPE").create()
            // Completion also goes through startVerifyForResult; only the "COMPLETE_TYPE" operate
            // type tells it apart from a verify request.
            VerifyAgent.startVerifyForResult(activity, businessParamConfig, handler)
        }
    }
}

/**
 * This private top-level TAG is scoped to this file, so it does not clash with the TAG of the same
 * name in VerifyAgent.kt.
 */
private const val TAG = "AccountVerifyAgent"
