package callbacks

import android.net.http.SslError
import com.heytap.webview.extension.jsapi.JsApiHost

/**
 * Receives the load errors of web-extension pages.
 */
interface ErrorListener {
    fun onError(fragment: JsApiHost, errorCode: Int, description: String)

    fun onSslError(fragment: JsApiHost, error: SslError)
}
