package com.platform.usercenter.sdk.verifysystembasic.opensdk.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Messenger
import com.platform.usercenter.ac.env.AccountUrlProvider
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessParamConfig
import com.platform.usercenter.sdk.verifysystembasic.di.VerifySystemAppInject
import com.platform.usercenter.sdk.verifysystembasic.ui.TeenageAuthActivity
import com.platform.usercenter.sdk.verifysystembasic.utils.Constant
import com.platform.usercenter.tools.env.EnvConstantManager
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.tools.os.UCRuntimeEnvironment

/**
 * The in-app verify system behind [com.platform.usercenter.sdk.verifysystembasic.opensdk.VerifyAgent].
 * The teen authorisation opens its host, TeenageAuthActivity, whose answer reaches the handler.
 * The verification's own main page is not in the tree: such a request is logged and gets no answer.
 */
class VerifyImpl {
    private var context: Context? = null

    /**
     * Sets up the verify system's graph (VerifySystemAppInject.init, its only set-up) on the account
     * servers, as the real-name graph (VerifyInject) finds them.
     */
    fun init(context: Context) {
        this.context = context.applicationContext
        val env = EnvConstantManager.getInstance().ENV()
        val urls = AccountUrlProvider.Builder().serverUrl(env).webUrl(env).exp(UCRuntimeEnvironment.sIsExp).create()
        VerifySystemAppInject.init(context, urls.serverUrl, urls.webUrl, EnvConstantManager.getInstance().DEBUG())
    }

    fun startVerifyForResult(activity: Context, param: VerifyBusinessParamConfig, handler: Handler) {
        UCLogUtil.w(TAG, "verify system page not in the build: " + param.operateType)
    }

    fun startTeenageVerifyForResult(activity: Context, app: String, scene: String, processToken: String, handler: Handler) {
        val intent = Intent(activity, TeenageAuthActivity::class.java)
            .putExtra(Constant.KEY_PACKAGE_PARAM, app)
            .putExtra(Constant.KEY_SCENE_PARAM, scene)
            .putExtra(Constant.KEY_PROCESS_TOKEN_PARAM, processToken)
            .putExtra(Constant.KEY_MESSENGER, Messenger(handler))
        if (activity !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        activity.startActivity(intent)
    }

    private companion object {
        const val TAG = "VerifyImpl"
    }
}
