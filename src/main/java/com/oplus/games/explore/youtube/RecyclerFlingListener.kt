/*
 * Receives a RecyclerView together with a fling velocity given as a Long.
 */
package com.oplus.games.explore.youtube

import androidx.recyclerview.widget.RecyclerView

interface RecyclerFlingListener {
    fun onRecyclerFling(recyclerView: RecyclerView, velocity: Long)
}
