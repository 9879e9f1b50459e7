/*
 * Supplies placeholder cards for codes CardApi cannot instantiate.
 */
package com.oplus.common.card

interface UnsupportedCardFactory {

    fun createUnsupportedCard(unsupportedCode: Int): BaseCard
}
