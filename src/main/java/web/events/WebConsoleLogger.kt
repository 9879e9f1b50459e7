package web.events

import android.webkit.ConsoleMessage
import callbacks.ConsoleMessageListener
import callbacks.ErrorListener
import callbacks.RouterInterceptor
import callbacks.UrlInterceptor

/**
 * The web extension's event hub: console messages, load errors, and the interceptors of page
 * opening and navigation, each a dispatcher that the app adds its listeners to.
 */
object WebConsoleLogger {
    private val consoleDispatcher = ConsoleMessageDispatcher()
    private val errorDispatcher = ErrorDispatcher()
    private val routerInterceptorChain = RouterInterceptorChain()
    private val urlInterceptorChain = UrlInterceptorChain()

    fun getInstance(): WebConsoleLogger = this

    fun log(message: ConsoleMessage) = consoleDispatcher.onConsoleMessage(message)

    fun addConsoleMessageListener(listener: ConsoleMessageListener) = consoleDispatcher.addListener(listener)

    fun addErrorListener(listener: ErrorListener) = errorDispatcher.addListener(listener)

    fun addRouterInterceptor(interceptor: RouterInterceptor) = routerInterceptorChain.addInterceptor(interceptor)

    fun addUrlInterceptor(interceptor: UrlInterceptor) = urlInterceptorChain.addInterceptor(interceptor)

    fun getErrorListener(): ErrorListener = errorDispatcher

    fun getRouterInterceptor(): RouterInterceptor = routerInterceptorChain

    fun getUrlInterceptor(): UrlInterceptor = urlInterceptorChain
}
