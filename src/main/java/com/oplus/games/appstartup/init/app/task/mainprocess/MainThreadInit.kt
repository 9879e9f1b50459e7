package com.oplus.games.appstartup.init.app.task.mainprocess

import android.content.Context
import app.startup.allprocess.StartupTasks
import com.rousetime.android_startup.AndroidStartup

/**
 * Main-process tasks that the first screen needs, on the main thread: cards, links, ids, images,
 * emoji and web pages.
 */
class MainThreadInit : AndroidStartup<String>() {
    override fun create(context: Context): String? {
        StartupTasks.apply {
            stopTask("card_api")
            stopTask("jump_proxy")
            stopTask("uuid")
            stopTask("image")
            stopTask("emoji")
            stopTask("webview")
        }
        return null
    }

    override fun callCreateOnMainThread(): Boolean = true

    override fun waitOnMainThread(): Boolean = true
}
