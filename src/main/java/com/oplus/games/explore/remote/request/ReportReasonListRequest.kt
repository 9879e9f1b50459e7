/*
 * Describes a GET request for the list of report reasons. Unlike its siblings, it declares the
 * result class with a ResponseDto type argument.
 */
package com.oplus.games.explore.remote.request

import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.request.GetRequest
import com.oplus.games.explore.remote.net.GameExploreUrls

class ReportReasonListRequest : GetRequest() {
    override fun getUrl(): String {
        return GameExploreUrls.getReportFormUrl()
    }

    override fun getResultDtoClass(): Class<ResponseDto<*>> {
        return ResponseDto::class.java
    }

}
