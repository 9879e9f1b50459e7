package app.webview

import android.view.View
import com.nearme.webplus.webview.PlusWebView

/**
 * WebView 回调
 */
interface WebViewCallback {
    /**
     * PlusWebView 就绪时触发
     */
    fun onWebViewReady(view: PlusWebView)

    /**
     * View 就绪时触发
     */
    fun onViewReady(view: View)
}
