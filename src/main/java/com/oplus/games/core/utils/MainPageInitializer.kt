package com.oplus.games.core.utils

import android.app.Activity
import logging.Logger2

/** Knows whether the home page has been shown (set by the home screen once its views are up). */
object MainPageInitializer {

    @Volatile
    var isMainPageReady: Boolean = false
        private set

    fun onMainPageReady(activity: Activity) {
        if (!isMainPageReady) Logger2.info("MainPageInitializer", "main page ready: ${activity.javaClass.simpleName}")
        isMainPageReady = true
    }
}
