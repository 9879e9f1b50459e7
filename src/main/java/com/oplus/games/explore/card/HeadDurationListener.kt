/*
 * Uses the same one-shot pattern for the head holder. It passes the reported video duration to
 * updateDuration, then unregisters itself from the fragment's duration result.
 */
package com.oplus.games.explore.card

import com.google.android.youtube.player.YouTubeEmbedSupportFragment
import com.google.android.youtube.player.common.AsyncResult

/**
 * Head Duration 监听器
 */
class HeadDurationListener(
    private val holder: GameThemeCardAdapter.GameThemeCardHeadHolder,
    private val fragment: YouTubeEmbedSupportFragment,
) : AsyncResult.Listener<Long> {
    
    override fun onResult(result: Long) {
        holder.updateDuration(result)
        fragment.duration.removeListener(this)
    }
}
