package com.oplus.games.explore.remote.request

import com.heytap.global.community.dto.req.ThreadModuleDto
import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.internal.NetRequestBody
import com.oplus.games.explore.remote.net.GameExploreUrls
import requestbody.RequestBodyFactory

/**
 * Saves the modules (sections) a thread is filed under. The body is this request's own fields:
 * the thread, its package and every module with its checked state.
 */
class ThreadModuleRequest2(
    val tid: Long,
    val pkgName: String,
    val modules: List<ThreadModuleDto>
) : BasePostRequest() {

    override fun getRequestBody(): NetRequestBody = RequestBodyFactory.create(this)

    override fun getUrl(): String = GameExploreUrls.getThreadModuleSaveUrl()

    override fun getResultDtoClass(): Class<*> = ResponseDto::class.java
}
