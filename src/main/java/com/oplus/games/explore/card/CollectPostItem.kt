/*
 * Wraps a collected-post DTO as a paging card that always reports card code 4000.
 */
package com.oplus.games.explore.card

import com.heytap.global.community.dto.res.userspace.CollectPostDto
import com.oplus.common.card.PagingCard

/**
 * Wrapper for a collected post.
 */
class CollectPostItem(val dto: CollectPostDto) : PagingCard {
    override fun getCardCode(): Int = 4000
}
