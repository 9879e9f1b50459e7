/*
 * Builds a POST request that deletes a thread. It sends the thread id and reason in an
 * OperaterReqDto body to the thread delete URL.
 */
package com.oplus.games.explore.remote.request

import com.heytap.global.community.dto.req.OperaterReqDto
import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.internal.NetRequestBody
import com.oplus.games.explore.remote.net.GameExploreUrls
import logging.Logger
import requestbody.RequestBodyFactory

class ThreadDeleteRequest(
    val threadId: Long,
    val requestReason: String
) : BasePostRequest() {

    /**
     * A fresh OperaterReqDto is built and logged on each call, so the body always matches the
     * read-only threadId and requestReason.
     */
    override fun getRequestBody(): NetRequestBody {
        Logger.d(TAG, "getRequestBody, tid: $threadId, reason: $requestReason")
        val operaterReqDto = OperaterReqDto().apply {
            tid = threadId
            reason = requestReason
        }
        return RequestBodyFactory.create(operaterReqDto)
    }

    override fun getUrl(): String {
        return GameExploreUrls.getThreadDeleteUrl()
    }

    override fun getResultDtoClass(): Class<*> {
        return ResponseDto::class.java
    }

    companion object {
        private const val TAG = "ThreadDeleteRequest"
    }
}
