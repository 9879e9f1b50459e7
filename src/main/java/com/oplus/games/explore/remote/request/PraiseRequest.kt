/*
 * Builds a POST request that sends a praise action for one cid, carrying both values in the URL
 * query rather than in the body.
 */
package com.oplus.games.explore.remote.request

import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.internal.NetRequestBody
import com.oplus.games.explore.remote.net.GameExploreUrls
import requestbody.RequestBodyFactory

class PraiseRequest(
    var cid: Long,
    var praiseType: Int
) : BasePostRequest() {

    // The parameters travel in the query string, so the body is empty.
    override fun getRequestBody(): NetRequestBody {
        return RequestBodyFactory.create(null)
    }

    override fun getUrl(): String {
        // Values are appended unencoded. For example, cid 42 and praiseType 1 give the base URL
        // followed by ?cid=42&praiseType=1.
        return GameExploreUrls.getPraiseReviewUrl()+
                "?cid=${cid}&praiseType=${praiseType}"
    }

    override fun getResultDtoClass(): Class<*> {
        return ResponseDto::class.java
    }
}
