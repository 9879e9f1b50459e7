package com.oplus.games.gamecenter.detail.draft

/**
 * An adapter whose rows may refuse the swipe to their buttons.
 */
interface SwipeAdapter {
    fun isSwipeBlocked(): Boolean
}
