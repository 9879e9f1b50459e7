/*
 * Describes a GET request to the blacklist config path under GameExploreUrls.baseUrl, whose
 * response is parsed as a ResponseDto.
 */
package com.oplus.games.export.router

import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.request.GetRequest
import com.oplus.games.explore.remote.net.GameExploreUrls

internal class BlacklistRequest : GetRequest() {


    override fun getUrl(): String {
        return GameExploreUrls.baseUrl + "/games/config/v2/app/blacklist"
    }

    override fun getResultDtoClass(): Class<*> {
        return ResponseDto::class.java
    }

}
