package com.games.gameslobby.tangram.jump

/** Where a lobby link was tapped: the page and the scene the page was opened from. */
data class JumpState(val pageId: String, val fromScenes: String)
