/*
 * Fetches an achievement census for one user through requestData with a FunctionalAreaRequest,
 * logs the whole response as JSON, and reports it through notifySuccess with code 200. A
 * BaseDALException goes to notifyFailed with code 500 and leaves the result null, so onTask
 * returns either the parsed response or null. The response code is only logged, never checked.
 */
package com.oplus.games.explore.remote.transaction

import com.heytap.global.community.dto.res.ResponseDto
import com.heytap.global.community.dto.res.achievement.AchievementCensusDto
import com.nearme.network.exception.BaseDALException
import com.oplus.games.explore.remote.request.FunctionalAreaRequest
import format.GsonUtil
import logging.Logger2

class FunctionalAreaTransaction(private val userId: String) : RequestTransaction<ResponseDto<AchievementCensusDto>>() {
    override fun onTask(): ResponseDto<AchievementCensusDto>? {
        var dto : ResponseDto<AchievementCensusDto>? = null
        try {
            dto = requestData(FunctionalAreaRequest(userId)) as ResponseDto<AchievementCensusDto>
            Logger2.info(
                "FunctionalAreaDTransaction",
                "load: " + GsonUtil.instance.toJson(dto)
            )
            notifySuccess(dto, 200)
        } catch (e: BaseDALException) {
            e.printStackTrace()
            notifyFailed(500, e)
        }
        // Runs only when a response came back, so a failed request logs nothing here.
        dto?.let {
            Logger2.info(
                "FunctionalAreaDTransaction",
                "onTask code:" + it.code + " msg:" + it.msg
            )
        }
        return dto
    }
}
