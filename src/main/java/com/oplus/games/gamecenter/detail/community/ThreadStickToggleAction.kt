/*
 * When invoked, reads the shared stickRef and passes its inverse with the thread to the adapter's
 * stickToggleListener, if one is set.
 */
package com.oplus.games.gamecenter.detail.community

import com.heytap.global.community.dto.res.ThreadDto
import kotlin.jvm.internal.Ref

internal class ThreadStickToggleAction(
    private val fragment: CommunityFragment,
    private val stickRef:Ref.BooleanRef,
    private val thread:ThreadDto
):() -> Unit {
    override fun invoke() {
        fragment.communityAdp.stickToggleListener?.invoke(!stickRef.element, thread)
    }
}
