package com.oplus.games.core.comp

import android.app.Application
import android.content.res.Configuration

/** Activate when app initialize.*/
interface AppInitializer : AppCallbacks {

    /** Activate in main process. */
    fun initMainProcess(app: Application, flavor: String, vararg args: String)

    /** Activate in other process. */
    fun initOtherProcess(app: Application, flavor: String, vararg args: String) {
    }

    /** Activate when the application's configuration changes. */
    fun onConfigurationChanged(app: Application, newConfig: Configuration) {
    }
}
