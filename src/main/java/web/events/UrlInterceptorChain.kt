/*
 * Passes each change from oldUri to newUri through the interceptors and returns true at the first
 * one that claims it. Otherwise it returns false.
 */
package web.events

import android.net.Uri
import com.heytap.webview.extension.jsapi.JsApiHost
import callbacks.UrlInterceptor

internal class UrlInterceptorChain :
    UrlInterceptor {
    private val interceptors: MutableList<UrlInterceptor> = mutableListOf()
    override fun intercept(fragment: JsApiHost, oldUri: Uri, newUri: Uri): Boolean {
        interceptors.forEach {
            if (it.intercept(fragment, oldUri, newUri)) return true
        }
        return false
    }

    /**
     * Adding A and then B gives the order B, A, so B can claim a URI before A sees it.
     */
    fun addInterceptor(urlInterceptor: UrlInterceptor) {
        // 后添加的拦截器优先执行
        interceptors.add(0, urlInterceptor)
    }
}
