/*
 * Builds the GET of a user's community level list, paged by start and size. Its answer is parsed
 * as a PageResponseDto, not a plain ResponseDto.
 */
package com.oplus.games.explore.remote.request

import com.heytap.global.community.dto.res.PageResponseDto
import com.nearme.network.request.GetRequest
import com.oplus.games.explore.remote.net.GameExploreUrls

/**
 * GET of getCommunityLevelListUrl; the constructor values travel as the query.
 */
class CommunityLevelListRequest(val userId: String, val start: Int, val size: Int) : GetRequest() {

    override fun getUrl(): String = GameExploreUrls.getCommunityLevelListUrl()

    override fun getResultDtoClass(): Class<*> = PageResponseDto::class.java
}
