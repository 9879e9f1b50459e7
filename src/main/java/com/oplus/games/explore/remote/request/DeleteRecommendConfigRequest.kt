package com.oplus.games.explore.remote.request

import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.request.GetRequest
import com.oplus.games.explore.remote.net.GameExploreUrls

class DeleteRecommendConfigRequest : GetRequest() {
    override fun getUrl(): String {
        // The path begins with a slash, so baseUrl should not end with one.
        return GameExploreUrls.baseUrl + "/games/tool/recommend/game/del/config"
    }

    override fun getResultDtoClass(): Class<out ResponseDto<*>> {
        return ResponseDto::class.java
    }

}
