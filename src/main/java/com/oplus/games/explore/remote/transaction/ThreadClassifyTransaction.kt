/*
 * Submits the module classification list for one thread of a package through ThreadModuleRequest2.
 * The response is reported as success (200), while a BaseDALException is reported as failure (500)
 * and gives a null result.
 */
package com.oplus.games.explore.remote.transaction

import com.heytap.global.community.dto.req.ThreadModuleDto
import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.exception.BaseDALException
import com.oplus.games.explore.remote.request.ThreadModuleRequest2
import logging.Logger2

class ThreadClassifyTransaction(
    private val threadId: Long,
    val pkgName: String,
    val list: List<ThreadModuleDto>
) : RequestTransaction<ResponseDto<*>>() {

    override fun onTask(): ResponseDto<*>? =
        try {
            requestData<ResponseDto<*>>(ThreadModuleRequest2(threadId, pkgName, list)).also {
                notifySuccess(it, 200)
            }
        } catch (e :BaseDALException){
            e.printStackTrace()
            notifyFailed(500, e)
            null
        }.also {
            if (it != null) {
                // Logs status rather than code, unlike the other transactions here, and only when
                // a response arrived.
                Logger2.info("ThreadGetClassifyTransaction", "status: " + it.status + ", msg: " + it.msg)
            }
        }
}
