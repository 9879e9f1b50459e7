package com.oplus.games.explore.remote.request

import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.request.GetRequest
import com.oplus.games.explore.remote.net.GameExploreUrls

/**
 * GET of getInformationUrl; the constructor values travel as the query.
 */
class UserInformationRequest(val userId: String) : GetRequest() {

    override fun getUrl(): String = GameExploreUrls.getInformationUrl()

    override fun getResultDtoClass(): Class<*> = ResponseDto::class.java
}
