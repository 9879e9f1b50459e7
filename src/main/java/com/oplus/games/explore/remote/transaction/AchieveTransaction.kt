/*
 * Sends one achievement switch for a user as a transaction: onTask sets achieveId, userId and
 * isTurnOn on an anonymous GET, runs it through requestData, reports the outcome and returns the
 * answer.
 */
package com.oplus.games.explore.remote.transaction

import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.exception.BaseDALException
import com.nearme.network.request.GetRequest
import com.oplus.games.explore.remote.net.GameExploreUrls

/**
 * Turns the showing of one achievement on or off for the user. Success is reported with 200, a BaseDALException with 500.
 */
class AchieveTransaction(private val achieveId: String, private val userId: String, private val isTurnOn: Int) : RequestTransaction<ResponseDto<*>>() {

    override fun onTask(): ResponseDto<*>? {
        var dto: ResponseDto<*>? = null
        try {
            dto = requestData<ResponseDto<*>>(object : GetRequest() {
                val achieveId = this@AchieveTransaction.achieveId
                val userId = this@AchieveTransaction.userId
                // isTurnOn is an Int passed on as given; this code does not limit it to particular
                // values.
                val isTurnOn = this@AchieveTransaction.isTurnOn
                override fun getUrl(): String = GameExploreUrls.getAchieveUrl()
                override fun getResultDtoClass(): Class<*> = ResponseDto::class.java
            })
            notifySuccess(dto, 200)
        } catch (e: BaseDALException) {
            e.printStackTrace()
            // dto is still null here, so onTask returns null after the failure is reported.
            notifyFailed(500, e)
        }
        return dto
    }
}
