package com.oplus.games.inithelper

import android.app.Application
import android.content.res.Configuration

/**
 * What the application delegate hands on to the app's module inits.
 */
interface AppCallbacks {
    fun initAll(app: Application, isMainProcess: Boolean)

    fun onConfigurationChanged(app: Application, isMainProcess: Boolean, newConfig: Configuration)
}
