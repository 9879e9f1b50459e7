/*
 * Builds the GET that deletes one user action. DeleteReplyRequest and DeleteRequest are only other
 * names for this class. parentId is nullable, so a caller may pass none.
 */
package com.oplus.games.explore.remote.request

import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.request.GetRequest
import com.oplus.games.explore.remote.net.GameExploreUrls

/**
 * GET of getActionDeleteUrl; the constructor values travel as the query.
 */
class DeleteUserActionRequest(val userId: String, val businessId: Long, val actionType: Int, val parentId: Long?) : GetRequest() {

    override fun getUrl(): String = GameExploreUrls.getActionDeleteUrl()

    override fun getResultDtoClass(): Class<*> = ResponseDto::class.java
}
