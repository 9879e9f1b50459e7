/*
 * Sends AchieveEggRequest inside the transaction's task. It reports success with code 200 or
 * failure with code 500, then returns the response and logs its code and message when one arrived.
 */
package com.oplus.games.explore.remote.request

import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.exception.BaseDALException
import com.oplus.games.explore.remote.transaction.RequestTransaction
import logging.Logger2

class AchieveEggTransaction: RequestTransaction<ResponseDto<Any>>() {
    override fun onTask(): ResponseDto<Any>? {
        var dto: ResponseDto<Any>?
        try {
            dto = requestData(AchieveEggRequest())
            notifySuccess(dto, 200)
        } catch (throwable: BaseDALException) {
            throwable.printStackTrace()
            dto = null
            notifyFailed(500, throwable)
        }
        return (dto as ResponseDto<Any>?)?.also {
            Logger2.d("AchieveEggTransaction", "onTask code:"+it.code+" msg:"+it.msg)
        }
    }
}
