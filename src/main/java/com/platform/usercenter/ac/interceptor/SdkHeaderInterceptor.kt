/*
 * Rewrites outgoing request headers when the diff provider reports open-SDK mode, then sends the
 * request and uploads a summary of the exchange as a trace. intercept builds country, Ext-Mobile,
 * business system, language and country headers from the provider's basic params. It rewrites the
 * URL-encoded JSON in X-Context and X-APP only when those headers are already present. Any failure
 * during that rewrite is logged and the original request goes on unchanged. After the call it
 * records status, URL, elapsed time, request header names and body size, using bodyEncoded and
 * isPlaintext to decide what to say about the body.
 */
package com.platform.usercenter.ac.interceptor

import com.platform.usercenter.ac.components.HtClient
import com.platform.usercenter.ac.diff.api.IDiffProvider
import com.platform.usercenter.data.CoreTechnologyTrace
import com.platform.usercenter.tools.device.UCDeviceInfoUtil
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.trace.rumtime.AutoTrace
import java.io.EOFException
import java.io.IOException
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.nio.charset.UnsupportedCharsetException
import java.util.concurrent.TimeUnit
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.HttpHeaders
import okio.Buffer
import org.json.JSONObject

private const val TAG = "SdkHeaderInterceptor"

const val X_CONTEXT = "X-Context"

const val X_APP = "X-APP"

private const val X_BUSINESS_SYSTEM = "X-BusinessSystem"

private const val EXT_MOBILE = "Ext-Mobile"

private const val X_CLIENT_COUNTRY = "X-Client-Country"

private const val UTF_8 = "utf-8"

private const val COUNTRY = "country"

/**
 * 网络请求层面的拦截器
 */
class SdkHeaderInterceptor : Interceptor {
    private val UTF8: Charset = StandardCharsets.UTF_8

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        try {
            // The provider is fetched on every request, so the mode and params reflect its state
            // at call time; an exception here or in any step below leaves request as
            // chain.request().
            val diffProvider = HtClient.get().getComponentService().getProvider(IDiffProvider::class.java)
            val basicParams = diffProvider.getBasicParams()
            if (diffProvider.isOpenSdk()) {
                val country = basicParams.currentArea
                val xContext = request.headers().get(X_CONTEXT)
                val header: Headers.Builder = request.headers().newBuilder()
                // set replaces any existing value rather than adding a second one, so values the
                // caller supplied for these names are overwritten.
                header.set(X_CLIENT_COUNTRY, country)
                header.set(EXT_MOBILE, createExtMobile(country, basicParams.isExp))
                header.set(X_BUSINESS_SYSTEM, basicParams.brand)
                header.set("accept-language", UCDeviceInfoUtil.getLanguageTag())
                header.set(COUNTRY, country)
                // X-Context and X-APP are only rewritten, never created: headers that are absent
                // stay absent.
                if (null != xContext) {
                    header.set(X_CONTEXT, createXContext(xContext, country))
                }
                val xApp = request.headers().get(X_APP)
                if (null != xApp) {
                    header.set(X_APP, createXApp(xApp, basicParams.isExp.toString()))
                }
                // Only here does the rewritten header set replace the request; the proceed call
                // below uses whichever request this block left.
                request = request.newBuilder().headers(header.build()).build()
            }
        } catch (e: Exception) {
            UCLogUtil.e(e)
        }

        val logBuilder = StringBuilder()
        val startNs = System.nanoTime()
        val response: Response = chain.proceed(request)
        // Elapsed time covers the rest of the chain including the network call, converted from
        // nanoseconds, e.g. 1,500,000,000 ns gives 1500 ms.
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
        val responseBody = response.body()!!
        responseBody.contentLength()

        //<-- 响应code 响应message 请求地址 (花费时间)
        logBuilder.append("<-- ").append(response.code()).append(' ').append(response.message()).append(' ')
            .append(response.request().url()).append(" (").append(tookMs).append("ms").append("")
            .append(')')

        //接口请求响应头（请求头）
        logBuilder.append("<--").append("request head ")
        val headers1: Headers = request.headers()
        // Each request header name is appended; the header values are not written into the log.
        for (i in 0 until headers1.size()) {
            try {
                logBuilder.append(headers1.name(i)).append(": ").append("██")
            } catch (e: Exception) {
            }
        }
        logBuilder.append(" request head -->")

