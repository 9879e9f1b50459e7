package com.platform.usercenter.observer

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import userinfo.router.RouterPaths

/** The animated avatar (omoji): shown where the app has its module. */
object OmojiObserver {
    @JvmStatic
    fun isShowOmoji(context: Context): Boolean =
        runCatching { ARouter.getInstance().build(RouterPaths.omojiProviderPath).navigation(context) }.getOrNull() != null
}
