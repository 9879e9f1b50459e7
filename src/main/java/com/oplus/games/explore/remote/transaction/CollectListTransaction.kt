/*
 * Loads one page of the user's collections of one type through CollectRequest, reports the outcome
 * and returns the answer, or null when the request threw.
 */
package com.oplus.games.explore.remote.transaction

import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.exception.BaseDALException
import com.heytap.global.community.dto.res.userspace.CollectDto
import com.oplus.games.explore.remote.request.CollectRequest

/**
 * Loads a page of the user's collections of one type. Success is reported with 200, a BaseDALException with 500.
 */
class CollectListTransaction(private val collectType: Int, private val start: Int, private val size: Int) : RequestTransaction<ResponseDto<CollectDto?>?>() {

    override fun onTask(): ResponseDto<CollectDto?>? {
        var dto: ResponseDto<CollectDto?>? = null
        try {
            // Unlike the other transactions, this one uses the named CollectRequest, built from
            // collectType, start and size in that order.
            dto = requestData<ResponseDto<CollectDto?>?>(CollectRequest(collectType, start, size))
            notifySuccess(dto, 200)
        } catch (e: BaseDALException) {
            e.printStackTrace()
            notifyFailed(500, e)
        }
        return dto
    }
}
