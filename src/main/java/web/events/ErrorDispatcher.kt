/*
 * Forwards both general and SSL errors to every registered ErrorListener, in the order they were
 * added, so several handlers can share one listener slot.
 */
package web.events

import android.net.http.SslError
import com.heytap.webview.extension.jsapi.JsApiHost
import callbacks.ErrorListener

internal class ErrorDispatcher : ErrorListener {
    private val listeners: MutableList<ErrorListener> = mutableListOf()
    override fun onError(fragment: JsApiHost, errorCode: Int, description: String) {
        listeners.forEach {
            it.onError(fragment, errorCode, description)
        }
    }

    override fun onSslError(fragment: JsApiHost, error: SslError) {
        listeners.forEach {
            it.onSslError(fragment, error)
        }
    }

    /**
     * Nothing is de-duplicated or removed, so each add, including a repeat, gets its own call for
     * every error.
     */
    fun addListener(handler: ErrorListener) = listeners.add(handler)
}
