/*
 * Builds a POST request for red point configuration. It sends the task id and version of each
 * given entity and decodes the reply as RedPointConfigWrapDto.
 */
package com.oplus.games.explore.remote.request

import com.heytap.cdo.reddot.domain.common.RedPointConfigReq
import com.heytap.cdo.reddot.domain.common.RedPointConfigWrapDto
import com.heytap.cdo.reddot.domain.common.RedPointVersionInfoDto
import com.nearme.network.internal.NetRequestBody
import com.oplus.games.explore.entity.RedPointEntity
import com.oplus.games.explore.remote.net.GameExploreUrls
import requestbody.RequestBodyFactory

class RedPointConfigRequest(
    list: List<RedPointEntity>
) : BasePostRequest() {

    /**
     * The list is copied into new DTOs once at construction, in the same order, so later changes
     * to the list are not sent. An empty list yields an empty redPointVersionInfos rather than
     * null.
     */
    private val mRequest: RedPointConfigReq = RedPointConfigReq().apply {
        redPointVersionInfos = ArrayList()
        list.forEach { entity ->
            redPointVersionInfos.add(
                RedPointVersionInfoDto().apply {
                    taskId = entity.taskId
                    taskVersion = entity.taskVersion
                }
            )
        }
    }

    override fun getRequestBody(): NetRequestBody {
        return RequestBodyFactory.create(mRequest)
    }

    override fun getUrl(): String {
        return GameExploreUrls.getReddotConfigPullUrl()
    }

    override fun getResultDtoClass(): Class<*> {
        return RedPointConfigWrapDto::class.java
    }
}
