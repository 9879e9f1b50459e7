package callbacks

import android.net.Uri
import com.heytap.webview.extension.jsapi.JsApiHost

/**
 * May take over a page's navigation from oldUri to newUri; true means the page stays.
 */
interface UrlInterceptor {
    fun intercept(fragment: JsApiHost, oldUri: Uri, newUri: Uri): Boolean
}
