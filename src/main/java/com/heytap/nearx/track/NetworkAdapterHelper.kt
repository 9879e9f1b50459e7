/*
 * Turns a TrackRequest into a TrackResponse over HTTP, using either an OkHttp client from
 * OkHttpClientManager or a plain HttpsURLConnection. Both adapters append URL-encoded query
 * parameters to the request URL, copy the request headers and send an encoded body only for POST.
 * Neither adapter lets an exception escape: failures come back as TrackResponse values with an
 * error code, an empty body and the exception message. getNetworkAdapter picks one of the two
 * shared adapter instances from a private flag.
 */
package com.heytap.nearx.track

import android.net.SSLSessionCache
import com.heytap.nearx.track.internal.common.content.GlobalConfigHelper
import com.heytap.nearx.track.internal.extension.getLogger
import com.heytap.nearx.track.internal.extension.logDebug
import com.heytap.nearx.track.internal.extension.toStackString
import com.heytap.nearx.track.internal.upload.net.OkHttpClientManager
import com.heytap.nearx.track.internal.upload.net.SSLHelper
import okhttp3.Request
import okhttp3.RequestBody
import java.io.DataOutputStream
import java.net.MalformedURLException
import java.net.URL
import java.net.URLEncoder
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext

object NetworkAdapterHelper {

    /**
     * Read only by getNetworkAdapter; while true, callers get the OkHttp adapter.
     */
    private var isSupportOkhttp: Boolean = true

    private val OKHTTP_DEFAULT = object : INetworkAdapter {
        override fun sendRequest(request: TrackRequest): TrackResponse {
            val builder = Request.Builder()
            var queryStartChar = "?"

            val urlString: URL
            try {
                var url = request.url
                queryStartChar = if (url.contains("?")) "&" else queryStartChar
                for ((key, value) in request.queryParams) {
                    url = "$url$queryStartChar${URLEncoder.encode(key, "UTF-8")}=${URLEncoder.encode(value, "UTF-8")}"
                    queryStartChar = "&"
                }
                // A bad URL makes the URL constructor throw MalformedURLException, which the catch
                // turns into code 1000 rather than a thrown error.
                urlString = URL(url)
            } catch (e: MalformedURLException) {
                getLogger().d("URLError", "sendRequest error ${e.toStackString()}")
                return TrackResponse(
                    code = 1000,
                    bodyBytesProvider = { byteArrayOf() },
                    bodyLengthProvider = { 0L },
                    mapExtras = request.extras,
                    message = e.message ?: "",
                    headers = mutableMapOf()
                )
            }
            for ((key, value) in request.headers) {
                builder.addHeader(key, value)
            }
            logDebug("requestUrl=[${urlString}]", "RequestNet_OKHttp")
            // Only the exact string "POST" takes the body branch; any other method is sent as GET.
            val useMethod = request.method == "POST"
            val newRequest =
                if (useMethod) {
                    // The body is encoded only when both the body and its encoder are present.
                    val bodyBytes: ByteArray? = if (request.body != null && request.bodyEncoder != null) {
                        request.bodyEncoder(request.body)
                    } else {
                        null
                    }
                    // When bodyBytes is null, post is never called, so the builder keeps OkHttp's
                    // default GET method.
                    builder.url(urlString).run {
                        bodyBytes?.let {
                            // A null media type adds no Content-Type, so a caller that needs one
                            // must pass it in request.headers.
                            post(RequestBody.create(null, it))
                        }
                        build()
                    }
                } else {
                    builder.url(urlString).run {
                        get()
                        build()
                    }
                }
            return try {
                // execute is synchronous and blocks the calling thread until the response or an
                // error arrives.
                val response = OkHttpClientManager.getInstance().getClient().newCall(newRequest).execute()
                // The body is read here so the provider lambda can return the cached bytes after
                // the one-shot body stream is consumed. contentLength can be -1 when it is
                // unknown; the elvis operator replaces only a missing body, not -1.
                val responseBytes = response.body()?.bytes()
                val contentLength: Long? = response.body()?.contentLength()
                // Headers with several values are joined into one string with ", ".
                TrackResponse(
                    code = response.code(),
                    bodyBytesProvider = {
                        responseBytes
                    },
                    bodyLengthProvider = {
                        contentLength ?: 0L
                    },
                    mapExtras = request.extras,
                    message = response.message(),
                    headers = response.headers().toMultimap().filter { it.value!=null && it.value.isNotEmpty() }.map {it.key to it.value!!.joinToString()}.toMap().toMutableMap()
                )
            } catch (e: Exception) {
                // Any failure while calling or reading, such as an IOException, is reported as
                // code 400 with an empty body.
                getLogger().d(
                    "TAPHTTP_DEFAULT_NetworkAdapter",
                    "Request error ${e.toStackString()}"
                )
                TrackResponse(
                    code = 400,
                    bodyBytesProvider = {
                        byteArrayOf()
                    },
                    bodyLengthProvider = {
                        0L
                    },
                    mapExtras = request.extras,
                    message = e.message ?: "",
                    headers = mutableMapOf()
                )
            }
        }
    }

