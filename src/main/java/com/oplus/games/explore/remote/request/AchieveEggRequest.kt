/*
 * Defines a POST to the medal URL with a body built from null. Its response is parsed as a plain
 * ResponseDto.
 */
package com.oplus.games.explore.remote.request

import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.internal.NetRequestBody
import com.oplus.games.explore.remote.net.GameExploreUrls
import requestbody.RequestBodyFactory

class AchieveEggRequest: BasePostRequest() {
    override fun getRequestBody(): NetRequestBody {
        // The factory gets null because this call builds no data object.
        return RequestBodyFactory.create(null)
    }

    override fun getUrl(): String {
        return GameExploreUrls.getMedalUrl()
    }

    override fun getResultDtoClass(): Class<out ResponseDto<*>> {
        return ResponseDto::class.java
    }

}
