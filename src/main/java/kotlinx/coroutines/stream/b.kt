@file:JvmName("b")

package kotlinx.coroutines.stream

import java.util.stream.Stream
import kotlinx.coroutines.flow.Flow

/**
 * Wraps the given [stream] into a [Flow].
 */
fun <T> a(stream: Stream<T>): Flow<T> = StreamFlow(stream)
