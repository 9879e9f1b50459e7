/*
 * Describes a GET carrying a user id, a business id, its parent business id and an action type; it
 * goes to the same URL as OfficialFollowRequest.
 */
package com.oplus.games.explore.remote.request

import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.request.GetRequest
import com.oplus.games.explore.remote.net.GameExploreUrls

/**
 * GET of getUserspaceUrl; the constructor values travel as the query.
 */
class UserFollowStatusRequest(val userId: String, val businessId: Long, val actionType: Int, val parentBusinessId: Long) : GetRequest() {

    override fun getUrl(): String = GameExploreUrls.getUserspaceUrl()

    override fun getResultDtoClass(): Class<*> = ResponseDto::class.java
}
