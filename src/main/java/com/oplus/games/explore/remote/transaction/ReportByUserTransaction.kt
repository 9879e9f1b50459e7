/*
 * Posts a user's report of a thread: onTask builds an anonymous BasePostRequest whose body is an
 * OperaterReqDto holding tid and reason, sends it through requestData and returns the answer.
 */
package com.oplus.games.explore.remote.transaction

import com.heytap.global.community.dto.req.OperaterReqDto
import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.exception.BaseDALException
import com.nearme.network.internal.NetRequestBody
import com.oplus.games.explore.remote.net.GameExploreUrls
import com.oplus.games.explore.remote.request.BasePostRequest
import requestbody.RequestBodyFactory

/**
 * Reports a thread (tid) with the reason given, posted to the report form. Success is reported
 * with 200, a BaseDALException with 500.
 */
class ReportByUserTransaction(private val tid: Long, private val reason: String) : RequestTransaction<ResponseDto<*>?>() {

    override fun onTask(): ResponseDto<*>? {
        var dto: ResponseDto<*>? = null
        try {
            dto = requestData<ResponseDto<*>>(object : BasePostRequest() {
                // The body is built on each call of getRequestBody, through
                // RequestBodyFactory.create on a fresh OperaterReqDto.
                override fun getRequestBody(): NetRequestBody = RequestBodyFactory.create(OperaterReqDto().apply {
                    // Inside apply, bare tid and reason name the DTO's own properties, so the
                    // outer values must be reached through this@ReportByUserTransaction.
                    tid = this@ReportByUserTransaction.tid
                    reason = this@ReportByUserTransaction.reason
                })
                override fun getUrl(): String = GameExploreUrls.getReportFormUrl()
                override fun getResultDtoClass(): Class<*> = ResponseDto::class.java
            })
            notifySuccess(dto, 200)
        } catch (e: BaseDALException) {
            e.printStackTrace()
            notifyFailed(500, e)
        }
        return dto
    }
}
