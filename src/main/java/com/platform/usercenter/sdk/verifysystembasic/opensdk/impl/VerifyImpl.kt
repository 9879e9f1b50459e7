package com.platform.usercenter.sdk.verifysystembasic.opensdk.impl

import android.content.Context
import android.os.Handler
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessParamConfig
import com.platform.usercenter.tools.log.UCLogUtil

/**
 * The in-app verify system behind [com.platform.usercenter.sdk.verifysystembasic.opensdk.VerifyAgent].
 * Its own pages (the verify-system main page and its web flow) are not in the build yet: a request
 * is logged and gets no answer.
 */
class VerifyImpl {
    private var context: Context? = null

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun startVerifyForResult(activity: Context, param: VerifyBusinessParamConfig, handler: Handler) {
        UCLogUtil.w(TAG, "verify system page not in the build: " + param.operateType)
    }

    fun startTeenageVerifyForResult(activity: Context, app: String, scene: String, processToken: String, handler: Handler) {
        UCLogUtil.w(TAG, "verify system page not in the build: teenage $scene")
    }

    private companion object {
        const val TAG = "VerifyImpl"
    }
}
