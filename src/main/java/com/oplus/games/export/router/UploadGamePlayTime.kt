package com.oplus.games.export.router

import androidx.annotation.Keep
import com.heytap.cdo.component.annotation.RouterService
import com.heytap.global.community.dto.req.PkgsPlayTimeDTO
import com.oplus.games.core.cdorouter.ResultCallback
import com.oplus.games.explore.remote.DomainApiProxy
import routerapi.ToolRouterCall

/**
 * Sends play times (package to time) to the server: type 0 as first totals, any other as
 * increments; the callback hears whether the server took them.
 */
@Keep
@RouterService(
        interfaces = [ToolRouterCall::class],
        key = "upload_game_play_time"
)
class UploadGamePlayTime : ToolRouterCall<Map<String, Long>, Int, ResultCallback<String>, Unit> {

    override fun call(playTimes: Map<String, Long>, type: Int, callback: ResultCallback<String>) {
        DomainApiProxy.requestPlayTime(PkgsPlayTimeDTO().apply { this.playTimes = playTimes }, type, UploadResult(callback))
    }
}
