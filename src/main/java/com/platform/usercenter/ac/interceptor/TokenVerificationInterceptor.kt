/*
 * Watches JSON responses for codes that mark a missing user or an invalid or expired token, and
 * when one is found it replaces the body and broadcasts a token_expired event. A request carrying
 * token_ignore set to true skips all of this and goes out without that header. Otherwise the full
 * body is buffered and read from a copy, parsed into CoreResponse, and checked by
 * interceptApiResponse through isTokenInvalidate. Bodies not wrapped in braces or not parseable
 * are reported as protocol failures, and in every case without a matching code the original
 * response is returned.
 */
package com.platform.usercenter.ac.interceptor

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.platform.usercenter.basic.core.mvvm.CoreResponse
import com.platform.usercenter.bus.LiveEventBus
import com.platform.usercenter.data.CoreTechnologyTrace
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.trace.rumtime.AutoTrace
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody

private const val TAG = "TokenVerificationInterceptor"

private const val SSO_USERID_NOT_EXISTS = 3031 //userId不存在
private const val SSO_TOKEN_NOT_EXIST = 3040 //token不存在
private const val SSO_TOKEN_EXPIRED = 3041 //token过期
private const val RESULT_ERROR_USER_TOKEN_EXPIRED = 12423 //用户token过期

private const val KEY_TOKEN_IGNORE_HEADER = "token_ignore"

private const val TOKEN_EXPIRED = "token_expired"

private const val PREFIX = "{"

private const val SUFFIX = "}"

private val MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8")

// 请求需要Token 令牌，过期时返回数据
class TokenVerificationInterceptor : Interceptor {
    private val UTF8: Charset = StandardCharsets.UTF_8

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val tokenIgnore = request.headers().get(KEY_TOKEN_IGNORE_HEADER)
        // toBoolean is true only for true in any letter case; any other value falls through to
        // normal checking, and the header is sent on.
        if (null != tokenIgnore && tokenIgnore.toBoolean()) {
            // 忽略token校验 直接返回
            val newRequest = request.newBuilder()
                .removeHeader(KEY_TOKEN_IGNORE_HEADER)
                .build()
            return chain.proceed(newRequest)
        }
        val response = chain.proceed(request)

        val responseBody: ResponseBody = checkNotNull(response.body())
        val source = responseBody.source()
        source.request(java.lang.Long.MAX_VALUE) // Buffer the entire body.
        // Reading from a clone leaves the buffered bytes in place, so the original response body
        // stays readable.
        val buffer = source.buffer.clone()
        val content = buffer.readString(UTF8)

        try {
            val gson = Gson()
            //判定接口返回数据，是否为json。
            if (content.startsWith(PREFIX) && content.endsWith(SUFFIX)) {
                // Gson parse failures are also JsonSyntaxException, so they reach the same
                // protocol-failure trace.
                val apiResponse: CoreResponse<*> = gson.fromJson(content, CoreResponse::class.java)
                val interceptApiResponse = interceptApiResponse(apiResponse, false)
                if (interceptApiResponse) {
                    //如果是Token 已经过期的话，更新数据。
                    apiResponse.message = ""
                    apiResponse.error?.message = ""
                    // The rebuilt body keeps the code and other fields with both messages blank,
                    // and it is always declared as UTF-8 JSON.
                    val expiredResponse = ResponseBody.create(MEDIA_TYPE, gson.toJson(apiResponse))
                    LiveEventBus.get().with(TOKEN_EXPIRED)!!.postValue(true)
                    UCLogUtil.e(TAG, "uc expired")
                    return response.newBuilder().body(expiredResponse).build()
                }
            } else {
                // Thrown so that it reaches the catch below, which means non-JSON bodies are
                // traced in the same way as parse errors.
                throw JsonSyntaxException("data is not json")
            }
        } catch (e: Exception) {
            // 解析失败添加上报事件。
            val urlPath = request.url().encodedPath()
            // Only JSON errors are traced; other exceptions are just logged, and in both cases the
            // unmodified response is returned.
            if (e is JsonSyntaxException) {
                AutoTrace.get()
                    .upload(CoreTechnologyTrace.protocolFail(urlPath, TAG))
            }
            UCLogUtil.e(TAG, "error is ${e.message} url = $urlPath")
        }
        return response
    }

    // Starts from expired and sets it when either the top-level code or the error code matches; a
    // null response returns expired unchanged. Example: code 200 with error code 3041 gives true.
    private fun interceptApiResponse(apiResponse: CoreResponse<*>?, expired: Boolean): Boolean {
        var isExpired = expired
        if (apiResponse != null) {
            if (isTokenInvalidate(apiResponse.code)) {
                isExpired = true
            }
            if (null != apiResponse.error && isTokenInvalidate(apiResponse.error!!.code)) {
                isExpired = true
            }
        }
        return isExpired
    }

    private fun isTokenInvalidate(code: Int): Boolean {
        return SSO_USERID_NOT_EXISTS == code || SSO_TOKEN_NOT_EXIST == code || SSO_TOKEN_EXPIRED == code
                || RESULT_ERROR_USER_TOKEN_EXPIRED == code
    }
}
