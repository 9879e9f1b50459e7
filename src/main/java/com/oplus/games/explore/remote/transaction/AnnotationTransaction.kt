/*
 * Fetches the annotations for one position string: onTask builds a GET holding pos, hands it to
 * requestData and reports success or failure, returning the answer or null.
 */
package com.oplus.games.explore.remote.transaction

import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.exception.BaseDALException
import com.nearme.network.request.GetRequest
import com.oplus.games.explore.remote.net.GameExploreUrls
import com.heytap.global.community.dto.res.AnnotationDto

/**
 * Loads the annotations shown at a position (pos). Success is reported with 200, a BaseDALException with 500.
 */
class AnnotationTransaction(private val pos: String) : RequestTransaction<ResponseDto<List<AnnotationDto>>>() {

    override fun onTask(): ResponseDto<List<AnnotationDto>>? {
        var dto: ResponseDto<List<AnnotationDto>>? = null
        try {
            dto = requestData<ResponseDto<List<AnnotationDto>>>(object : GetRequest() {
                val pos = this@AnnotationTransaction.pos
                override fun getUrl(): String = GameExploreUrls.getAnnotationUrl()
                override fun getResultDtoClass(): Class<*> = ResponseDto::class.java
            })
            // notifySuccess gets whatever requestData returned, with no null check here, so a null
            // answer is also reported through the success path with 200.
            notifySuccess(dto, 200)
        } catch (e: BaseDALException) {
            e.printStackTrace()
            notifyFailed(500, e)
        }
        return dto
    }
}
