package com.oplus.games.gamecenter.detail.community

import com.heytap.global.community.dto.res.ThreadDto
import paging.PagingError

/** One row of the threads list: its view type, the thread it shows, or the error an error row shows. */
class PagingItem(
    val thread: ThreadDto?,
    val type: Int,
    val pagingError: PagingError? = null
)
