/*
 * Defines a GET to the medal list URL and parses its response as a plain ResponseDto.
 */
package com.oplus.games.explore.remote.request

import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.request.GetRequest
import com.oplus.games.explore.remote.net.GameExploreUrls

class MedalListRequest: GetRequest() {
    override fun getUrl(): String {
        return GameExploreUrls.getMedalListUrl()
    }

    override fun getResultDtoClass(): Class<*> {
        return ResponseDto::class.java
    }

}
