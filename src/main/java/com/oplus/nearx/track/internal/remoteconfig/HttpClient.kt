/*
 * Sends the cloud-config client's requests as OkHttp GET calls, copying each request's URL and
 * headers. It turns the reply into an IResponse of code, message, headers and body bytes.
 */
package com.oplus.nearx.track.internal.remoteconfig

import com.heytap.nearx.net.ICloudHttpClient
import com.heytap.nearx.net.IRequest
import com.heytap.nearx.net.IResponse
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

/**
 * The cloud-config client's HTTP for one track app id, over the track client's OkHttp.
 */
internal class HttpClient(private val appId: Long) : ICloudHttpClient {

    override fun sendRequest(request: IRequest): IResponse {
        // newBuilder shares CLIENT's connection pool and dispatcher; only timeouts above zero
        // replace the defaults, so 0 keeps them.
        val client = CLIENT.newBuilder().apply {
            if (request.connectTimeout > 0) connectTimeout(request.connectTimeout.toLong(), TimeUnit.MILLISECONDS)
            if (request.readTimeout > 0) readTimeout(request.readTimeout.toLong(), TimeUnit.MILLISECONDS)
        }.build()
        val builder = Request.Builder().url(request.url)
        request.headers.forEach { (k, v) -> builder.header(k, v) }
        // use closes the response once the body bytes are read.
        client.newCall(builder.build()).execute().use { response ->
            val headers = response.headers().names().associateWith { response.header(it) ?: "" }
            return IResponse(response.code(), response.message(), headers, response.body()?.bytes())
        }
    }

    companion object {
        private val CLIENT = OkHttpClient()
    }
}
