/*
 * Wraps a GameRankDto as a paging list item that reports view type 1.
 */
package com.oplus.games.explore.vh

import com.heytap.global.community.dto.res.detail.GameRankDto
import com.oplus.common.paging.PagingItem

class RankTitleItem(
    val dto: GameRankDto
) : PagingItem {
    override fun getViewType(): Int {
        return 1
    }
}
