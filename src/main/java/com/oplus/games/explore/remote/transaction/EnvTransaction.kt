/*
 * Fetches the environment config as a string-to-string map; the anonymous GET carries no fields of
 * its own, only the config URL and the raw ResponseDto class.
 */
package com.oplus.games.explore.remote.transaction

import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.exception.BaseDALException
import com.nearme.network.request.GetRequest
import com.oplus.games.explore.remote.net.GameExploreUrls

/**
 * Loads the environment config map. Success is reported with 200, a BaseDALException with 500.
 */
class EnvTransaction : RequestTransaction<ResponseDto<HashMap<String, String>>>() {

    override fun onTask(): ResponseDto<HashMap<String, String>>? {
        var dto: ResponseDto<HashMap<String, String>>? = null
        try {
            dto = requestData<ResponseDto<HashMap<String, String>>>(object : GetRequest() {
                override fun getUrl(): String = GameExploreUrls.getConfigUrl()
                override fun getResultDtoClass(): Class<*> = ResponseDto::class.java
            })
            notifySuccess(dto, 200)
        } catch (e: BaseDALException) {
            e.printStackTrace()
            notifyFailed(500, e)
        }
        // Returns null either when the request threw, after notifyFailed, or when requestData
        // itself gave null.
        return dto
    }
}
