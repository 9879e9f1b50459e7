/*
 * Passes each console message on to every registered listener, in the order they were added.
 */
package web.events

import android.webkit.ConsoleMessage
import callbacks.ConsoleMessageListener

/**
 * [ConsoleMessageListener]分发器
 */
internal class ConsoleMessageDispatcher : ConsoleMessageListener {
    private val listeners: MutableList<ConsoleMessageListener> = mutableListOf()
    override fun onConsoleMessage(message: ConsoleMessage) {
        listeners.forEach {
            it.onConsoleMessage(message)
        }
    }

    /**
     * There is no removal or duplicate check, so a listener added twice is called twice per
     * message.
     */
    fun addListener(messager: ConsoleMessageListener) = listeners.add(messager)
}
