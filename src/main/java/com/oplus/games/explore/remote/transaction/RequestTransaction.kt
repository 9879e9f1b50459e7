/*
 * Base class for network transactions: subclasses implement onTask and call these protected
 * helpers, which pass the request and optional headers to RequestUtility. The Response variants
 * return a NetResult wrapper and the Data variants return the parsed body directly. Each no-header
 * variant passes null headers, and every helper may throw BaseDALException.
 */
package com.oplus.games.explore.remote.transaction

import android.content.Context
import com.nearme.network.exception.BaseDALException
import com.nearme.network.request.IRequest
import com.nearme.transaction.BaseTransaction
import com.oplus.games.base.RequestUtility
import net.jalvovia.NetResult

/**
 * Desc: base transaction for request data with target entity
 */
abstract class RequestTransaction<T> @JvmOverloads constructor(
    context: Context? = null,
    type: Int = 0,
    priority: BaseTransaction.Priority? = BaseTransaction.Priority.HIGH
) : BaseTransaction<T>(type, priority) {

    /**
     * setContext runs only for a non-null context, so the no-argument construction used by
     * subclasses leaves it unset.
     */
    init {
        context?.let {
            setContext(it)
        }
    }

    @Throws(BaseDALException::class)
    protected fun <E> requestResponse(request: IRequest?): NetResult<E> =
        requestResponseWithHeaders<E>(request, null)

    @Throws(BaseDALException::class)
    protected fun <E> requestResponseWithHeaders(
        request: IRequest?,
        map: HashMap<String, String>?
    ): NetResult<E> =
        RequestUtility.executeResponse<E>(null, request, map)

    @Throws(BaseDALException::class)
    protected fun <E> requestData(request: IRequest?): E =
        requestDataWithHeaders<E>(request, null)

    @Throws(BaseDALException::class)
    protected fun <E> requestDataWithHeaders(request: IRequest?, map: HashMap<String, String>?): E =
        RequestUtility.executeData<E>(null, request, map)
}
