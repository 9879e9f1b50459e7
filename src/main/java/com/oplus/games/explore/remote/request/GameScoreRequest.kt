/*
 * Describes a GET that submits one score for a game together with the device name, device code and
 * ROM version, where those three device fields may be null.
 */
package com.oplus.games.explore.remote.request

import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.request.GetRequest
import com.oplus.games.explore.remote.net.GameExploreUrls

/**
 * GET of getMiniScoreUrl; the constructor values travel as the query.
 */
class GameScoreRequest(val pkgName: String, val score: Int, val mobileName: String?, val mobileCode: String?, val romVersion: String?) : GetRequest() {

    override fun getUrl(): String = GameExploreUrls.getMiniScoreUrl()

    override fun getResultDtoClass(): Class<*> = ResponseDto::class.java
}
