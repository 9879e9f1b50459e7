package com.oplus.games.mygames.impl.community

import java.text.Collator

/**
 * Creates a Collator instance with tertiary strength.
 */

internal object CollatorFactory : () -> Collator {

    /**
     * Returns a new instance per call for the default locale. Tertiary strength tells case and
     * accents apart.
     */
    override fun invoke(): Collator = Collator.getInstance().apply { strength = Collator.TERTIARY }
}
