/*
 * Checks compact formatting, with locale-specific units and the sign kept, and capped formatting
 * of counts.
 */
package format

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class NumberFormatterTest {

    @Test
    fun compactCountsUseTheLocaleUnits() {
        // Below a thousand no unit is added, but the space before it stays unless trimSpace is
        // set.
        assertEquals("999 ", NumberFormatter.formatCompact(999, local = Locale.ENGLISH))
        assertEquals("1.5 K", NumberFormatter.formatCompact(1500, local = Locale.ENGLISH))
        // 123456 is 12.3456 ten-thousands, shown to one decimal as 12.3 with the Chinese unit and
        // no space.
        assertEquals("12.3万", NumberFormatter.formatCompact(123456, trimSpace = true, local = Locale.SIMPLIFIED_CHINESE))
        assertEquals("-2.3 M", NumberFormatter.formatCompact(-2345678, local = Locale.ENGLISH))
    }

    @Test
    fun traditionalChineseWithARegionGetsTraditionalUnits() {
        assertEquals("12.3萬", NumberFormatter.formatCompact(123456, trimSpace = true, local = Locale.forLanguageTag("zh-Hant-TW")))
    }

    @Test
    fun cappedCountsStopAtTheLimit() {
        // 1000 already gives 999+, and a negative count gives 0.
        assertEquals("999+", NumberFormatter.formatCapped(1000))
        assertEquals("0", NumberFormatter.formatCapped(-3))
        assertEquals("42", NumberFormatter.formatCapped(42))
    }
}
