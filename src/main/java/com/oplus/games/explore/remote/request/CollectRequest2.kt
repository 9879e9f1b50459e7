package com.oplus.games.explore.remote.request

import com.heytap.global.community.dto.req.userspace.UserCollectDto
import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.internal.NetRequestBody
import com.oplus.games.explore.remote.net.GameExploreUrls
import requestbody.RequestBodyFactory

/**
 * Collects (or, with collect false, uncollects) one item of the given type: the same body to the
 * collect or the uncollect URL.
 */
class CollectRequest2(collectType: String, businessId: String, private val collect: Boolean) : BasePostRequest() {

    private val userCollectDto = UserCollectDto().apply {
        type = collectType
        this.businessId = businessId
    }

    override fun getRequestBody(): NetRequestBody = RequestBodyFactory.create(userCollectDto)

    override fun getUrl(): String =
        if (collect) GameExploreUrls.getCollectUrl() else GameExploreUrls.getUncollectUrl()

    override fun getResultDtoClass(): Class<*> = ResponseDto::class.java
}
