/*
 * Sends that a user has seen an acquired badge, together with the show switch isTurnOn: onTask
 * sets badgeId, userId and isTurnOn on an anonymous GET and runs it through requestData.
 */
package com.oplus.games.explore.remote.transaction

import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.exception.BaseDALException
import com.nearme.network.request.GetRequest
import com.oplus.games.explore.remote.net.GameExploreUrls

/**
 * Marks an acquired badge as seen, with the user's show switch. Success is reported with 200, a BaseDALException with 500.
 */
class BadgeReadTransaction(private val badgeId: String, private val userId: String, private val isTurnOn: Int) : RequestTransaction<ResponseDto<*>>() {

    override fun onTask(): ResponseDto<*>? {
        var dto: ResponseDto<*>? = null
        try {
            dto = requestData<ResponseDto<*>>(object : GetRequest() {
                // Qualified names take the outer values, because bare names would resolve to the
                // properties being declared.
                val badgeId = this@BadgeReadTransaction.badgeId
                val userId = this@BadgeReadTransaction.userId
                val isTurnOn = this@BadgeReadTransaction.isTurnOn
                override fun getUrl(): String = GameExploreUrls.getAcquiredUrl()
                override fun getResultDtoClass(): Class<*> = ResponseDto::class.java
            })
            notifySuccess(dto, 200)
        } catch (e: BaseDALException) {
            e.printStackTrace()
            // Only BaseDALException is caught here; any other exception thrown by requestData or
            // notifySuccess propagates out of onTask.
            notifyFailed(500, e)
        }
        return dto
    }
}
