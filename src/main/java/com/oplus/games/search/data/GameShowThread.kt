package com.oplus.games.search.data

import com.heytap.global.community.dto.res.ThreadDto

/**
 * The thread a search result shows under its game.
 */
class GameShowThread(val thread: ThreadDto)
