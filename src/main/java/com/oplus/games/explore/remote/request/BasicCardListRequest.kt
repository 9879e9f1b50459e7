package com.oplus.games.explore.remote.request

import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.request.GetRequest
import com.oplus.games.explore.remote.net.GameExploreUrls

/**
 * GET of getDynamicPageUrl; the constructor values travel as the query.
 */
class BasicCardListRequest(val pageId: Int, val start: Int, val size: Int) : GetRequest() {

    override fun getUrl(): String = GameExploreUrls.getDynamicPageUrl()

    override fun getResultDtoClass(): Class<*> = ResponseDto::class.java
}
