/*
 * Fetches the update config for one game package: onTask puts pkgName on an anonymous GET aimed at
 * getUpdateGuideV2Url, runs it through requestData and returns the answer, or null after a
 * BaseDALException.
 */
package com.oplus.games.explore.remote.transaction

import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.exception.BaseDALException
import com.nearme.network.request.GetRequest
import com.oplus.games.explore.remote.net.GameExploreUrls
import com.heytap.global.community.dto.res.UpdateConfigDto

/**
 * Loads the update config of a game. Success is reported with 200, a BaseDALException with 500.
 */
class UpdateConfigTransaction(private val pkgName: String) : RequestTransaction<ResponseDto<UpdateConfigDto>>() {

    override fun onTask(): ResponseDto<UpdateConfigDto>? {
        var dto: ResponseDto<UpdateConfigDto>? = null
        try {
            dto = requestData<ResponseDto<UpdateConfigDto>>(object : GetRequest() {
                val pkgName = this@UpdateConfigTransaction.pkgName
                override fun getUrl(): String = GameExploreUrls.getUpdateGuideV2Url()
                // The raw ResponseDto class is handed over; the UpdateConfigDto type argument is
                // erased at runtime and is not part of this request.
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
