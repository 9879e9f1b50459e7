/*
 * Posts a background image URL and introduction text, wrapped in a UserIntroductionDto, to the
 * introduction URL. The reply is parsed as a ResponseDto.
 */
package com.oplus.games.explore.remote.request

import com.heytap.global.community.dto.req.userspace.UserIntroductionDto
import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.internal.NetRequestBody
import com.oplus.games.explore.remote.net.GameExploreUrls
import requestbody.RequestBodyFactory

class UserIntroductionRequest(bgImageUrl: String?, introduction: String?) :
    BasePostRequest() {

    /**
     * The DTO is filled once at construction, so every getRequestBody call serializes the same
     * values, and either field may be null.
     */
    private val userIntroductionDto = UserIntroductionDto().apply {
        this.bgImageUrl = bgImageUrl
        this.introduction = introduction
    }

    override fun getRequestBody(): NetRequestBody {
        return RequestBodyFactory.create(userIntroductionDto)
    }

    override fun getUrl(): String {
        return GameExploreUrls.getIntroductionUrl()
    }

    override fun getResultDtoClass(): Class<*> {
        return ResponseDto::class.java
    }
}
