/*
 * Fetches the achievement list of one user: onTask puts userId on an anonymous GET and runs it
 * through requestData. It reports the outcome and returns the answer, or null when the request
 * threw.
 */
package com.oplus.games.explore.remote.transaction

import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.exception.BaseDALException
import com.nearme.network.request.GetRequest
import com.oplus.games.explore.remote.net.GameExploreUrls
import com.heytap.global.community.dto.res.GameAchvDto

/**
 * Loads the user's game achievements. Success is reported with 200, a BaseDALException with 500.
 */
class AchievementListTransaction(private val userId: String) : RequestTransaction<ResponseDto<List<GameAchvDto>>>() {

    override fun onTask(): ResponseDto<List<GameAchvDto>>? {
        var dto: ResponseDto<List<GameAchvDto>>? = null
        try {
            dto = requestData<ResponseDto<List<GameAchvDto>>>(object : GetRequest() {
                val userId = this@AchievementListTransaction.userId
                override fun getUrl(): String = GameExploreUrls.getAchievesUrl()
                // Only the raw ResponseDto class is given, and the List<GameAchvDto> type argument
                // of requestData is erased at runtime, so it does not reach this request.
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
