/*
 * Every member forwards to Logger2, and both debug flags read Logger2.isDebug. error defaults its
 * tag to "Logger" and, when no message is given, logs the throwable's message instead.
 */
package logging

/**
 * Kotlin-side log facade with named arguments (`Logger.error(throwable = e)`); writes through
 * [Logger2].
 */
object Logger {

    val debug: Boolean get() = Logger2.isDebug
    val isDebug: Boolean get() = Logger2.isDebug

    fun log(tag: String?, msg: String?) = Logger2.log(tag, msg)

    fun d(tag: String?, msg: String?) = Logger2.debug(tag, msg)

    fun debug(tag: String?, msg: String?) = Logger2.debug(tag, msg)

    fun info(tag: String?, msg: String?) = Logger2.info(tag, msg)

    fun error(tag: String? = "Logger", msg: String? = null, throwable: Throwable? = null) =
        Logger2.e(tag, msg ?: throwable?.message, throwable)
}
