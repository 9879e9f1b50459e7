/*
 * Waits one second after a post view appears, then reports an exposure event carrying the post's
 * thread id and card position.
 */
package com.oplus.games.gamecenter.detail.community

import android.view.View
import com.oplus.common.ktx.findItemPosition
import com.oplus.games.explore.databinding.CenterCommunityFragmentBinding
import kotlinx.coroutines.delay
import common.track.TrackParams
import track.collectTrackParams
import track.reportEvent

internal suspend fun CommunityFragment.reportPostExposure(binding: CenterCommunityFragmentBinding,fragment: CommunityFragment,v:View)
{
    // delay is cancellable, so cancelling the calling coroutine within the second skips the
    // report.
    delay(1_000)
    val position=binding.rvPost.findItemPosition(fragment.communityAdp,v)

    // Only posts with a valid thread id are reported
    val thread=fragment.communityAdp.getItem(position.toInt())?.thread?.takeIf { it.tid>0 }?:return
    TrackParams().apply {
        put("resource_num",thread.tid.toString())
        put("card_pos",position.toString())
    }.also {
        reportEvent("10_1001","10_1001_003",v.collectTrackParams(it))
    }
}
