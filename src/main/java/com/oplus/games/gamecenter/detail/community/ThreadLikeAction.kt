/*
 * When invoked, it reports a like or unlike click event that carries the thread id. It then asks
 * the community view model to set the thread's like state and passes the same liked flag to the
 * callback, if one is given.
 */
package com.oplus.games.gamecenter.detail.community

import android.view.View
import com.heytap.global.community.dto.res.ThreadDto
import common.track.TrackParams
import track.collectTrackParams
import track.reportEvent

class ThreadLikeAction(
    private val liked: Boolean,
    private val view: View,
    private val fragment: CommunityFragment,
    private val dto: ThreadDto,
    private val callback: ((Boolean) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        val clickType = if (liked) "like" else "unlike"
        reportEvent(
            "10_1017",
            "10_1017_002",
            collectTrackParams(
                view,
                TrackParams().apply {
                    put("type", "1")
                    // The thread id is sent as text; for example, tid 42 becomes "42".
                    put("content_num", dto.tid.toString())
                    put("click_type", clickType)
                },
            ),
        )
        fragment.getCommunityViewModel().likeThread(dto.tid, liked)
        callback?.invoke(liked)
    }
}
