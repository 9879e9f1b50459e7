/*
 * Parses the string as HTML into a Spanned, in legacy mode by default.
 */
package com.oplus.games.ext

import android.text.Spanned
import androidx.core.text.HtmlCompat

fun String.toSpanned(flag: Int = HtmlCompat.FROM_HTML_MODE_LEGACY): Spanned {
    return HtmlCompat.fromHtml(this, flag)
}
