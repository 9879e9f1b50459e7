package com.oplus.games.explore.remote

import androidx.lifecycle.Lifecycle
import com.heytap.global.community.dto.res.PageResponseDto
import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.exception.BaseDALException
import com.nearme.network.request.IRequest
import com.nearme.transaction.TransactionEndListener
import com.oplus.games.explore.remote.net.LifecycleAwareTransaction
import com.oplus.games.base.RequestUtility
import com.oplus.games.explore.remote.transaction.RequestTransaction
import logging.Logger2

/**
 * DomainApiProxy's wrappers that run one IRequest and hand its answer on: success with 200, a
 * BaseDALException as failure 500 with the exception.
 */
class SimpleRequestTransaction<T>(private val req: IRequest) : RequestTransaction<ResponseDto<T>>() {

    override fun onTask(): ResponseDto<T>? = runRequest(req, ::notifySuccess, ::notifyFailed)
}

class PageRequestTransaction<T, S>(private val req: IRequest) : RequestTransaction<PageResponseDto<T, S>>() {

    override fun onTask(): PageResponseDto<T, S>? = runRequest(req, ::notifySuccess, ::notifyFailed)
}

/** The page data requests take the same wrapper as the page requests. */
typealias PageDataTransaction<T, S> = PageRequestTransaction<T, S>

/** Like SimpleRequestTransaction, bound to a lifecycle that drops its listener when destroyed. */
class LifecycleRequestTransaction<T>(lifecycle: Lifecycle, private val req: IRequest) :
    LifecycleAwareTransaction<ResponseDto<T>>(lifecycle) {

    override fun onTask(): ResponseDto<T>? = runRequest(req, ::notifySuccess, ::notifyFailed)
}

private fun <R> runRequest(
    req: IRequest,
    success: (R, Int) -> Unit,
    failed: (Int, Any?) -> Unit
): R? {
    var result: R? = null
    try {
        result = RequestUtility.executeData<R>(null, req, null)
        success(result as R, 200)
    } catch (e: BaseDALException) {
        e.printStackTrace()
        failed(500, e)
    }
    return result
}

/** Takes the answer of recordThreadCount's request; it is only written to the log. */
class UidCallback : TransactionEndListener<ResponseDto<Any>> {

    override fun onTransactionSuccess(type: Int, id: Int, code: Int, result: ResponseDto<Any>?) {
        Logger2.log("UidCallback", "uid request code:${result?.code} msg:${result?.msg}")
    }

    override fun onTransactionFailed(type: Int, id: Int, code: Int, failedReason: Any?) {
        Logger2.log("UidCallback", "uid request failed: $failedReason")
    }
}
