/*
 * Queries the data-update-time endpoint with an anonymous GetRequest that carries the config keys
 * string, and expects a map from each key to a Long value.
 */
package com.oplus.games.explore.remote.transaction

import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.exception.BaseDALException
import com.nearme.network.request.GetRequest
import com.oplus.games.explore.remote.net.GameExploreUrls
import logging.Logger2

/**
 * Desc: request operate config data for the given config keys
 */
class ConfigKeysTransaction(val configKeysParam: String) :
    RequestTransaction<ResponseDto<Map<String, Long>>>() {

    override fun run() {
        super.run()
    }

    override fun onTask(): ResponseDto<Map<String, Long>>? =
        try {
            requestData<ResponseDto<Map<String, Long>>>(object : GetRequest() {
                // The keys are held only as a field of the request object, and the URL getter
                // below adds nothing of its own; configKeysParam supplies the value.
                var configKeys: String = configKeysParam
                override fun getUrl(): String  = GameExploreUrls.getDataUpdateTimeUrl()
                override fun getResultDtoClass(): Class<*> = ResponseDto::class.java
            }).let {
                // Success requires body code 2000. Any other code is reported as failure 500 with
                // an empty message, yet the response is still returned and its code is logged.
                if (it.code == 2000) notifySuccess(it, 200) else notifyFailed(500, "")
                it
            }
        } catch (e :BaseDALException){
            e.printStackTrace()
            notifyFailed(500, e)
            null
        }.also {
            if (it != null) {
                Logger2.info("CommunityCardsTransaction", "onTask code:" + it.code + " msg:" + it.msg)
            }
        }
}
