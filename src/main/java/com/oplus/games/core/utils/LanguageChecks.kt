package com.oplus.games.core.utils

import android.content.Context

/**
 * Each check reads only the first, highest-priority locale and matches on the start of its
 * language code.
 */
object LanguageChecks {

    /**
     * Check if the language is in English
     */
    @JvmStatic
    fun isEnglish(context: Context): Boolean {
        val locales = context.resources.configuration.locales
        // An empty locale list counts as no match.
        if (locales.size() <= 0) {
            return false
        }
        return locales[0].language.startsWith("en")
    }

    /**
     * Check if the language is in spanish
     */
    @JvmStatic
    fun isSpanish(context: Context): Boolean {
        val locales = context.resources.configuration.locales
        if (locales.size() <= 0) {
            return false
        }
        return locales[0].language.startsWith("es")
    }

    /**
     * Check if the language is in Chinese
     */
    @JvmStatic
    fun isChinese(context: Context): Boolean {
        val locales = context.resources.configuration.locales
        if (locales.size() <= 0) {
            return false
        }
        return locales[0].language.startsWith("zh")
    }

}

/** The layout runs right to left (the locale's script does). */
fun Context.isRtl(): Boolean = DisplayUtils2.isRtl(this)
