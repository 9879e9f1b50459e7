/*
 * Builds the GET for one page of a business's collect records. Its answer is parsed as a
 * PageResponseDto, unlike the plain ResponseDto of the collect request.
 */
package com.oplus.games.explore.remote.request

import com.heytap.global.community.dto.res.PageResponseDto
import com.nearme.network.request.GetRequest
import com.oplus.games.explore.remote.net.GameExploreUrls

/**
 * GET of getBusinessCollectPageUrl; the constructor values travel as the query.
 */
class BusinessRecordRequest(val pageNo: Long, val pageSize: Int, val businessId: String) : GetRequest() {

    override fun getUrl(): String = GameExploreUrls.getBusinessCollectPageUrl()

    override fun getResultDtoClass(): Class<*> = PageResponseDto::class.java
}
