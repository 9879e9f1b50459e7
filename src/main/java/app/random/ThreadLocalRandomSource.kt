/*
 * Exposes ThreadLocalRandom as a Kotlin Random by extending the internal AbstractPlatformRandom,
 * which this file-level suppression of invisible-member errors makes reachable; each override
 * hands the call to the current thread's generator.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

/**
 * Random source backed by the current thread's [ThreadLocalRandom].
 */
internal class ThreadLocalRandomSource : AbstractPlatformRandom() {
    override fun nextInt(from: Int, until: Int): Int =
        ThreadLocalRandom.current().nextInt(from, until)

    override fun nextLong(from: Long, until: Long): Long =
        ThreadLocalRandom.current().nextLong(from, until)

    override fun nextLong(until: Long): Long =
        ThreadLocalRandom.current().nextLong(until)

    override fun nextDouble(until: Double): Double =
        ThreadLocalRandom.current().nextDouble(until)

    /**
     * Looked up on every access instead of stored, so each calling thread draws from its own
     * generator even when one instance is shared.
     */
    override val impl: Random
        get() = ThreadLocalRandom.current()
}
