/*
 * Answers router key get_game_score_data by sending all given package names in one PageRequest and
 * casting the RequestUtility result to Resp.
 */
package com.oplus.games.export.router

import androidx.annotation.Keep
import com.heytap.cdo.component.annotation.RouterService
import com.oplus.games.base.RequestUtility
import com.oplus.games.explore.remote.request.PageRequest
import routerapi.RouterCall

@Keep
@RouterService(
    interfaces = [RouterCall::class],
    key = "get_game_score_data"
)
class GameScoreDataHelper : RouterCall<List<String>, Resp?> {

    override fun call(packageNameList: List<String>): Resp? {
        // Names are joined with commas and no trimming, so an empty list sends an empty string.
        val pn = packageNameList.joinToString(",")
        return RequestUtility.request(request = PageRequest(pn)) as Resp?
    }
}
