package com.oplus.games.explore.remote.request

import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.request.GetRequest
import com.oplus.games.explore.remote.net.GameExploreUrls

/**
 * GET of getBoardMsgUrl; the constructor values travel as the query.
 */
class ItemFavoriteRequest(val officialId: Long, val itemIds: ArrayList<Long>) : GetRequest() {

    override fun getUrl(): String = GameExploreUrls.getBoardMsgUrl()

    override fun getResultDtoClass(): Class<*> = ResponseDto::class.java
}
