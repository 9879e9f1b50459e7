package com.oplus.games.explore.remote.request

import com.heytap.global.community.dto.res.PageResponseDto
import com.nearme.network.request.GetRequest
import com.oplus.games.explore.remote.net.GameExploreUrls

/**
 * GET of getRankTopsUrl; the constructor values travel as the query.
 */
class PageRequest(val pkgNames: String) : GetRequest() {

    override fun getUrl(): String = GameExploreUrls.getRankTopsUrl()

    override fun getResultDtoClass(): Class<*> = PageResponseDto::class.java
}
