/*
 * Fetches the guide for one medal, selected by its Int id, for one user: onTask sets id and userId
 * on an anonymous GET aimed at the medal detail URL and runs it through requestData.
 */
package com.oplus.games.explore.remote.transaction

import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.exception.BaseDALException
import com.nearme.network.request.GetRequest
import com.oplus.games.explore.remote.net.GameExploreUrls
import com.heytap.global.community.dto.res.achievement.MedalGuideDto

/**
 * Loads the guide of one medal for the user. Success is reported with 200, a BaseDALException with 500.
 */
class MedalGuideTransaction(private val id: Int, private val userId: String) : RequestTransaction<ResponseDto<MedalGuideDto>>() {

    override fun onTask(): ResponseDto<MedalGuideDto>? {
        var dto: ResponseDto<MedalGuideDto>? = null
        try {
            dto = requestData<ResponseDto<MedalGuideDto>>(object : GetRequest() {
                // Taken from the outer class with qualified names, because a bare id would point
                // at the property being declared.
                val id = this@MedalGuideTransaction.id
                val userId = this@MedalGuideTransaction.userId
                override fun getUrl(): String = GameExploreUrls.getMedalDetailUrl()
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
