package com.oplus.games.appstartup.task

import com.nearme.common.util.AppUtil
import com.oplus.games.mygames.manager.SoundPlayManager

object ActivityStopFlush {

    // Runs when an activity stops; any failure is swallowed.
    fun flush() {
        // Getting the manager and releasing it both sit inside runCatching.
        kotlin.runCatching { SoundPlayManager.getInstance(AppUtil.getAppContext()).release() }
    }
}
