/*
 * Extensions for click tracking, click throttling, hit-testing, view-tree search and tab text view
 * ids; isRapidClick throttles through the one shared lastClickTime.
 */
package com.oplus.games.ext

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import com.garberex.appcompat.tablayout.b
import com.google.android.material.tabs.TabLayout
import com.oplus.common.ktx.onClick
import com.oplus.games.explore.impl.ConfigChangeNotifier
import common.track.TrackParams
import common.track.collectTrackParams

/**
 * Each click builds a fresh TrackParams, lets append add entries, then reports it with the fixed
 * event codes through collectTrackParams on the click argument.
 */
fun RecyclerView.bindTrackedClick(
    append: (Function1<@ParameterName(name = "params") TrackParams, Unit>?) = null
) {
    onClick {
        val params = TrackParams()
        append?.invoke(params)
        ConfigChangeNotifier.report(
            "10_1001", "10_1001_003", it.collectTrackParams(params)
        )
    }
}

/**
 * Shared by every isRapidClick call, so the throttle spans all views.
 */
var lastClickTime: Long = 0
fun View.isTouchInside(rawX: Number, rawY: Number): Boolean {
    val xx = rawX.toInt()
    val yy = rawY.toInt()
    val locationOnScreen = intArrayOf(0, 0)
    getLocationInWindow(locationOnScreen)

    // Both ends are inclusive: for a view at window x 100 and width 50, an x of 150 still counts
    // as inside.
    return xx in locationOnScreen[0]..(locationOnScreen[0] + width) &&
            yy in locationOnScreen[1]..(locationOnScreen[1] + height)
}

fun View.findChildByPredicate(
    predicate: Function1<@ParameterName(name = "view") View, Boolean>
): View? {
    // The receiver is tested before its children (pre-order, depth-first), so the first match
    // wins.
    if (predicate.invoke(this)) return this

    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val childResult = child.findChildByPredicate(predicate)
            if (childResult != null) return childResult
        }
    }
    return null
}

/**
 * Returns true when called again within [timeLimit] ms of the last recorded click;
 * otherwise records the current time as the last click.
 */
fun View.isRapidClick(timeLimit: Long): Boolean {
    val curClickTime = System.currentTimeMillis()
    val differTime = curClickTime - lastClickTime
    // A gap of zero or less is not rapid and resets the time; with limit 500, last 1000 and now
    // 1300 the gap 300 gives true and keeps 1000.
    return if (differTime in 1L until timeLimit) {
        true
    } else {
        lastClickTime = curClickTime
        false
    }
}

fun b.setTextViewId(@IdRes id: Int) {
    val viewGroup = k()
    // Only direct TextView children get the id; nested views are not visited.
    for (i in 0 until viewGroup.childCount) {
        val textView = viewGroup.getChildAt(i)
        if (textView is TextView) {
            textView.id = id
        }
    }
}

fun TabLayout.Tab.setTabTextViewId(@IdRes id: Int) {
    for (i in 0 until view.childCount) {
        val textView = view.getChildAt(i)
        if (textView is TextView) {
            textView.id = id
        }
    }
}
