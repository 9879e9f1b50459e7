/*
 * Fetches recommended games for a played package and caches them per package in shared preferences
 * as a JSON array. onTask first checks InterceptorChain.defaultChainEnabled and returns null
 * without a request when it is off. After a request, every path writes the cache for
 * playPkgNameParam: the converted array on a non-empty result with code 2000, and null on an empty
 * result, any other code or a BaseDALException. Success goes out through notifySuccess with 200,
 * failures through notifyFailed with 500.
 */
package com.oplus.games.explore.remote.transaction

import com.heytap.global.community.dto.res.ResponseDto
import com.heytap.iis.games.tool.box.dto.ToolBoxRecommendGameDto
import com.nearme.common.util.AppUtil
import com.nearme.network.exception.BaseDALException
import com.oplus.games.core.SharedPrefUtil
import com.oplus.games.explore.remote.net.interceptor.InterceptorChain
import com.oplus.games.explore.remote.request.ToolboxRecDataRequest
import logging.Logger2
import org.json.JSONArray
import org.json.JSONObject

class ToolboxRecommendAppTransaction(val playPkgNameParam: String) :
    RequestTransaction<ResponseDto<List<ToolBoxRecommendGameDto>>>() {
    override fun onTask(): ResponseDto<List<ToolBoxRecommendGameDto>>? {
        // Returning here skips the request, the cache write and both notify calls.
        if(!InterceptorChain.defaultChainEnabled) return null
        var dto: ResponseDto<List<ToolBoxRecommendGameDto>>? = null
        try {
            dto = requestData(ToolboxRecDataRequest(playPkgNameParam)) as ResponseDto<List<ToolBoxRecommendGameDto>>
            Logger2.info("ToolboxRecAppTransaction", "onTask code:" + dto.code + " msg:" + dto.data)
            // Only the code 2000 counts as success; any other code is still returned to the caller
            // but reported as a failure.
            if (dto.code == 2000) {
                // Cache the recommended games as JSON; an empty result clears the cache
                if (dto.data != null && dto.data.isNotEmpty()) {
                    // One object per game, in the order of dto.data, so two games give a
                    // two-element array.
                    val jsAry = JSONArray()
                    for (toolBoxRecGameDto in dto.data!!) {
                        val jsObject = JSONObject()
                        // JSONObject.putOpt skips null values, so a field the server left null is
                        // absent from the object rather than stored as null.
                        jsObject.putOpt("name", toolBoxRecGameDto.name)
                        if (toolBoxRecGameDto != null) {
                            jsObject.putOpt("recommendPkgName", toolBoxRecGameDto.recommendPkgName)
                        }
                        if (toolBoxRecGameDto != null) {
                            jsObject.putOpt("pkgIcon", toolBoxRecGameDto.pkgIcon)
                        }
                        if (toolBoxRecGameDto != null) {
                            jsObject.putOpt("updateTime", toolBoxRecGameDto.updateTime)
                        }

                        if (toolBoxRecGameDto != null) {
                            jsObject.putOpt("weight", toolBoxRecGameDto.weight)
                        }
                        if (toolBoxRecGameDto != null) {
                            // Entries without a toolBoxLinkDto simply lack the downloadJumpType
                            // and downloadLink keys.
                            if (toolBoxRecGameDto.toolBoxLinkDto != null) {
                                jsObject.putOpt(
                                    "downloadJumpType",
                                    toolBoxRecGameDto.toolBoxLinkDto!!.downloadJumpType
                                )
                                jsObject.putOpt(
                                    "downloadLink",
                                    toolBoxRecGameDto.toolBoxLinkDto!!.downloadLink
                                )
                            }
                        }

                        jsAry.put(jsObject)
                    }
                    Logger2.info("ToolboxRecAppTransaction", "onTask code last:" + dto.code + " msg:" + dto.data)
                    // Keyed by playPkgNameParam, so each played package keeps its own cached list.
                    SharedPrefUtil.putToolboxRecAppConfig(
                        AppUtil.getAppContext(),
                        playPkgNameParam,
                        jsAry
                    )
                } else {
                    SharedPrefUtil.putToolboxRecAppConfig(
                        AppUtil.getAppContext(),
                        playPkgNameParam,
                        null
                    )
                }
                notifySuccess(dto, 200)
            } else {
                // A rejected code also clears this package's cache, so an earlier list is not kept
                // after it.
                SharedPrefUtil.putToolboxRecAppConfig(AppUtil.getAppContext(), playPkgNameParam, null)
                // Reports failure with an empty message, since no exception exists on this path.
                notifyFailed(500, "")
            }
        } catch (e: BaseDALException) {
            e.printStackTrace()
            // The cache is cleared before the failure is reported, as for a rejected code.
            SharedPrefUtil.putToolboxRecAppConfig(AppUtil.getAppContext(), playPkgNameParam, null)
            notifyFailed(500, e)
        }
        dto?.let {
            Logger2.info("CommunityCardsTransaction", "onTask code:" + it.code + " msg:" + it.msg)
        }

        // Null when the chain is off or the request threw; otherwise the response, whatever its
        // code.
        return dto
    }

    override fun run() {
        super.run()
    }
}
