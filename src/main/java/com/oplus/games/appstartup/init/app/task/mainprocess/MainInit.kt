/*
 * A startup task run through the android-startup library. Its create passes twelve fixed task
 * names to StartupTasks.stopTask, in order, and gives back no value. It asks to run on the main
 * thread and to be waited on there.
 */
package com.oplus.games.appstartup.init.app.task.mainprocess

import android.content.Context
import com.rousetime.android_startup.AndroidStartup
import app.startup.allprocess.StartupTasks

class MainInit : AndroidStartup<String>() {
    override fun create(context: Context): String? {
        StartupTasks.apply {
            stopTask("network_callbak")
            stopTask("video_auto_play_config")
            stopTask("default_night_mode")
            stopTask("push_jump")
            stopTask("toolbox_main")
            stopTask("db")
            stopTask("server_proxy")
            stopTask("app_init_proxy")
            stopTask("op_jump_proxy")
            stopTask("oapm")
            stopTask("activity_life")
            stopTask("games_lobby")
        }
        // Null is the whole result; the String type carries nothing here.
        return null
    }

    override fun callCreateOnMainThread(): Boolean {
        return true
    }

    override fun waitOnMainThread(): Boolean {
        return true
    }
}
