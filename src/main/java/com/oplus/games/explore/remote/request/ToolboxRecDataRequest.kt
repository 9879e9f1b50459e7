/*
 * Defines a GET to the recommended-game URL and parses its reply as a ResponseDto.
 */
package com.oplus.games.explore.remote.request

import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.request.GetRequest
import com.oplus.games.explore.remote.net.GameExploreUrls

class ToolboxRecDataRequest(var playPkgName: String) : GetRequest() {

    override fun getUrl(): String {
        // The URL is used as returned, and no query parameters are added here.
        return GameExploreUrls.getRecommendGameUrl()
    }

    override fun getResultDtoClass(): Class<out ResponseDto<*>> {
        return ResponseDto::class.java
    }
}
