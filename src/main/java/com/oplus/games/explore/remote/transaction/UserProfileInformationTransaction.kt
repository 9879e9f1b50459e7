/*
 * Loads one user's profile information through requestData with a UserInformationRequest, logs the
 * full response as JSON, then reports it through notifySuccess with code 200. A BaseDALException
 * goes to notifyFailed with code 500 and onTask returns null. The response code itself is only
 * logged, never checked.
 */
package com.oplus.games.explore.remote.transaction

import com.heytap.global.community.dto.res.ResponseDto
import com.heytap.global.community.dto.res.userspace.UserInformationDto
import com.nearme.network.exception.BaseDALException
import com.oplus.games.explore.remote.request.UserInformationRequest
import format.GsonUtil
import logging.Logger2

class UserProfileInformationTransaction(private val userId: String) :
    RequestTransaction<ResponseDto<UserInformationDto>>() {
    override fun onTask(): ResponseDto<UserInformationDto>? {
        var dto: ResponseDto<UserInformationDto>? = null
        try {
            dto = requestData(UserInformationRequest(userId)) as ResponseDto<UserInformationDto>
            Logger2.info(
                "UserProfileInformationDTransaction",
                "load: " + GsonUtil.instance.toJson(dto)
            )
            notifySuccess(dto, 200)
        } catch (e: BaseDALException) {
            e.printStackTrace()
            notifyFailed(500, e)
        }
        dto?.let {
            Logger2.info(
                "UserProfileInformationDTransaction",
                "onTask code:" + it.code + " msg:" + it.msg
            )
        }
        return dto
    }
}
