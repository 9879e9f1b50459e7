/*
 * Filters repeated taps by comparing each one against a single time shared by every view.
 */
package com.oplus.common.view

import android.view.View

var lastClickTime: Long = 0

fun View.isFastClick(timeLimit: Long): Boolean {
    val currentClickTime = System.currentTimeMillis()
    val clickInterval = currentClickTime - lastClickTime
    // Rejected taps leave lastClickTime unchanged, and a zero gap counts as slow.
    if (clickInterval in 1 until timeLimit) return true // fast click
    lastClickTime = currentClickTime
    return false
}
