package com.oplus.games.gamecenter.detail.community

import com.heytap.global.community.dto.res.ThreadDto

/**
 * When invoked, passes the position, current item count, thread and a flag (canEdit and not
 * isOwnPost) to the adapter's itemChangedListener, doing nothing if none is set.
 */
internal class ItemChangedNotifyAction(
    private val fragment: CommunityFragment,
    private val position:Int,
    private val thread:ThreadDto,
    private val isOwnPost:Boolean
):() -> Unit {
    override fun invoke() {
        fragment.communityAdp.itemChangedListener?.invoke(
            position,
            fragment.communityAdp.itemCount,
            thread,
            (fragment.getActivityViewModelOf().canEdit && !isOwnPost)
        )
    }
}
