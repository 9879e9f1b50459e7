/*
 * Describes a GET request for search conditions whose body is parsed as a ResponseDto.
 */
package com.oplus.games.genre.main

import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.request.GetRequest
import com.oplus.games.explore.remote.net.GameExploreUrls

class GenreSearchCondRequest : GetRequest() {
    override fun getUrl(): String {
        return GameExploreUrls.getSearchCondUrl()
    }

    /**
     * Callers must cast the raw payload themselves, as GenreViewModel does.
     */
    override fun getResultDtoClass(): Class<*> {
        return ResponseDto::class.java
    }

}
