/*
 * Contract for an entry point that reports whether it is available and can be entered with a
 * Context.
 */
package com.oplus.games.explore.interfaces

import android.content.Context

interface ExploreEntryHandler {

    fun onEnter(context: Context)

    /**
     * 是否可用
     */
    fun isAvailable(): Boolean
}
