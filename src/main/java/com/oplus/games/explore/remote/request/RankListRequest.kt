package com.oplus.games.explore.remote.request

import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.request.GetRequest
import com.oplus.games.explore.remote.net.GameExploreUrls

/**
 * GET of getRankListUrl; the constructor values travel as the query.
 */
class RankListRequest(val id: Int, val start: Int, val size: Int) : GetRequest() {

    override fun getUrl(): String = GameExploreUrls.getRankListUrl()

    override fun getResultDtoClass(): Class<*> = ResponseDto::class.java
}
