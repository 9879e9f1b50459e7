package com.oplus.games.core.utils

import android.os.Build

/**
 * Checks of the Android release the app runs on.
 */
object SdkVersionUtils {

    /** Android 13 (T) or later. */
    @JvmStatic
    fun isAtLeastT(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}
