/*
 * Loads the detail record of one game, keyed by its package name, through requestData with a
 * GameDetailRequest, and reports it with notifySuccess(200) or notifyFailed(500).
 */
package com.oplus.games.explore.remote.transaction

import com.heytap.global.community.dto.res.ResponseDto
import com.heytap.global.community.dto.res.detail.GamesDetailDTO
import com.nearme.network.exception.BaseDALException
import com.oplus.games.explore.remote.request.GameDetailRequest
import logging.Logger2

class GameDetailTransaction(private val pkgName: String) :
    RequestTransaction<ResponseDto<GamesDetailDTO>>() {
    override fun onTask(): ResponseDto<GamesDetailDTO>? {
        var dto: ResponseDto<GamesDetailDTO>? = null
        try {
            dto = requestData(GameDetailRequest(pkgName)) as ResponseDto<GamesDetailDTO>
            // Reached only when requestData returned and the cast held, so the response code
            // itself is not checked before reporting success.
            notifySuccess(dto, 200)
        } catch (e: BaseDALException) {
            e.printStackTrace()
            notifyFailed(500, e)
        }
        dto?.let {
            Logger2.info(
                "GameDetailTransaction",
                "onTask code:" + it.code + " msg:" + it.msg
            )
        }
        // Null after a BaseDALException, otherwise the same response passed to notifySuccess.
        return dto

    }
}
