/*
 * Fetches one user's achievement page through the shared requestData helper, logs the response as
 * JSON and reports it to listeners as success (200). A BaseDALException from the network layer is
 * reported as failure (500) and the task returns null.
 */
package com.oplus.games.explore.remote.transaction

import com.heytap.global.community.dto.res.ResponseDto
import com.heytap.global.community.dto.res.achievement.AchievementPageDto
import com.nearme.network.exception.BaseDALException
import com.oplus.games.explore.remote.request.AchievementPageRequest
import format.GsonUtil
import logging.Logger2

/**
 * Desc: transaction for load achievement info data
 */
class AchievementPageTransaction(private val userId: String) :
    RequestTransaction<ResponseDto<AchievementPageDto>>() {

    override fun onTask(): ResponseDto<AchievementPageDto>? =
        try {
            requestData<ResponseDto<AchievementPageDto>>(AchievementPageRequest(userId)).also {
                // The whole response is serialized for the log line, so a large achievement page
                // produces an equally large log entry.
                Logger2.info("AchievementPageDTransaction",  "load: " + GsonUtil.instance.toJson(it))
                notifySuccess(it, 200)
            }
        } catch (e :BaseDALException){
            e.printStackTrace()
            notifyFailed(500, e)
            null
        }
}
