/*
 * Describes a GET for one page of a game's threads, picked by listType and moduleId, beginning at
 * start, with size as the page length.
 */
package com.oplus.games.explore.remote.request

import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.request.GetRequest
import com.oplus.games.explore.remote.net.GameExploreUrls

/**
 * GET of getThreadListUrl; the constructor values travel as the query.
 */
class ThreadListRequest(val pkgName: String, val listType: Int, val start: Int, val size: Int, val moduleId: Int) : GetRequest() {

    override fun getUrl(): String = GameExploreUrls.getThreadListUrl()

    override fun getResultDtoClass(): Class<*> = ResponseDto::class.java
}
