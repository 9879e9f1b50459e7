package com.platform.usercenter.diff.open

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Message
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.usercenter.accountsdk.IAccountAgent
import com.heytap.usercenter.accountsdk.model.AccountEntity
import com.nearme.aidl.UserEntity
import com.nearme.common.util.AppUtil
import com.platform.usercenter.BaseApp
import com.platform.usercenter.ac.storage.CoreInject
import com.platform.usercenter.ac.storage.table.AccountAndSecondaryToken
import com.platform.usercenter.ac.utils.SendBroadCastHelper
import com.platform.usercenter.basic.core.mvvm.AppExecutors
import com.platform.usercenter.common.business.AppInfo
import com.platform.usercenter.tools.ApkInfoHelper
import com.platform.usercenter.tools.log.UCLogUtil
import com.google.gson.Gson

private const val TAG = "SDKAccountAgentWrapper"

/** Result codes the account SDK hands to the app in a UserEntity. */
private const val RESULT_SUCCESS = 30001001
private const val RESULT_NO_ACCOUNT = 30001003

/**
 * The account centre as the account SDK sees it, when the app holds the centre itself: the token
 * and account of this app come from the account store (account-core provider); a token request
 * without one opens the half-screen login, and is answered when that login ends.
 */
class SDKAccountAgentWrapper : IAccountAgent {

    init {
        // The account centre starts with its registration, so its router and store are there for
        // the app's screens before the first token request.
        AppUtil.getAppContext()?.let { BaseApp.init(it) }
    }

    /** Read from the store itself: the core provider's copy follows a change (a logout) only later. */
    private fun accountData(context: Context): AccountAndSecondaryToken? {
        BaseApp.init(context)
        val digest = ApkInfoHelper.getSignatureDigest(context.packageName, context)
        return CoreInject.get().getStorageComponent().storageRepository().syncQueryInfoByPkg(context.packageName, digest)
    }

    override fun reqToken(context: Context, handler: Handler, appCode: String) {
        val data = accountData(context)
        if (data != null) {
            reply(
                handler, UserEntity(
                    RESULT_SUCCESS, "success",
                    data.accountInfo.userName, data.secondaryTokenInfo.secondaryToken
                )
            )
            return
        }
        val appInfo = AppInfo().apply { packageName = context.packageName }
        val postcard = ARouter.getInstance().build("/account/login/half_login")
            .withString("extra_action_appinfo_key", Gson().toJson(appInfo))
            .withBoolean("extra_activity_from_outapp_key", true)
        if (context !is Activity) {
            postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        awaitLogin(context, handler)
        postcard.navigation(context, object : NavCallback() {
            override fun onArrival(postcard: Postcard) {
                UCLogUtil.i(TAG, "login page opened")
            }

            override fun onLost(postcard: Postcard) {
                UCLogUtil.w(TAG, "no login page")
                SendBroadCastHelper.sendLoginFailBroadcast(context, context.packageName, RESULT_NO_ACCOUNT, "no account")
            }
        })
    }

    /**
     * The login page tells how it ended: signed in, the account and this app's token are read from
     * the store (off the main thread, as Room wants); else its code and message are the answer.
     */
    private fun awaitLogin(context: Context, handler: Handler) {
        val manager = LocalBroadcastManager.getInstance(context)
        manager.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                if (intent.getStringExtra(SendBroadCastHelper.EXTRA_PACKAGE) != context.packageName) return
                manager.unregisterReceiver(this)
                val code = intent.getIntExtra(SendBroadCastHelper.EXTRA_CODE, RESULT_NO_ACCOUNT)
                if (code != RESULT_SUCCESS) {
                    reply(handler, UserEntity(code, intent.getStringExtra(SendBroadCastHelper.EXTRA_MSG) ?: "no account", "", ""))
                    return
                }
                AppExecutors.getInstance().diskIO().execute {
                    val digest = ApkInfoHelper.getSignatureDigest(context.packageName, context)
                    val data = CoreInject.get().getStorageComponent().storageRepository()
                        .syncQueryInfoByPkg(context.packageName, digest)
                    reply(
                        handler, if (data == null) UserEntity(RESULT_NO_ACCOUNT, "no account", "", "")
                        else UserEntity(RESULT_SUCCESS, "success", data.accountInfo.userName, data.secondaryTokenInfo.secondaryToken)
                    )
                }
            }
        }, IntentFilter(SendBroadCastHelper.ACTION_LOGIN_RESULT))
    }

    override fun getToken(context: Context, appCode: String): String =
        accountData(context)?.secondaryTokenInfo?.secondaryToken.orEmpty()

    override fun getUserName(context: Context, appCode: String): String =
        accountData(context)?.accountInfo?.userName.orEmpty()

    override fun getAccountEntity(context: Context, appCode: String): AccountEntity? {
        val data = accountData(context) ?: return null
        return AccountEntity().apply {
            ssoid = data.accountInfo.ssoid
            accountName = data.accountInfo.accountName
            authToken = data.secondaryTokenInfo.secondaryToken
            deviceId = data.accountInfo.deviceId
        }
    }

    private fun reply(handler: Handler, entity: UserEntity) {
        handler.sendMessage(Message.obtain().apply { obj = entity })
    }
}
