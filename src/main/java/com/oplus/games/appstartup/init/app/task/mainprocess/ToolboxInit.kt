package com.oplus.games.appstartup.init.app.task.mainprocess

import android.content.Context
import com.rousetime.android_startup.AndroidStartup

/**
 * The toolbox's startup: its tasks come from the toolbox module (ToolBoxStartupModule), which
 * this tree doesn't hold, and its main task is started by MainInit.
 */
class ToolboxInit : AndroidStartup<String>() {
    override fun create(context: Context): String? = null
}
