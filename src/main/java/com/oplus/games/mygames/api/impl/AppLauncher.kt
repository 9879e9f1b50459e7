package com.oplus.games.mygames.api.impl

import android.content.Intent
import com.nearme.common.util.AppUtil

/** Starts an installed game by its package name (its launcher activity); nothing if it has none. */
object AppLauncher {
    fun launch(packageName: String) {
        val context = AppUtil.getAppContext()
        val intent = context.packageManager.getLaunchIntentForPackage(packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
