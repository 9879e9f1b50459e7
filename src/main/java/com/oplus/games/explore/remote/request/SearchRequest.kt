package com.oplus.games.explore.remote.request

import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.request.GetRequest
import com.oplus.games.explore.remote.net.GameExploreUrls

/**
 * GET of getSearchResultsUrl; the constructor values travel as the query.
 */
class SearchRequest(val keyword: String, val reqId: String, val start: Int, val size: Int) : GetRequest() {

    override fun getUrl(): String = GameExploreUrls.getSearchResultsUrl()

    override fun getResultDtoClass(): Class<*> = ResponseDto::class.java
}
