package com.oplus.games.usercenter

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.heytap.cdo.component.common.RouteBuilder
import org.robolectric.Shadows.shadowOf

/** The texts that [view] shows. */
internal fun shownTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Runs the main looper until [condition] holds, 20 s at most; whether it holds. */
internal fun awaitOnMain(condition: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + 20_000
    while (!condition() && System.currentTimeMillis() < end) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
    return condition()
}

/** Forgets the routes resolved so far: the next link resolves them from the route tables again. */
internal fun clearResolvedRoutes() {
    RouteBuilder::class.java.getDeclaredField("routes").apply { isAccessible = true }.set(null, null)
}
