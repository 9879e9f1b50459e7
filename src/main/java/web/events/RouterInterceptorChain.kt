/*
 * Asks each route interceptor in turn and reports the route as intercepted as soon as one returns
 * true, so the later interceptors are skipped.
 */
package web.events

import android.content.Context
import com.heytap.webview.extension.activity.RouterData
import callbacks.RouterInterceptor

class RouterInterceptorChain :
    RouterInterceptor {

    private val interceptors: MutableList<RouterInterceptor> = mutableListOf()

    override fun intercept(context: Context, router: RouterData): Boolean {
        interceptors.forEach {
            if (it.intercept(context, router)) {
                return true
            }
        }
        // This is reached only when the list is empty or every interceptor declined.
        return false
    }

    /**
     * Adding A and then B gives the order B, A.
     */
    fun addInterceptor(routerInterceptor: RouterInterceptor) {
        // 后添加的拦截器优先执行
        interceptors.add(0, routerInterceptor)
    }
}
