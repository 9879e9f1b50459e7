/*
 * Serves CardRouterApi calls by delegating each one to DomainApiProxy. For community cards it
 * requests a view layer for the package, and CommunityCardsCallback turns the result into a JSON
 * string or null for the caller's DataCallback. The other two methods only trigger proxy calls and
 * return nothing.
 */
package com.oplus.games.export.router

import com.google.gson.Gson
import com.heytap.cdo.card.domain.dto.ViewLayerWrapDto
import com.heytap.cdo.card.domain.dto.toolbox.GameToolboxCardDto
import com.heytap.cdo.component.annotation.RouterService
import com.heytap.global.community.dto.enums.ResponseCodeEnum
import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.transaction.TransactionEndListener
import com.oplus.games.explore.remote.DomainApiProxy
import dalranex.CardRouterApi
import dalranex.DataCallback

@RouterService(interfaces = [CardRouterApi::class])
class ExploreCardRouter : CardRouterApi {

    override fun getCommunityCardsData(pkgName: String, callback: DataCallback<String>) {
        DomainApiProxy.requestViewLayer(pkgName, 0, 10, CommunityCardsCallback(callback))
    }

    override fun getToolboxRecAppData(pkgName: String) {
        DomainApiProxy.sendPlayNote(pkgName)
    }

    override fun updateRemoveRegulation() {
        DomainApiProxy.clearTransactions()
    }

    class CommunityCardsCallback(
        val callback: DataCallback<String>,
    ) : TransactionEndListener<ResponseDto<ViewLayerWrapDto>> {
        /**
         * Each success path ends in exactly one onSuccess call. It passes JSON when the code
         * matches SUCCESS and the first card is a GameToolboxCardDto, and null otherwise,
         * including when dto is null.
         */
        override fun onTransactionSuccess(
            type: Int,
            useTimes: Int,
            statusCode: Int,
            dto: ResponseDto<ViewLayerWrapDto>?,
        ) {
            // A non-success code reports null.
            if (dto?.code != ResponseCodeEnum.SUCCESS.code) {
                callback.onSuccess(null)
                return
            }
            // Only a toolbox card is reported; a missing card reports null
            dto?.data?.cards?.getOrNull(0)?.let {
                // A first card of another type reports null.
                if (it is GameToolboxCardDto) {
                    // A new Gson instance turns the toolbox card's fields into one JSON object
                    // string.
                    callback.onSuccess(Gson().toJson(it))
                } else {
                    callback.onSuccess(null)
                }
            } ?: callback.onSuccess(null)
        }

        /**
         * A null dto triggers no callback; otherwise the status code and dto are forwarded
         * unchanged.
         */
        override fun onTransactionFailed(type: Int, useTimes: Int, statusCode: Int, dto: Any?) {
            dto?.let { callback.onFailed(statusCode, it) }
        }
    }
}