    /**
     * Adapter built on HttpsURLConnection, which configures TLS on every call before sending.
     */
    private val HTTP_CONNECTION_DEFAULT = object : INetworkAdapter {
        override fun sendRequest(request: TrackRequest): TrackResponse {
            return try {
                // Fallback TLS context, set up with the platform's default key and trust managers
                // by passing nulls.
                val sslContext = SSLContext.getInstance("TLS")
                sslContext.init(null, null, null)
                val trustManager = SSLHelper.getTrustManager()
                // Only when SSLHelper supplies a trust manager is a socket factory built, backed
                // by an SSL session cache in the app directory "track_sslcache".
                val socketFactory = trustManager?.run {
                    SSLHelper.createSocketFactory(
                        this,
                        SSLSessionCache(GlobalConfigHelper.getContext().getDir("track_sslcache", 0))
                    )
                }
                // setDefaultSSLSocketFactory is process-wide, so every call changes the factory
                // for all later HttpsURLConnection instances.
                socketFactory?.run {
                    HttpsURLConnection.setDefaultSSLSocketFactory(this)
                } ?: run {
                    HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.socketFactory)
                }
                var urlStr = request.url
                var queryStartChar = if (urlStr.contains("?")) "&" else "?"
                for ((key, value) in request.queryParams) {
                    urlStr = "$urlStr$queryStartChar${URLEncoder.encode(key, "UTF-8")}=${URLEncoder.encode(value, "UTF-8")}"
                    queryStartChar = "&"
                }
                val url = URL(urlStr)
                val useMethod = request.method == "POST"
                // The cast requires an https URL; an http URL throws ClassCastException, which the
                // catch reports as code 400.
                val connection = (url.openConnection() as HttpsURLConnection).apply {
                    this.requestMethod = request.method
                    if (useMethod) {
                        doOutput = true
                        doInput = true
                    }
                }
                for ((key, value) in request.headers) {
                    connection.setRequestProperty(key, value)
                }
                logDebug("requestUrl=[$url]", "RequestNet_HttpConnection")
                connection.connect()
                // The body is written only for POST when the body is present and the encoder is
                // non-null.
                if (useMethod && request.body != null) {
                    val bodyBytes: ByteArray? = request.bodyEncoder?.invoke(request.body)
                    bodyBytes?.let {
                        val out = DataOutputStream(connection.outputStream)
                        out.write(bodyBytes)
                        out.flush()
                        out.close()
                    }
                }
                // Only code 200 reads inputStream; any other code, including other 2xx codes,
                // reads errorStream. errorStream may be null, and then byteArray stays null.
                val inputStream = if (connection.responseCode == 200) {
                    connection.inputStream
                } else {
                    //返回错误的信息
                    connection.errorStream
                }
                var byteArray: ByteArray? = null
                // use closes the stream after the whole body has been read into memory.
                inputStream?.use {
                    byteArray = it.readBytes()
                }
                // bodyLengthProvider reads contentLength from the connection only when called, and
                // it gives -1 when the length is unknown. headerFields holds the status line under
                // a null key, which the filter drops before values are joined with ", ".
                TrackResponse(
                    code = connection.responseCode,
                    bodyBytesProvider = {
                        byteArray
                    },
                    bodyLengthProvider = {
                        connection.contentLength.toLong()
                    },
                    mapExtras = request.extras,
                    message = connection.responseMessage,
                    headers = connection.headerFields.filter { it.key!=null && it.value != null && it.value.isNotEmpty() }.map {it.key!! to it.value.joinToString()}.toMap().toMutableMap()
                )
            } catch (e: Exception) {
                getLogger().d(
                    "TAPHTTP_DEFAULT_NetworkAdapter",
                    "Request error ${e.toStackString()}"
                )
                TrackResponse(
                    code = 400,
                    bodyBytesProvider = {
                        byteArrayOf()
                    },
                    bodyLengthProvider = {
                        0L
                    },
                    mapExtras = request.extras,
                    message = e.message ?: "",
                    headers = mutableMapOf()
                )
            }
        }
    }

    /**
     * JvmStatic lets Java callers call this as a static method on the class.
     */
    @JvmStatic
    fun getNetworkAdapter(): INetworkAdapter {
        // Both branches return the same shared adapter instances on every call.
        return if (isSupportOkhttp) {
            OKHTTP_DEFAULT
        } else HTTP_CONNECTION_DEFAULT
    }
}
