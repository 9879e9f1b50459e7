package com.oplus.games.utils

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Shares a text (a page's link) through the system's share sheet.
 */
object ShareUtil {
    fun share(context: Context, text: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        val chooser = Intent.createChooser(send, null)
        if (context !is Activity) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(chooser)
    }
}
