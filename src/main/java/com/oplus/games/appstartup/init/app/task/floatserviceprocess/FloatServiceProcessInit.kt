package com.oplus.games.appstartup.init.app.task.floatserviceprocess

import android.content.Context
import com.rousetime.android_startup.AndroidStartup

/**
 * Startup of the floating-window service's process; this tree has no tasks of that process.
 */
class FloatServiceProcessInit : AndroidStartup<String>() {
    override fun create(context: Context): String? = null
}
