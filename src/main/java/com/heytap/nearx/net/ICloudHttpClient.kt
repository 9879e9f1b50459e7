/*
 * Sends one cloud-config request and returns its response; the default client does it over an
 * HttpURLConnection on the request URL. It applies only the timeouts above zero, sets every
 * header, then reads the status code, the body and the headers. The connection is disconnected in
 * finally, so it is released whether reading succeeds or throws.
 */
package com.heytap.nearx.net

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * The HTTP client of the cloud-config client; a controller uses the one registered as its
 * component, else the default one over HttpURLConnection.
 */
interface ICloudHttpClient {

    @Throws(IOException::class)
    fun sendRequest(request: IRequest): IResponse

    companion object {
        fun createDefault(): ICloudHttpClient = object : ICloudHttpClient {
            override fun sendRequest(request: IRequest): IResponse {
                val connection = URL(request.url).openConnection() as HttpURLConnection
                try {
                    if (request.connectTimeout > 0) connection.connectTimeout = request.connectTimeout
                    if (request.readTimeout > 0) connection.readTimeout = request.readTimeout
                    request.headers.forEach { (key, value) -> connection.setRequestProperty(key, value) }
                    val code = connection.responseCode
                    // getErrorStream can return null when there is no error body, and then the
                    // response body is null rather than an empty array.
                    val stream = if (code < 400) connection.inputStream else connection.errorStream
                    val body = stream?.use { input ->
                        ByteArrayOutputStream().also { input.copyTo(it) }.toByteArray()
                    }
                    // The status line is listed under a null key, so it is dropped; repeated
                    // headers such as two Set-Cookie values become one comma-joined string.
                    val headers = connection.headerFields
                        .filterKeys { it != null }
                        .mapValues { it.value.joinToString(",") }
                    return IResponse(code, connection.responseMessage ?: "", headers, body)
                } finally {
                    connection.disconnect()
                }
            }
        }
    }
}
