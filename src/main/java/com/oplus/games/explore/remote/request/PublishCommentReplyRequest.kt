/*
 * Builds a POST request that publishes a reply to a comment. The constructor arguments are copied
 * once into a ReviewFormRequest, which becomes the request body.
 */
package com.oplus.games.explore.remote.request

import com.heytap.global.community.dto.req.ReviewFormRequest
import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.internal.NetRequestBody
import com.oplus.games.explore.remote.net.GameExploreUrls
import requestbody.RequestBodyFactory

class PublishCommentReplyRequest(
    rootId: Long,
    parentId: Long,
    content: String
) : BasePostRequest() {

    /**
     * This is built at construction, so each call to getRequestBody wraps the same rootId,
     * parentId and content. The arguments are not kept as separate properties.
     */
    private val mRequest: ReviewFormRequest = ReviewFormRequest().apply {
        this.parentId = parentId
        this.content = content
        this.rootId = rootId
    }

    override fun getRequestBody(): NetRequestBody {
        return RequestBodyFactory.create(mRequest)
    }

    override fun getUrl(): String {
        return GameExploreUrls.getReviewLeafUrl()
    }

    override fun getResultDtoClass(): Class<*> {
        return ResponseDto::class.java
    }
}
