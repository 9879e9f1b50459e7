package com.oplus.games.appstartup.init.app.task.mainprocess

import android.content.Context
import app.startup.allprocess.StartupTasks
import com.rousetime.android_startup.AndroidStartup

/**
 * File, video, clean-up, upload and push tasks, off the main thread; startup waits for them.
 */
class ExploreThreadInit : AndroidStartup<String>() {
    override fun create(context: Context): String? {
        StartupTasks.apply {
            stopTask("pkgs_to_install_file_helper")
            stopTask("delete_expired_publish")
            stopTask("video_proxy")
            stopTask("mayGarbageClean")
            stopTask("upload_game_list")
            stopTask("push")
        }
        return null
    }

    override fun waitOnMainThread(): Boolean = true
}
