package com.oplus.games.explore.remote.request

import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.request.GetRequest
import com.oplus.games.explore.remote.net.GameExploreUrls

/**
 * GET of getUserspaceUrl; the constructor values travel as the query.
 */
class OfficialFollowRequest(val officialIds: ArrayList<Long>) : GetRequest() {

    override fun getUrl(): String = GameExploreUrls.getUserspaceUrl()

    override fun getResultDtoClass(): Class<*> = ResponseDto::class.java
}
