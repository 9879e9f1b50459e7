/*
 * Fetches one page of a game's dynamic cards as a transaction: onTask builds an anonymous GET from
 * pkgName, start and size and passes it to requestData. It then reports the outcome through
 * notifySuccess or notifyFailed before returning the answer.
 */
package com.oplus.games.explore.remote.request

import com.oplus.games.explore.remote.transaction.RequestTransaction

import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.exception.BaseDALException
import com.nearme.network.request.GetRequest
import com.oplus.games.explore.remote.net.GameExploreUrls
import com.heytap.cdo.card.domain.dto.ViewLayerWrapDto

/**
 * Loads a page of a game's dynamic cards. Success is reported with 200, a BaseDALException with 500.
 */
class ViewLayerRequest(private val pkgName: String, private val start: Int, private val size: Int) : RequestTransaction<ResponseDto<ViewLayerWrapDto>>() {

    override fun onTask(): ResponseDto<ViewLayerWrapDto>? {
        // Starts as null and stays null when the request throws, so onTask returns null on
        // failure, after notifyFailed has run.
        var dto: ResponseDto<ViewLayerWrapDto>? = null
        try {
            dto = requestData<ResponseDto<ViewLayerWrapDto>>(object : GetRequest() {
                // Qualified with the outer class because a bare pkgName here would refer to the
                // property being declared.
                val pkgName = this@ViewLayerRequest.pkgName
                val start = this@ViewLayerRequest.start
                val size = this@ViewLayerRequest.size
                override fun getUrl(): String = GameExploreUrls.getDynamicCardsUrl()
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
