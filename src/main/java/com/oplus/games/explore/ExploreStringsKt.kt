/*
 * Helpers that resolve formatted and plural strings through the application context from AppUtil,
 * plus one compile-time flag.
 */
package com.oplus.games.explore

import android.content.res.Resources
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import com.nearme.common.util.AppUtil

@Throws(Resources.NotFoundException::class)
internal inline fun getPluralString(@PluralsRes id: Int, quantity: Int, vararg formatArgs: Any?): String {
    // The quantity picks the plural form, and formatArgs fill the placeholders; a missing id
    // throws NotFoundException.
    return AppUtil.getAppContext().resources.getQuantityString(id, quantity, *formatArgs)
}

internal inline fun getFormattedString(@StringRes resId: Int, vararg formatArgs: Any?): String {
    return AppUtil.getAppContext().getString(resId, *formatArgs)
}

const val HIDE_DEVICE_MODEL = false
