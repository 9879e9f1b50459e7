package com.oplus.games.explore

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.WindowManager

/**
 * What a screen does when one of its cards starts a video: it keeps the screen on while it shows.
 */
object VideoPlayHelper {

    fun onVideoPlay(context: Context?) {
        var c = context
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        (c as? Activity)?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
