package com.oplus.games.explore.youtube

import android.graphics.Rect
import android.os.SystemClock
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Plays the video of the first item whose player lies wholly inside the list's play area once a
 * scroll settles, and stops the others. A fast fling stops every player at once, and the pick
 * after a fling waits [getDelay] ms so that a list still coasting does not start one.
 *
 * @param isNoVideoView when true, a scroll that ends with no playable item in the area stops all
 * players; when false the last one keeps playing.
 * @param marginRectOffset insets of the play area from the list's edges.
 * @param isStatusBarNeedVisible keeps the play area below the status bar when the list runs under it.
 * @param moduleAreaIncludeToolBarYArray the play area in the list's coordinates, in place of its bounds.
 */
class YoutubeVelocityTracker(
    private val isNoVideoView: Boolean = true,
    private val marginRectOffset: Rect = Rect(),
    private val isStatusBarNeedVisible: Boolean = true,
    private val moduleAreaIncludeToolBarYArray: Rect? = null,
) : RecyclerView.OnScrollListener(), RecyclerFlingListener, FlingDelayProvider {

    private var lastScrollTime = 0L
    private var flung = false
    private val area = Rect()
    private val location = IntArray(2)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val now = SystemClock.uptimeMillis()
        val elapsed = (now - lastScrollTime).coerceAtLeast(1L)
        lastScrollTime = now
        // Pixels per second of this scroll step.
        val velocity = (abs(if (dy != 0) dy else dx) * 1000L) / elapsed
        if (velocity > FLING_VELOCITY && !flung) {
            onRecyclerFling(recyclerView, velocity)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val delay = if (flung) getDelay() else 0L
        flung = false
        recyclerView.postDelayed({ pickAndPlay(recyclerView) }, delay)
    }

    override fun onRecyclerFling(recyclerView: RecyclerView, velocity: Long) {
        flung = true
        forEachPlayable(recyclerView) { it.stopPlayback() }
    }

    override fun getDelay(): Long = FLING_SETTLE_DELAY

    private fun pickAndPlay(recyclerView: RecyclerView) {
        if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) return
        playArea(recyclerView)
        var chosen: YoutubePlayable? = null
        forEachPlayable(recyclerView) {
            if (chosen == null && it.isVisibleForPlay() && area.contains(it.getVisibleRect())) {
                chosen = it
            }
        }
        val picked = chosen
        if (picked == null && !isNoVideoView) return
        forEachPlayable(recyclerView) { if (it !== picked) it.stopPlayback() }
        picked?.let {
            it.attachPlayer()
            it.play()
        }
    }

    private fun playArea(recyclerView: RecyclerView) {
        area.set(moduleAreaIncludeToolBarYArray ?: Rect(0, 0, recyclerView.width, recyclerView.height))
        area.left += marginRectOffset.left
        area.top += marginRectOffset.top
        area.right -= marginRectOffset.right
        area.bottom -= marginRectOffset.bottom
        if (isStatusBarNeedVisible) {
            recyclerView.getLocationOnScreen(location)
            val statusBar = ViewCompat.getRootWindowInsets(recyclerView)
                ?.getInsets(WindowInsetsCompat.Type.statusBars())?.top ?: 0
            if (location[1] < statusBar) area.top += statusBar - location[1]
        }
    }

    private inline fun forEachPlayable(recyclerView: RecyclerView, action: (YoutubePlayable) -> Unit) {
        for (i in 0 until recyclerView.childCount) {
            val holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i))
            if (holder is YoutubePlayable) action(holder)
        }
    }

    private companion object {
        const val FLING_VELOCITY = 4000L
        const val FLING_SETTLE_DELAY = 300L
    }
}
