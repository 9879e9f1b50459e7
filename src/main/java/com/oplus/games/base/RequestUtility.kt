/*
 * Wraps the app's network engine in blocking calls that return the response and, along the way,
 * toast the server message when its code is one of SERVICE_ERROR. executeResponse, execute and
 * requestTagged each send one request through AppGateway's engine, pass the outcome to
 * showErrorToast and return it unchanged; executeData and request just delegate to requestTagged.
 * When the engine throws BaseDALException, the exception reaches the caller and no toast is shown.
 */
package com.oplus.games.base

import com.nearme.AppGateway
import com.nearme.common.util.AppUtil
import com.nearme.network.exception.BaseDALException
import com.nearme.network.internal.BaseRequest
import com.nearme.network.request.IRequest
import com.nearme.transaction.ITagable
import com.heytap.global.community.dto.res.PageResponseDto
import com.heytap.global.community.dto.res.ResponseDto
import com.oplus.games.core.utils.ToastUtils
import logging.Logger2 as LogUtil
import net.jalvovia.NetResult

class RequestUtility {
    companion object {

        /** Shows the server message when the response carries one of the [SERVICE_ERROR] codes. */
        private fun showErrorToast(any: Any?) {
            LogUtil.d("RequestUtility", "handleObject:$any")
            // Only these two response types are checked; any other value, null included, is just
            // logged.
            when (any) {
                is ResponseDto<*> -> {
                    // Codes are matched by their code value, and a null msg gives an empty toast.
                    if (SERVICE_ERROR.any { any.code == it.code }) {
                        ToastUtils.showTextToast(AppUtil.getAppContext(), any.msg ?: "")
                    }
                }

                is PageResponseDto<*, *> -> {
                    if (SERVICE_ERROR.any { any.code == it.code }) {
                        ToastUtils.showTextToast(AppUtil.getAppContext(), any.msg ?: "")
                    }
                }
            }
        }

        @Throws(BaseDALException::class)
        fun <T> executeResponse(
            taggable: ITagable?,
            req: IRequest?,
            headers: HashMap<String, String>?
        ): NetResult<T> {
            val result = AppGateway.get().networkEngine.compoundRequest<T>(taggable, req, headers)
            // Only the data of the NetResult is inspected, but the whole result is returned.
            showErrorToast(result.data)
            return result
        }

        @Throws(BaseDALException::class)
        fun <T> execute(req: BaseRequest<T>): T {
            val result = AppGateway.get().networkEngine.request(req)
            showErrorToast(result)
            return result
        }

        /**
         * Taggable and headers both default to null, so callers may pass only the request.
         */
        @Throws(BaseDALException::class)
        fun <T> requestTagged(
            taggable: ITagable? = null,
            req: IRequest?,
            headers: HashMap<String, String>? = null
        ): T {
            val result = AppGateway.get().networkEngine.request<T>(taggable, req, headers)
            showErrorToast(result)
            return result
        }

        /** The payload of the answer, as requestTagged. */
        @Throws(BaseDALException::class)
        fun <T> executeData(taggable: ITagable?, request: IRequest?, headers: HashMap<String, String>?): T =
            requestTagged(taggable, request, headers)

        /** The payload of the answer, untyped: its callers cast it to what they asked for. */
        @Throws(BaseDALException::class)
        fun request(taggable: ITagable? = null, request: IRequest?, headers: HashMap<String, String>? = null): Any? =
            requestTagged<Any?>(taggable, request, headers)
    }
}
