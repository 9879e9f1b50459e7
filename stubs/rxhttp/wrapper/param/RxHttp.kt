// Stand-in for RxHttp (an OkHttp request builder; not served here): a GET request with query
// parameters, whose body toFlow (package rxhttp) hands on. Only the members the app calls.
package rxhttp.wrapper.param

import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

class RxHttp private constructor(url: String) {

    private val url: HttpUrl.Builder = HttpUrl.get(url).newBuilder()

    fun add(key: String, value: Any?): RxHttp {
        url.addQueryParameter(key, value?.toString())
        return this
    }

    /** Sends the request; a status other than 2xx is an [IOException]. */
    fun execute(): String {
        client.newCall(Request.Builder().url(url.build()).build()).execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("HTTP ${response.code()}")
            }
            return response.body()?.string() ?: ""
        }
    }

    companion object {
        private val client = OkHttpClient()

        @JvmStatic
        fun get(url: String): RxHttp = RxHttp(url)
    }
}
