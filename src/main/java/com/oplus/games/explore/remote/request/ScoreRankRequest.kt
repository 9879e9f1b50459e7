/*
 * Describes a GET for one page of a score ranking: start and size page it; area, weekNum, country,
 * province, pkgName and appId pick the board; and localGameMaxScore goes along too.
 */
package com.oplus.games.explore.remote.request

import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.request.GetRequest
import com.oplus.games.explore.remote.net.GameExploreUrls

/**
 * GET of getMiniRankListUrl; the constructor values travel as the query.
 */
class ScoreRankRequest(val start: Int, val size: Int, val area: Int, val weekNum: Int, val country: String, val province: String, val pkgName: String, val appId: Int, val localGameMaxScore: Int) : GetRequest() {

    override fun getUrl(): String = GameExploreUrls.getMiniRankListUrl()

    override fun getResultDtoClass(): Class<*> = ResponseDto::class.java
}
