/*
 * Describes a GET request to the URL from GameExploreUrls.getSsoidUrl, whose reply is parsed as an
 * untyped ResponseDto.
 */
package com.oplus.games.explore.remote.transaction

import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.request.GetRequest
import com.oplus.games.explore.remote.net.GameExploreUrls

class UserUidRequest : GetRequest() {

    override fun getUrl(): String {
        return GameExploreUrls.getSsoidUrl()
    }

    override fun getResultDtoClass(): Class<ResponseDto<*>> {
        return ResponseDto::class.java
    }

}
