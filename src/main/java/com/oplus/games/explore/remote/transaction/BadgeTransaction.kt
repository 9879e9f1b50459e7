/*
 * Fetches one badge of one user as a GameAchvDto: onTask sets badgeId and userId on an anonymous
 * GET, passes it to requestData, reports the result and returns it.
 */
package com.oplus.games.explore.remote.transaction

import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.exception.BaseDALException
import com.nearme.network.request.GetRequest
import com.oplus.games.explore.remote.net.GameExploreUrls
import com.heytap.global.community.dto.res.GameAchvDto

/**
 * Loads one badge of the user. Success is reported with 200, a BaseDALException with 500.
 */
class BadgeTransaction(private val badgeId: String, private val userId: String) : RequestTransaction<ResponseDto<GameAchvDto>>() {

    override fun onTask(): ResponseDto<GameAchvDto>? {
        var dto: ResponseDto<GameAchvDto>? = null
        try {
            dto = requestData<ResponseDto<GameAchvDto>>(object : GetRequest() {
                val badgeId = this@BadgeTransaction.badgeId
                val userId = this@BadgeTransaction.userId
                override fun getUrl(): String = GameExploreUrls.getAchieveDerailUrl()
                override fun getResultDtoClass(): Class<*> = ResponseDto::class.java
            })
            notifySuccess(dto, 200)
        } catch (e: BaseDALException) {
            e.printStackTrace()
            notifyFailed(500, e)
        }
        // The answer is returned as well as passed to notifySuccess, so a caller can read it from
        // either the return value or the notification.
        return dto
    }
}
