/*
 * OkHttp interceptor that rewrites outgoing headers when OpenSdkClient reports open mode, using
 * the current region, brand and test flag. It then times the call and builds a one-line summary of
 * status, URL, request headers and body size. The region goes into three plain headers and is also
 * merged into the URL-encoded JSON in X-Context, while X-APP's JSON gets the isExp flag. If
 * rewriting fails, the error is logged and the original request is sent. The body is only
 * buffered, never consumed, so the caller can still read it.
 */
package com.platform.usercenter.sdk.verifysystembasic.intercepter

import com.platform.usercenter.sdk.verifysystembasic.open.OpenSdkClient
import com.platform.usercenter.tools.log.UCLogUtil
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.http.HttpHeaders
import okio.Buffer
import okio.BufferedSource
import org.json.JSONObject
import java.io.EOFException
import java.io.IOException
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.nio.charset.UnsupportedCharsetException
import java.util.concurrent.TimeUnit

class SdkHeaderInterceptor : Interceptor {

    /**
     * Charset used as the fallback when Content-Type has no charset parameter; this is separate
     * from the UTF_8 string that the URL encoding calls use.
     */
    private val UTF8 = StandardCharsets.UTF_8

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        try {
            if (OpenSdkClient.get().isOpen) {
                val country: String = OpenSdkClient.get().curRegion
                // X-Context and X-APP are rewritten only if the caller already set them; set
                // replaces every existing value of the same name.
                val xContext : String? = request.headers().get(X_CONTEXT)

                val newBuilder: Headers.Builder = request.headers().newBuilder()
                    .set(X_CLIENT_COUNTRY, country)
                    .set(EXT_MOBILE, createExtMobile(country, OpenSdkClient.get().isExp))
                    .set(X_BUSINESS_SYSTEM, OpenSdkClient.get().curBrand)
                    .set(COUNTRY, country)

                if (xContext != null) {
                    newBuilder.set(X_CONTEXT, createXContext(xContext, country))
                }
                val xApp: String? = request.headers().get(X_APP)
                if (xApp != null) {
                    // isExp is passed as "true" or "false", so overseaClient ends up as a JSON
                    // string, not a boolean.
                    newBuilder.set(X_APP, createXApp(xApp, OpenSdkClient.get().isExp.toString()))
                }

                // Only the headers change; the method, URL and body come from the original
                // request.
                request = request.newBuilder()
                    .headers(newBuilder.build())
                    .build()
            }
        } catch (e: Exception) {
            UCLogUtil.e(e)
        }

        val logInfo = StringBuilder()

        // The timing covers everything downstream of this interceptor, including the network.
        val startNs = System.nanoTime()
        val response: Response
        response = chain.proceed(request)
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)

        val responseBody: ResponseBody = response.body()!!
        responseBody.contentLength()
        val bodySize = ""

        logInfo.append("<-- ")
            .append(response.code())
            .append(' ')
            .append(response.message())
            .append(' ')
            .append(response.request().url())
            .append(" (")
            .append(tookMs)
            .append("ms")
            .append(bodySize)
            .append(')')

        // Entries are appended as name: value with no separator between them, taken from the
        // rewritten request if a rewrite happened.
        val request_headers = request.headers()
        logInfo.append("<--request head ")
        var j = 0
        val size = request_headers.size()
        while (j < size) {
            logInfo.append(request_headers.name(j))
                .append(": ")
                .append(request_headers.value(j))
            j++
        }
        logInfo.append(" request head -->")

        // hasBody is false for HEAD requests and for 1xx, 204 and 304 responses, unless they
        // declare a length or chunked encoding.
        if (!HttpHeaders.hasBody(response)) {
            logInfo.append("<-- END HTTP")
        } else if (bodyEncoded(response.headers())) {
            logInfo.append("<-- END HTTP (encoded body omitted)")
        } else {
            val source: BufferedSource = responseBody.source()
            // This fills the source's buffer without consuming it, so buffer.size is the full
            // length and the caller still reads every byte.
            source.request(Long.MAX_VALUE) // Buffer the entire body.
            val buffer: Buffer = source.buffer

            val contentType: MediaType? = responseBody.contentType()
            if (contentType != null) {
                try {
                    contentType.charset(UTF8)
                } catch (e: UnsupportedCharsetException) {
                    logInfo.append("")
                        .append("Couldn't decode the response body; charset is likely malformed.")
                        .append("<-- END HTTP")
                    upload(logInfo.toString())
                    return response
                }
            }
            // A body judged binary is reported by its size only, and the summary ends here.
            if (!isPlaintext(buffer)) {
                logInfo.append("")
                    .append("<-- END HTTP (binary ")
                    .append(buffer.size)
                    .append("-byte body omitted)")
                upload(logInfo.toString())
                return response
            }
            logInfo.append("<-- END HTTP (")
                .append(buffer.size)
                .append("-byte body)")
        }
        logInfo.append("toString ")
            .append(request.toString())
        upload(logInfo.toString())

        return response
    }

    private fun upload(string: String) {}

    /**
     * Samples at most the first 64 bytes and decodes up to 16 code points; any ISO control
     * character that is not whitespace marks the body as binary. For example, a leading 0x00
     * returns false, while "{\n" passes because newline counts as whitespace. An empty buffer
     * returns true.
     */
    fun isPlaintext(buffer: Buffer): Boolean {
        try {
            val postfix = Buffer()
            // copyTo leaves the source buffer intact; a multi-byte character cut at byte 64 raises
            // EOFException, so the body is treated as binary.
            buffer.copyTo(postfix, 0, if (buffer.size < 64) buffer.size else 64)
            for (u in 0..15) {
                if (postfix.exhausted()) {
                    break
                }
                val codePoint: Int = postfix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            return true
        } catch (e: EOFException) {
            // Truncated UTF-8 sequence
            return false
        }
    }

    /**
     * Returns true for any Content-Encoding other than identity, compared case-insensitively; a
     * missing header means not encoded.
     */
    private fun bodyEncoded(headers: Headers): Boolean {
        val contentEncoding = headers["Content-Encoding"]
        return null != contentEncoding && !contentEncoding.equals("identity", ignoreCase = true)
    }

    /**
     * Produces three empty slash fields, then 0 for test or 1 otherwise, then the country; for
     * example, false and "IN" give "///1/IN".
     */
    private fun createExtMobile(country: String, isTest: Boolean): String {
        return "///" + (if (isTest) "0" else "1") + '/' + country
    }

    /**
     * URL-decodes the header, parses it as JSON, sets overseaClient and re-encodes it; on any
     * parse or decode error the header is returned unchanged. Re-encoding uses form encoding, so
     * spaces become +.
     */
    private fun createXApp(header: String, overseaClient: String): String {
        var xAppNew = header
        try {
            val decode = URLDecoder.decode(header, UTF_8)
            val jsonObject = JSONObject(decode)
            jsonObject.put("overseaClient", overseaClient)
            xAppNew = URLEncoder.encode(jsonObject.toString(), UTF_8)
        } catch (exception: Exception) {
        }
        return xAppNew
    }

    /**
     * Uses the same decode, edit and re-encode path as createXApp, but sets the country key; for
     * example, %7B%7D with "IN" becomes the encoded form of {"country":"IN"}.
     */
    private fun createXContext(header: String, country: String): String {
        var xContextNew = header
        try {
            val decode = URLDecoder.decode(header, UTF_8)
            val jsonObject = JSONObject(decode)
            jsonObject.put(COUNTRY, country)
            xContextNew = URLEncoder.encode(jsonObject.toString(), UTF_8)
        } catch (exception: Exception) {
        }
        return xContextNew
    }

}