        if (!HttpHeaders.hasBody(response)) {
            logBuilder.append("<-- END HTTP")
        } else if (bodyEncoded(response.headers())) {
            logBuilder.append("<-- END HTTP (encoded body omitted)")
        } else {
            val source = responseBody.source()
            // Loads the whole body into the source's buffer without consuming it, so the caller
            // can still read the body from the returned response.
            source.request(Long.MAX_VALUE) // Buffer the entire body.
            val buffer = source.buffer
            val contentType = responseBody.contentType()
            if (contentType != null) {
                // An unsupported charset in Content-Type ends logging early with a note and skips
                // the plaintext check.
                try {
                    contentType.charset(UTF8)
                } catch (e: UnsupportedCharsetException) {
                    logBuilder.append("")
                    logBuilder.append("Couldn't decode the response body; charset is likely malformed.")
                    logBuilder.append("<-- END HTTP")
                    val logText = logBuilder.toString()
                    upload(logText)
                    return response
                }
            }
            // Binary bodies are reported only by their size.
            if (!isPlaintext(buffer)) {
                logBuilder.append("")
                logBuilder.append("<-- END HTTP (binary ").append(buffer.size).append("-byte body omitted)")
                val logText = logBuilder.toString()
                upload(logText)
                return response
            }

            logBuilder.append("<-- END HTTP (").append(buffer.size).append("-byte body)")
        }
        // This is the rewritten request when the header block above succeeded, otherwise the
        // original one.
        logBuilder.append("toString ${request.toString()}")
        val logText = logBuilder.toString()
        upload(logText)
        return response
    }

    private fun upload(logText: String) {
        AutoTrace.get().upload(CoreTechnologyTrace.requestDetails(logText, TAG))
    }

    /**
     * True when Content-Encoding is present and is not identity in any letter case, e.g. gzip
     * gives true, while Identity or no header gives false; such bodies are not inspected.
     */
    private fun bodyEncoded(headers: Headers): Boolean {
        val contentEncoding = headers.get("Content-Encoding")
        return contentEncoding != null && !contentEncoding.equals("identity", ignoreCase = true)
    }

    /**
     * Samples at most the first 64 bytes, copied so the original buffer is not consumed, and
     * checks up to 16 code points; any control character other than whitespace, such as a NUL
     * byte, marks the body as binary. An empty body passes as plaintext. A multi-byte sequence cut
     * off by the end of the sample throws EOFException and returns false.
     */
    fun isPlaintext(buffer: Buffer): Boolean {
        return try {
            val prefix = Buffer()
            val byteCount = if (buffer.size < 64L) buffer.size else 64L
            buffer.copyTo(prefix, 0, byteCount)
            var i = 0
            while (i < 16) {
                if (prefix.exhausted()) {
                    break
                }
                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
                i++
            }
            true
        } catch (e: EOFException) {
            false // Truncated UTF-8 sequence.
        }
    }

    /**
     * 解析json urlDecode-》json添加country字段-》urlencode 写入X-Context
     */
    private fun createXContext(source: String, country: String): String {
        var xContext = source
        try {
            // Example: %7B%22a%22%3A1%7D decodes to {"a":1}, gains country IN and is re-encoded;
            // if decoding or JSON parsing fails, the original string is returned untouched.
            val decodeXContext: String = URLDecoder.decode(xContext, UTF_8)
            val xContextJson = JSONObject(decodeXContext)
            xContextJson.put(COUNTRY, country)
            xContext = URLEncoder.encode(xContextJson.toString(), UTF_8)
        } catch (e: java.lang.Exception) {
        }
        return xContext
    }

    /**
     * 解析json urlDecode-》json添加overseaClient字段-》urlencode 写入X-APP
     */
    private fun createXApp(source: String, overseaClient: String): String {
        // Same decode, add, encode round trip as createXContext; overseaClient is the boolean
        // isExp as text, true or false, and any failure returns source unchanged.
        var xApp = source
        try {
            var decodeXApp = URLDecoder.decode(xApp, UTF_8)
            val xAppJson = JSONObject(decodeXApp)
            xAppJson.put("overseaClient", overseaClient)
            xApp = URLEncoder.encode(xAppJson.toString(), UTF_8)
        } catch (e: java.lang.Exception) {
        }
        return xApp
    }

    /**
     * ///0/IN
     */
    private fun createExtMobile(country: String, exp: Boolean): String {
        // Four slash-separated fields with the first three empty: exp true with country IN gives
        // ///0/IN, and exp false gives ///1/IN.
        return """///${if (exp) "0" else "1"}/$country"""
    }

}
