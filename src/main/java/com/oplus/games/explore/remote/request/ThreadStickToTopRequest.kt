package com.oplus.games.explore.remote.request

import com.heytap.global.community.dto.req.OperaterReqDto
import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.internal.NetRequestBody
import com.oplus.games.explore.remote.net.GameExploreUrls
import logging.Logger2
import requestbody.RequestBodyFactory

/**
 *@Description : 主贴置顶
 */
class ThreadStickToTopRequest(val threadId: Long, val requestReason: String, val stick: Boolean) :
    BasePostRequest() {

    override fun getRequestBody(): NetRequestBody {
        // Logs the thread id and reason each time a body is built.
        Logger2.d("ThreadStickToTopRequest",
            "getRequestBody, tid: $threadId, reason: $requestReason")
        // The post to pin travels as tid, with the reason beside it and op 1 to stick, 2 to
        // unstick, in an OperaterReqDto.
        return RequestBodyFactory.create(OperaterReqDto().apply {
            tid = threadId
            reason = requestReason
            op = if (stick) 1 else 2
        })
    }

    override fun getUrl(): String {
        return GameExploreUrls.getThreadTopUrl()
    }

    override fun getResultDtoClass(): Class<*> {
        return ResponseDto::class.java
    }
}
