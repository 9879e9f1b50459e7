package com.platform.usercenter.utils

import android.view.View

/** A card shrinks a little while pressed, and comes back when let go. */
object CardClickedAnimateUtil {
    private const val PRESSED_SCALE = 0.95f
    private const val DURATION = 200L

    @JvmStatic
    fun actionDown(view: View) {
        view.animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(DURATION).start()
    }

    @JvmStatic
    fun actionUp(view: View) {
        view.animate().scaleX(1f).scaleY(1f).setDuration(DURATION).start()
    }
}
