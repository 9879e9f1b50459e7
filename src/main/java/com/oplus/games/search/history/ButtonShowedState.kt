package com.oplus.games.search.history

/**
 * Which swipe button of a row is open.
 */
enum class ButtonShowedState {
    GONE,
    LEFT_VISIBLE,
    RIGHT_VISIBLE
}
