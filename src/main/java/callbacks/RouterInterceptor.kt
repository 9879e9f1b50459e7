package callbacks

import android.content.Context
import com.heytap.webview.extension.activity.RouterData

/**
 * May take over the opening of a web-extension page; true means it did.
 */
interface RouterInterceptor {
    fun intercept(context: Context, router: RouterData): Boolean
}
