/*
 * A main-process startup step that passes the names network, account and firebase, in that order,
 * to StartupTasks.stopTask. Its create returns no value, and the two overrides run it on the main
 * thread and keep startup waiting.
 */
package com.oplus.games.appstartup.init.app.task.mainprocess

import android.content.Context
import app.startup.allprocess.StartupTasks
import com.rousetime.android_startup.AndroidStartup

/**
 * The community's network, account and analytics, on the main thread.
 */
class ExploreInit : AndroidStartup<String>() {
    override fun create(context: Context): String? {
        StartupTasks.apply {
            stopTask("network")
            stopTask("account")
            stopTask("firebase")
        }
        return null
    }

    override fun callCreateOnMainThread(): Boolean = true

    override fun waitOnMainThread(): Boolean = true
}
