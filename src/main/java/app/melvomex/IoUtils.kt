/*
 * Closes a possibly null Closeable, swallowing any Exception thrown by close.
 */
package app.melvomex

import java.io.Closeable

internal object IoUtils {
    fun closeQuietly(stream: Closeable?) {
        try {
            stream?.close()
        } catch (ignore: Exception) {
            // NOOP
        }
    }
}
