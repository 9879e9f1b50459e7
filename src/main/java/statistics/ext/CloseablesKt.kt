package statistics.ext

import java.io.Closeable

import kotlin.io.use

/**
 * Runs [block] on this resource and closes it; returns null if anything throws.
 */
internal inline fun <T : Closeable?, R> T.use(block: (T) -> R): R? {
    return runCatching {
        this.use(block)
    }.getOrNull()
}
