/*
 * Downloads the toolbox delete configuration and stores its deleteTimes in shared preferences as a
 * JSON object whose deleteConfig key holds an array. As in the recommendation transaction, nothing
 * is requested while InterceptorChain.defaultChainEnabled is false. Success is judged by
 * ResponseDto.isSuccess, and a missing data body counts as failure.
 */
package com.oplus.games.explore.remote.transaction

import com.google.gson.Gson
import com.heytap.global.community.dto.res.ResponseDto
import com.heytap.iis.games.tool.box.dto.ToolBoxGameDelConfigDto
import com.nearme.common.util.AppUtil
import com.nearme.network.exception.BaseDALException
import com.oplus.games.core.SharedPrefUtil
import com.oplus.games.explore.remote.net.interceptor.InterceptorChain
import com.oplus.games.explore.remote.request.DeleteRecommendConfigRequest
import logging.Logger2
import org.json.JSONArray
import org.json.JSONObject

class ToolboxRemoveRegulationTransaction : RequestTransaction<ResponseDto<ToolBoxGameDelConfigDto>>() {
    override fun onTask(): ResponseDto<ToolBoxGameDelConfigDto>? {
        Logger2.debug("ToolboxRemoveRegulation", "onTask")
        if(!InterceptorChain.defaultChainEnabled) return null
        Logger2.debug("ToolboxRemoveRegulation", "onTask2")
        var dto: ResponseDto<ToolBoxGameDelConfigDto>? = null
        try {
            dto = requestData(DeleteRecommendConfigRequest()) as ResponseDto<ToolBoxGameDelConfigDto>
            Logger2.info("ToolboxRemoveRegulationTransaction", "onTask code:" + dto.code + " msg:" + dto.data)
            if (ResponseDto.isSuccess(dto)) {
                // apply returns the non-null data, so the elvis branch runs only when data is
                // null; then notifyFailed(500) is sent and this call writes no preference.
                dto.data?.apply {
                    Logger2.info("ToolboxRemoveRegulation", "dto = ${Gson().toJson(this)}")
                    val jsonObject = JSONObject()
                    val jsArray = JSONArray()
                    // An empty deleteTimes still stores an object, with an empty deleteConfig
                    // array.
                    deleteTimes.forEach { jsArray.put(it) }
                    jsonObject.put("deleteConfig", jsArray)
                    SharedPrefUtil.setToolboxRemoveRegulator(AppUtil.getAppContext(), jsonObject)
                    notifySuccess(dto, 200)
                } ?: notifyFailed(500, "")
            } else {
                notifyFailed(500, "")
            }
        } catch (e: BaseDALException) {
            e.printStackTrace()
            notifyFailed(500, e)
        }
        dto?.let {
            Logger2.info("CommunityCardsTransaction", "onTask code:" + it.code + " msg:" + it.msg)
        }
        // Returned even when reported as failed, unless the request threw.
        return dto
    }

    override fun run() {
        super.run()
    }
}
