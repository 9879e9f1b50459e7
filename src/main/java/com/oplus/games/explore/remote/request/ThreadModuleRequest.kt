package com.oplus.games.explore.remote.request

import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.request.GetRequest
import com.oplus.games.explore.remote.net.GameExploreUrls

/**
 * GET of getThreadModuleUrl; the constructor values travel as the query.
 */
class ThreadModuleRequest(val tid: Long, val pkgName: String) : GetRequest() {

    override fun getUrl(): String = GameExploreUrls.getThreadModuleUrl()

    override fun getResultDtoClass(): Class<*> = ResponseDto::class.java
}
