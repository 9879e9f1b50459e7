package com.oplus.games.gamecenter.detail.draft

/**
 * Taps on a swiped row's buttons, by the row's position.
 */
interface ButtonsActions {
    fun onLeftButtonClick(position: Int)

    fun onRightButtonClick(position: Int)
}
