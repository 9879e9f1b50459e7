/*
 * Passes the video duration, which arrives asynchronously, to the recommend holder. It then
 * removes itself from the fragment's duration result, so each registration handles one result.
 */
package com.oplus.games.explore.card

import com.google.android.youtube.player.YouTubeEmbedSupportFragment
import com.google.android.youtube.player.common.AsyncResult

/**
 * Duration 监听器
 */
class DurationListener(
    private val vh: GameRecommendVH,
    private val fragment: YouTubeEmbedSupportFragment,
) : AsyncResult.Listener<Long> {
    
    override fun onResult(result: Long) {
        vh.updateDuration(result)
        fragment.duration.removeListener(this)
    }
}
