/*
 * A singleton entry point that lazily creates a VerifyImpl, initializes it once, and forwards
 * verification requests to it. Each start method calls init with its own context before
 * delegating, so callers never need to call init on their own. The teenage overload without a
 * token forwards to the full version with an empty processToken.
 */
package com.platform.usercenter.sdk.verifysystembasic.opensdk

import android.content.Context
import android.os.Handler
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessParamConfig
import com.platform.usercenter.sdk.verifysystembasic.opensdk.impl.VerifyImpl
import com.platform.usercenter.tools.log.UCLogUtil

object VerifyAgent {

    @JvmStatic
    private val mAgentDelegate: VerifyImpl by lazy { VerifyImpl() }

    /**
     * Only init sets this flag. After the first call, later init calls just log, and the context
     * passed to them is not used.
     */
    private var hasInit: Boolean = false

    @JvmStatic
    fun init(context: Context) {
        if (!hasInit) {
            mAgentDelegate.init(context)
            UCLogUtil.i(TAG, "init () ")
            hasInit = true
        } else {
            UCLogUtil.i(TAG, "not init () ")
        }
    }

    /**
     *包名   target pkg
     *场景值
     */
    @JvmStatic
    fun startTeenageVerifyForResult(
        activity: Context, app: String, scene: String,
        handler: Handler
    ) {
        UCLogUtil.i(TAG, "startTeenageVerify")
        // The empty string passed here matches the default value of processToken in the full
        // overload.
        startTeenageVerifyForResult(activity, app, scene, "", handler)
    }

    /**
     *  @param activity 上下文
     *  @param param：业务参数
     */
    @JvmStatic
    fun startVerifyForResult(activity: Context, param: VerifyBusinessParamConfig, handler: Handler) {
        // Running init before the delegate means the very first request initializes VerifyImpl
        // with this same context.
        init(activity)
        mAgentDelegate.startVerifyForResult(activity, param, handler)
    }

    /**
     *  @param activity 上下文
     *  @param app : 目标包名
     *  @param scene :  场景值
     *  @param processToken : 流程令牌
     */
    @JvmStatic
    fun startTeenageVerifyForResult(
        activity: Context,
        app: String,
        scene: String,
        processToken: String = "",
        handler: Handler
    ) {
        // Same order as in startVerifyForResult: init with this context first, then delegate with
        // the token as given.
        init(activity)
        mAgentDelegate.startTeenageVerifyForResult(activity, app, scene, processToken, handler)
    }
}

private const val TAG = "VerifyAgent"
