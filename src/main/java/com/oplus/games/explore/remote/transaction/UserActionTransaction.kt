/*
 * Fetches a range of one user's moments of a given type: onTask sets userId, startIndex, endIndex
 * and momentsType on an anonymous GET for the action list URL and runs it through requestData.
 */
package com.oplus.games.explore.remote.transaction

import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.exception.BaseDALException
import com.nearme.network.request.GetRequest
import com.oplus.games.explore.remote.net.GameExploreUrls
import com.heytap.global.community.dto.res.userspace.UserActionListDto

/**
 * Loads the user's moments from startIndex to endIndex. Success is reported with 200, a BaseDALException with 500.
 */
class UserActionTransaction(private val userId: String, private val startIndex: Int, private val endIndex: Int, private val momentsType: Int) : RequestTransaction<ResponseDto<UserActionListDto>>() {

    override fun onTask(): ResponseDto<UserActionListDto>? {
        var dto: ResponseDto<UserActionListDto>? = null
        try {
            dto = requestData<ResponseDto<UserActionListDto>>(object : GetRequest() {
                val userId = this@UserActionTransaction.userId
                // startIndex and endIndex are sent as given; this code does not check that
                // startIndex is below endIndex or that either is non-negative.
                val startIndex = this@UserActionTransaction.startIndex
                val endIndex = this@UserActionTransaction.endIndex
                val momentsType = this@UserActionTransaction.momentsType
                override fun getUrl(): String = GameExploreUrls.getActionListUrl()
                override fun getResultDtoClass(): Class<*> = ResponseDto::class.java
            })
            notifySuccess(dto, 200)
        } catch (e: BaseDALException) {
            e.printStackTrace()
            notifyFailed(500, e)
        }
        // The return is null after a caught BaseDALException, once notifyFailed has run.
        return dto
    }
}
