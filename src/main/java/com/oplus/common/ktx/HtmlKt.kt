/*
 * Removes everything between angle brackets and trims the result; null or empty input gives an
 * empty string.
 */
package com.oplus.common.ktx

import java.util.regex.Pattern

fun String?.stripHtml(): String {
    if (isNullOrEmpty()) return ""
    val pattern = Pattern.compile("<[^>]+>", Pattern.CASE_INSENSITIVE)
    val matcher = pattern.matcher(this)
    val replacedString = matcher.replaceAll("")
    return replacedString.trim()
}
