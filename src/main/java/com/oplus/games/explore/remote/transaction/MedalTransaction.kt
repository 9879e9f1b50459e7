/*
 * Requests the medal list with MedalListRequest and logs the response as JSON. It passes the
 * response to notifySuccess with code 200, or passes the BaseDALException to notifyFailed with
 * code 500.
 */
package com.oplus.games.explore.remote.transaction

import com.heytap.global.community.dto.res.ResponseDto
import com.heytap.global.community.dto.res.achievement.MedalDto
import com.nearme.network.exception.BaseDALException
import com.oplus.games.explore.remote.request.MedalListRequest
import format.GsonUtil
import logging.Logger2

class MedalTransaction : RequestTransaction<ResponseDto<List<MedalDto>>>() {
    override fun onTask(): ResponseDto<List<MedalDto>>? {
        var dto: ResponseDto<List<MedalDto>>? = null
        try {
            dto = requestData(MedalListRequest()) as ResponseDto<List<MedalDto>>
            Logger2.info("MedalDTransaction", "load: ${GsonUtil.toJson(dto)}")
            notifySuccess(dto, 200)
        } catch (e: BaseDALException) {
            e.printStackTrace()
            notifyFailed(500, e)
        }
        // If the request threw, dto is still null, so the caller gets null as well as the failure
        // notice.
        return dto
    }
}
