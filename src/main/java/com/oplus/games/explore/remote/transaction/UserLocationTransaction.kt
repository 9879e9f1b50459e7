/*
 * Sends the user's country, province and city as an anonymous GET to getEventUrl; onTask runs it
 * through requestData, reports the outcome and returns the answer or null.
 */
package com.oplus.games.explore.remote.transaction

import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.exception.BaseDALException
import com.nearme.network.request.GetRequest
import com.oplus.games.explore.remote.net.GameExploreUrls

/**
 * Records the user's location. Success is reported with 200, a BaseDALException with 500.
 */
class UserLocationTransaction(private val userCountry: String?, private val userProvince: String?, private val userCity: String?) : RequestTransaction<ResponseDto<*>>() {

    override fun onTask(): ResponseDto<*>? {
        var dto: ResponseDto<*>? = null
        try {
            dto = requestData<ResponseDto<*>>(object : GetRequest() {
                // All three values are nullable and set as they are, so any of them may be null on
                // the request object.
                val userCountry = this@UserLocationTransaction.userCountry
                val userProvince = this@UserLocationTransaction.userProvince
                val userCity = this@UserLocationTransaction.userCity
                override fun getUrl(): String = GameExploreUrls.getEventUrl()
                override fun getResultDtoClass(): Class<*> = ResponseDto::class.java
            })
            notifySuccess(dto, 200)
        } catch (e: BaseDALException) {
            e.printStackTrace()
            // A failure leaves dto null, and that null is what onTask returns.
            notifyFailed(500, e)
        }
        return dto
    }
}
