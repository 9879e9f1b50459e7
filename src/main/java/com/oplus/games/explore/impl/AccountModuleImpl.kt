/*
 * Connects the app to the account SDK. init picks the test or release environment, reads the
 * region area, builds the SDK config, initializes the client and registers an agent wrapper.
 * requestToken asks for a token on a worker thread and passes a handler bound to the main looper,
 * so the reply is handled on the main thread. LoginHandler calls onLoginSuccess only when the
 * returned UserEntity carries the expected result code. getUserName prefers the cached name and
 * asks the SDK otherwise.
 */
package com.oplus.games.explore.impl

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.heytap.usercenter.accountsdk.AccountAgent
import com.heytap.usercenter.accountsdk.AccountAgentClient
import com.heytap.usercenter.accountsdk.AccountSDKConfig
import com.nearme.aidl.UserEntity
import com.nearme.common.util.AppUtil
import com.oplus.games.ThreadUtil
import com.oplus.games.core.region.RegionManager
import com.oplus.games.core.utils.EnvUtil
import com.oplus.games.explore.interfaces.AccountModule
import com.platform.usercenter.diff.open.SDKAccountAgentWrapper
import logging.Logger2

object AccountModuleImpl : AccountModule() {

    /**
     * 主线程回调
     */
    class LoginHandler(looper: Looper) : Handler(looper) {
        /**
         * Runs on the main thread. A message whose obj is not a UserEntity, or whose result is any
         * other code, is only logged.
         */
        override fun handleMessage(msg: Message) {
            Logger2.w(logTag, "loginHandler#handleMessage()")
            (msg.obj as? UserEntity)
                ?.takeIf { it.result == 30001001 }
                ?.let {
                    Logger2.w(logTag, "loginHandler#handleMessage111()")
                    onLoginSuccess()
                } ?: Logger2.w(logTag, "loginHandler#handleMessage222()")
        }
    }

    /**
     * Created lazily on the first token request, then reused for all later requests.
     */
    private val loginHandler: Handler by lazy {
        LoginHandler(Looper.getMainLooper())
    }

    override fun requestToken() {
        ThreadUtil.execute {
            val appContext = AppUtil.getAppContext()
            // Handing loginHandler to the SDK routes its reply to LoginHandler.handleMessage on
            // the main thread.
            AccountAgent.reqToken(appContext, loginHandler, this.appCode)
        }
    }

    /**
     * An empty cached name falls through to a live SDK lookup on every call.
     */
    override fun getUserName(): String =
        cachedUserName.takeIf { it.isNotEmpty() }
            ?: AccountAgent.getUserName(AppUtil.getAppContext(), this.appCode)

    override fun init(context: Context?) {
        // A null context sets an empty package name.
        setAppPackage(context?.packageName.orEmpty())
        val env = if (EnvUtil.isTestEnv()) {
            AccountSDKConfig.ENV.ENV_TEST_3
        } else {
            AccountSDKConfig.ENV.ENV_RELEASE
        }

        val area = RegionManager.getArea()
        if (Logger2.isDebug) {
            Logger2.d(logTag, "Init account sdk, env = $env, area = $area")
        }

        val config = AccountSDKConfig.Builder()
            .context(context)
            .env(env)
            .area(area)
            .setOverseaOp(false)
            .create()
        AccountAgentClient.get().init(config)

        AccountAgent.register(context, SDKAccountAgentWrapper())
    }

}
