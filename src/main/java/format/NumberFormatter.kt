/*
 * Formats counts for display. formatCompact picks a scale tier from thresholds and writes the
 * scaled value with DecimalFormat plus a locale-specific unit. formatCapped limits a count to the
 * range from zero to a cap.
 */
package format

import android.content.res.Resources
import android.os.Build
import java.text.DecimalFormat
import java.util.Locale
import kotlin.math.abs

object NumberFormatter {

    fun formatCompact(number: Int): String = formatCompact(number.toLong())

    fun formatCompact(
        number: Long, trimSpace: Boolean = false,
        local: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Resources.getSystem()
            .configuration.getLocales()[0] else Resources.getSystem().configuration.locale
    ): String {
        val endStr = if (trimSpace) "" else " "
        // These thresholds choose the tier in the when below; the non-Chinese branch replaces
        // them.
        var unit = longArrayOf(10000, 1000000, 100000000)
        val formatSymbol: Array<String>
        val formatUnit: Array<Double>
        val formatStr: Array<String>
        // The first branch needs an exact match; plain Chinese and Traditional Chinese (Hant script,
        // Taiwan, Hong Kong, Macau) get traditional units.
        if (local == Locale.SIMPLIFIED_CHINESE) {
            formatSymbol = arrayOf("#.#", "#", "#.#")
            // The middle tier still divides by 10000 but prints no decimals, so 1234567 becomes
            // "123 万".
            formatUnit = arrayOf(10000.0, 10000.0, 100000000.0)
            formatStr = arrayOf("万", "万", "亿")
        } else if (local == Locale.CHINESE || local.language == Locale.CHINESE.language && (local.script == "Hant" || local.country in arrayOf("TW", "HK", "MO"))) {
            formatSymbol = arrayOf("#.#", "#", "#.#")
            formatUnit = arrayOf(10000.0, 10000.0, 100000000.0)
            formatStr = arrayOf("萬", "萬", "億")
        } else {
            unit = longArrayOf(1000, 1000000, 1000000000)
            // For example, 1500 becomes "1.5 K" and 2345678901 becomes "2.35 B".
            formatSymbol = arrayOf("#.#", "#.#", "#.##")
            formatUnit = arrayOf(1000.0, 1000000.0, 1000000000.0)
            formatStr = arrayOf("K", "M", "B")
        }
        val absNumber = abs(number)
        // Tiers are chosen by magnitude, but the signed number is divided, so negatives keep their
        // minus sign.
        return when {
            absNumber < 1 -> "0$endStr"
            absNumber < unit[0] -> "$number$endStr"
            absNumber < unit[1] -> DecimalFormat(formatSymbol[0]).format(number / formatUnit[0]) + endStr + formatStr[0]
            absNumber < unit[2] -> DecimalFormat(formatSymbol[1]).format(number / formatUnit[1]) + endStr + formatStr[1]
            else -> DecimalFormat(formatSymbol[2]).format(number / formatUnit[2]) + endStr + formatStr[2]
        }
    }


    fun formatCapped(num: Int, exceed: Int = 999): String {
        return when {
            // Above the cap, the cap is shown with a plus: 1200 gives "999+", and negatives give
            // "0".
            num > exceed -> "$exceed+"
            num< 0 -> "0"
            else -> num.toString()
        }
    }
}
