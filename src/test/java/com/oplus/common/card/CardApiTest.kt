/*
 * Checks CardApi's registry of card classes by numeric code. A registered code builds an instance
 * of its class, and a free code builds a card that reports itself not supported. Registering a
 * taken code to a different class with the checked flag set throws.
 */
package com.oplus.common.card

import android.view.ViewGroup
import com.oplus.common.paging.vh.AbstractViewHolder
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CardApiTest {

    /**
     * These card classes only need to exist for the registry. Building a view holder is never
     * reached here, so it throws.
     */
    class TitleCard : BaseCard() {
        override fun <T> createViewHolder(parent: ViewGroup): AbstractViewHolder<T> = throw UnsupportedOperationException()
    }

    class OtherCard : BaseCard() {
        override fun <T> createViewHolder(parent: ViewGroup): AbstractViewHolder<T> = throw UnsupportedOperationException()
    }

    @Test
    fun registeredCodesCreateTheirCardAndOthersTheEmptyOne() {
        CardApi.initialize()
        CardApi.registerCardChecked(90001, TitleCard::class.java)

        assertTrue(CardApi.isSupported3(90001))
        val card = CardApi.createCard(90001)
        assertTrue(card is TitleCard)
        assertFalse(card.isNotSupported)

        val unknown = CardApi.createCard(90002)
        assertTrue(unknown.isNotSupported)
    }

    @Test(expected = RuntimeException::class)
    fun aCodeTakenByAnotherClassIsRefusedWhenChecked() {
        CardApi.registerCardChecked(90003, TitleCard::class.java)
        // CardApi is used statically across tests, so this test takes its own code, 90003. The
        // second registration with a different class is the one expected to throw.
        CardApi.registerCardChecked(90003, OtherCard::class.java, true)
    }
}
