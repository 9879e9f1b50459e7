package com.oplus.games.appstartup.init.app.task.allprocess

import android.content.Context
import app.startup.allprocess.StartupTasks
import com.rousetime.android_startup.AndroidStartup

/**
 * First startup of every process: the base tasks, on the main thread, before the others.
 */
class BaseInit : AndroidStartup<String>() {
    override fun create(context: Context): String? {
        StartupTasks.apply {
            stopTask("app_switch_cloud_config")
            stopTask("connectivity")
            stopTask("logswitch")
            stopTask("router")
            stopTask("statistic")
        }
        return null
    }

    override fun callCreateOnMainThread(): Boolean = true

    override fun waitOnMainThread(): Boolean = true
}
