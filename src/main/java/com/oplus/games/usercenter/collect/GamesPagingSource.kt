package com.oplus.games.usercenter.collect

import com.heytap.global.community.dto.res.userspace.CollectDto
import com.heytap.global.community.dto.res.userspace.CollectGameDto

/** The collected games (collect type 2), ten a page. */
class GamesPagingSource : CollectPagingSource<CollectGameDto>() {
    override val type: Int = 2

    override fun toItems(dto: CollectDto?): List<CollectGameDto>? = dto?.collectGameDtoList?.filterNotNull()
}
