package com.platform.usercenter.utils

import android.text.TextUtils
import android.view.View
import java.util.Locale

/** An account name (a phone number, an address) keeps its left-to-right order in a right-to-left language. */
object RtlUtil {
    @JvmStatic
    fun getRtlShowName(name: String?): String? {
        if (name == null || TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) != View.LAYOUT_DIRECTION_RTL) {
            return name
        }
        return "\u202A" + name + "\u202C"
    }
}
