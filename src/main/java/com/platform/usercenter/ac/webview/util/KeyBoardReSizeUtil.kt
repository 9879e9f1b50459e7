package com.platform.usercenter.ac.webview.util

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

/**
 * Keeps a web page's content above the soft keyboard: the content view is cut to the part of the
 * window that the keyboard leaves visible while it shows (it takes over a quarter of the window).
 */
class KeyBoardReSizeUtil(activity: Activity?) {
    private val mContent: View? = activity?.findViewById(android.R.id.content)
    private val mListener = ViewTreeObserver.OnGlobalLayoutListener { resize() }

    fun init() {
        mContent?.viewTreeObserver?.addOnGlobalLayoutListener(mListener)
    }

    fun release() {
        mContent?.viewTreeObserver?.removeOnGlobalLayoutListener(mListener)
    }

    private fun resize() {
        val content = mContent ?: return
        val frame = Rect()
        content.getWindowVisibleDisplayFrame(frame)
        val window = content.rootView.height
        val height = if (window - frame.bottom > window / 4) frame.height() else ViewGroup.LayoutParams.MATCH_PARENT
        if (content.layoutParams.height != height) {
            content.layoutParams = content.layoutParams.apply { this.height = height }
        }
    }
}
