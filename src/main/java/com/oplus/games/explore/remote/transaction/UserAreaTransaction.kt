/*
 * Sends the user's area string as an anonymous GET to the user area URL; onTask runs it through
 * requestData, reports the result and returns the ResponseDto<String> answer.
 */
package com.oplus.games.explore.remote.transaction

import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.exception.BaseDALException
import com.nearme.network.request.GetRequest
import com.oplus.games.explore.remote.net.GameExploreUrls

/**
 * Sends the user's area. Success is reported with 200, a BaseDALException with 500.
 */
class UserAreaTransaction(private val userArea: String) : RequestTransaction<ResponseDto<String>>() {

    override fun onTask(): ResponseDto<String>? {
        var dto: ResponseDto<String>? = null
        try {
            dto = requestData<ResponseDto<String>>(object : GetRequest() {
                // Qualified with the outer class because a bare userArea here would refer to the
                // property being declared.
                val userArea = this@UserAreaTransaction.userArea
                override fun getUrl(): String = GameExploreUrls.getUserAreaUrl()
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
