/*
 * Sends a user's background image URL and introduction text through requestData with a
 * UserIntroductionRequest and reports the reply; either argument may be null and is passed along
 * as is.
 */
package com.oplus.games.explore.remote.transaction

import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.exception.BaseDALException
import com.oplus.games.explore.remote.request.UserIntroductionRequest
import logging.Logger2

class UserIntroductionTransaction(private val bgImageUrl: String?,private val introduction: String?): RequestTransaction<ResponseDto<*>>() {
    override fun onTask(): ResponseDto<*>? {
        var dto : ResponseDto<*>? = null
        try {
            dto = requestData(UserIntroductionRequest(bgImageUrl,introduction)) as ResponseDto<*>
            // The body is untyped, so success means only that no BaseDALException was thrown; the
            // response code is not checked.
            notifySuccess(dto, 200)
        } catch (e: BaseDALException) {
            e.printStackTrace()
            notifyFailed(500, e)
        }
        dto?.let {
            Logger2.info("UserIntroductionTransaction", "onTask code:" + it.code + " msg:" + it.msg)
        }
        return dto
    }
}
