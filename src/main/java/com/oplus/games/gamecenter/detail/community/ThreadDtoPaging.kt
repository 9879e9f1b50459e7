/*
 * Wraps a ThreadDto in a PagingItem with a row type and an optional paging error.
 */
package com.oplus.games.gamecenter.detail.community

import com.heytap.global.community.dto.res.ThreadDto
import paging.PagingError

fun ThreadDto.toPagingItem(
    type: Int,
    pagingError: PagingError? = null
): PagingItem {
    return PagingItem(
        this,
        type,
        pagingError
    )
}
