/*
 * Asks the server about editing a review: onTask sets pkg and rid on an anonymous GET for the
 * review edit message URL, runs it through requestData and reports the outcome.
 */
package com.oplus.games.explore.remote.transaction

import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.exception.BaseDALException
import com.nearme.network.request.GetRequest
import com.oplus.games.explore.remote.net.GameExploreUrls
import com.heytap.global.community.dto.res.ReviewAuditMsgDto

/**
 * Asks whether a review (rid) of a game may be edited, with the server's message. Success is reported with 200, a BaseDALException with 500.
 */
class ReviewAuditTransaction(private val pkg: String, private val rid: Long) : RequestTransaction<ResponseDto<ReviewAuditMsgDto>>() {

    override fun onTask(): ResponseDto<ReviewAuditMsgDto>? {
        var dto: ResponseDto<ReviewAuditMsgDto>? = null
        try {
            dto = requestData<ResponseDto<ReviewAuditMsgDto>>(object : GetRequest() {
                // Qualified to reach the outer values, because bare pkg and rid here would refer
                // to the properties being declared.
                val pkg = this@ReviewAuditTransaction.pkg
                val rid = this@ReviewAuditTransaction.rid
                override fun getUrl(): String = GameExploreUrls.getReviewEditMsgUrl()
                override fun getResultDtoClass(): Class<*> = ResponseDto::class.java
            })
            notifySuccess(dto, 200)
        } catch (e: BaseDALException) {
            e.printStackTrace()
            notifyFailed(500, e)
        }
        // The ReviewAuditMsgDto answer is returned after notifySuccess, or null once notifyFailed
        // has run.
        return dto
    }
}
