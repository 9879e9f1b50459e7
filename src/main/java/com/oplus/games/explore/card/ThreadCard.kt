/*
 * Wraps a thread DTO as a paging card whose card code is always 3142.
 */
package com.oplus.games.explore.card

import com.heytap.global.community.dto.res.ThreadDto
import com.oplus.common.card.PagingCard

/**
 * 帖子卡片
 */
class ThreadCard(
    val dto: ThreadDto
) : PagingCard {
    override fun getCardCode(): Int {
        return 3142
    }
}
