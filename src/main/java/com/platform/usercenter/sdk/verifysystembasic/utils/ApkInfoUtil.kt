package com.platform.usercenter.sdk.verifysystembasic.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Messenger
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessParamConfig
import com.platform.usercenter.tools.log.UCLogUtil

/**
 * Tag passed to log calls made from this file.
 */
private const val TAG = "ApkInfoUtil"

/**
 * The account app that can take a verification instead of the host: which it is, whether it is
 * there and answers the verify action, and the hand-over.
 */
object ApkInfoUtil {

    /** The product the verify system's pages run for: the host app. */
    @JvmStatic
    fun getProductStr(context: Context): String = context.packageName

    @JvmStatic
    fun getPkgName(context: Context): String = ConstantProvider.getPackageNameNewUserCenterXor8()

    @JvmStatic
    fun isIntentAvailable(context: Context, intent: Intent): Boolean =
        context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty()

    /** The account app declares its verify service in its application's meta-data. */
    @JvmStatic
    fun checkHasMetaInfo(context: Context, pkgName: String): Boolean = try {
        context.packageManager.getApplicationInfo(pkgName, PackageManager.GET_META_DATA).metaData != null
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    @JvmStatic
    fun hostIsUc(context: Context): Boolean = context.packageName == getPkgName(context)

    /** Starts the account app's verification; its answer comes back to handler. */
    @JvmStatic
    fun startAccountApk(action: Intent, context: Context, handler: Handler, config: VerifyBusinessParamConfig) {
        UCLogUtil.i(TAG, "startAccountApk")
        action.putExtra("KEY_VERIFY_BUSINESS_PARAM", JsonUtils.toJson(config))
        action.putExtra("KEY_CALLBACK_MESSENGER", Messenger(handler))
        if (context !is Activity) {
            action.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(action)
    }
}
