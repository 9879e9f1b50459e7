package callbacks

import android.webkit.ConsoleMessage

/**
 * Receives the console messages of web-extension pages.
 */
interface ConsoleMessageListener {
    fun onConsoleMessage(message: ConsoleMessage)
}
