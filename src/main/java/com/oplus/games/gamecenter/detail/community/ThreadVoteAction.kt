/*
 * Works like the like action, but for votes. Invoking it reports a click event with the thread id,
 * click type and the thread's package name. It then asks the community view model to set the vote
 * and passes the voted flag to the callback, if one is given.
 */
package com.oplus.games.gamecenter.detail.community

import android.view.View
import com.heytap.global.community.dto.res.ThreadDto
import common.track.TrackParams
import track.collectTrackParams
import track.reportEvent

class ThreadVoteAction(
    private val voted: Boolean,
    private val view: View,
    private val fragment: CommunityFragment,
    private val dto: ThreadDto,
    private val callback: ((Boolean) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        val clickType = if (voted) "1" else "2" //1-点赞,2-取消点赞
        reportEvent(
            "10_1002",
            "10_1002_011",
            collectTrackParams(
                view,
                TrackParams().apply {
                    put("content_num", dto.tid.toString())
                    put("click_type", clickType)
                    put("pkg_name", dto.pkgName)
                },
            ),
        )
        fragment.getCommunityViewModel().voteThread(dto.tid, voted)
        callback?.invoke(voted)
    }
}
