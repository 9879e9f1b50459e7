/*
 * Describes a GET request for the phone model name, taking its URL from GameExploreUrls and
 * decoding the reply as ResponseDto.
 */
package com.oplus.games.explore.remote.request

import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.request.GetRequest
import com.oplus.games.explore.remote.net.GameExploreUrls

class PhoneDeviceNameRequest : GetRequest() {
    override fun getUrl(): String {
        return GameExploreUrls.getModelNameUrl()
    }

    override fun getResultDtoClass(): Class<*> {
        return ResponseDto::class.java
    }
}
