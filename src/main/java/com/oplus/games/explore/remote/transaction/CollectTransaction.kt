/*
 * Sends a collect or uncollect request for one business item of a given collect type, built on
 * LifecycleAwareTransaction with the caller's Lifecycle. The response is reported as success
 * (200). A BaseDALException is reported as failure (500) and gives a null result. The code and
 * message of any non-null response are logged afterwards.
 */
package com.oplus.games.explore.remote.transaction

import androidx.lifecycle.Lifecycle
import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.exception.BaseDALException
import com.oplus.games.explore.remote.net.LifecycleAwareTransaction
import com.oplus.games.explore.remote.request.CollectRequest2
import logging.Logger2

class CollectTransaction(
    lifecycle: Lifecycle,
    collectType: String,
    private val businessId: String,
    private val collect: Boolean,
) : LifecycleAwareTransaction<ResponseDto<*>>(lifecycle) {

    // Unknown collect types fall back to posts
    private val collectType: String = if (collectType in arrayOf("1", "2", "3")) collectType else COLLECT_TYPE_POSTS


    override fun onTask(): ResponseDto<*>? =
         try {
            requestData<ResponseDto<*>>(CollectRequest2(collectType, businessId, collect)).also {
                notifySuccess(it, 200)
            }
        } catch (e :BaseDALException){
            e.printStackTrace()
            notifyFailed(500, e)
            null
        }.also {
            if (it != null) {
                Logger2.info("CollectTransaction", "onTask code:" + it.code + " msg:" + it.msg)
            }
        }

    /**
     * These are the only three codes the constructor check accepts as a collect type, so for
     * example "7" is sent as "2".
     */
    companion object {
        const val COLLECT_TYPE_GAME = "1"
        const val COLLECT_TYPE_POSTS = "2"
        const val COLLECT_TYPE_THREAD = "3"
    }
}
