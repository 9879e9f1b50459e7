package com.games.gameslobby.tangram.view.customview.loadingstate

/** What a lobby page shows: its content, a loading spinner, nothing to show, or a network error. */
enum class LoadingState {
    NORMAL, LOADING, NO_CONTENT, NET_ERROR
}
