package com.oplus.games.mygames.api.impl

import android.content.Context
import android.content.pm.LauncherApps
import com.nearme.common.util.AppUtil
import com.oplus.games.mygames.utils.GameModeUtils

/** Starts an installed game by its package (the "launch_app" router service). */
object AppLauncher {

    fun launch(packageName: String): Boolean {
        val context = AppUtil.getAppContext()
        val launcherApps = context.getSystemService(Context.LAUNCHER_APPS_SERVICE) as LauncherApps
        return GameModeUtils.launchAppByPackage(context, launcherApps, packageName)
    }
}
