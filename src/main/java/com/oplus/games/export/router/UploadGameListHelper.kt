package com.oplus.games.export.router

import androidx.annotation.Keep
import com.heytap.cdo.component.annotation.RouterService
import com.heytap.global.community.dto.req.GameUsageRecordDto
import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.transaction.TransactionEndListener
import com.oplus.games.core.cdorouter.ResultCallback
import com.oplus.games.explore.remote.DomainApiProxy
import routerapi.ClientRouterCall

/**
 * Sends the player's games, each given as "lastTimeUsed##launchCount", to the server as usage
 * records; the callback hears whether the server took them.
 */
@Keep
@RouterService(
        interfaces = [ClientRouterCall::class],
        key = "upload_game_list"
)
class UploadGameListHelper : ClientRouterCall<Map<String, String>, ResultCallback<String>, Unit> {

    override fun call(games: Map<String, String>, callback: ResultCallback<String>) {
        val records = ArrayList<GameUsageRecordDto>()
        games.forEach { (pkg, usage) ->
            val parts = usage.split("##")
            records.add(GameUsageRecordDto().apply {
                pkgName = pkg
                lastTimeUsed = parts[0].toLongOrNull() ?: 0L
                launchCount = parts.getOrNull(1)?.toIntOrNull() ?: 0
            })
        }
        DomainApiProxy.uploadUsage(records, UploadResult(callback))
    }
}

/** Success when the server answers with its success code; any other answer or failure is a failure. */
internal class UploadResult(private val callback: ResultCallback<String>) :
    TransactionEndListener<ResponseDto<String>> {

    override fun onTransactionSuccess(type: Int, id: Int, code: Int, result: ResponseDto<String>?) {
        if (ResponseDto.isSuccess(result)) callback.onSuccess(result?.msg) else callback.onFailure(result?.msg)
    }

    override fun onTransactionFailed(type: Int, id: Int, code: Int, failedReason: Any?) {
        callback.onFailure(failedReason?.toString())
    }
}
