package com.oplus.games.mygames.impl.community

/**
 * Adds non-empty strings to the result set.
 */

internal class NonEmptyStringAdder(
    private val target: MutableSet<String>
) : (String) -> Unit {

    override fun invoke(it: String) {
        // Empty strings are skipped, and duplicates collapse because the target is a set.
        if (it.isNotEmpty()) {
            target.add(it)
        }
    }
}
