/*
 * Decides whether videos may autoplay by combining the stored mode, a check from AutoPlayUtils and
 * the current network type.
 */
package com.oplus.games.utils

import com.nearme.common.util.AppUtil
import com.nearme.common.util.NetworkUtil
import com.oplus.games.core.SharedPrefUtil
import com.oplus.games.core.utils.AutoPlayUtils

object VideoAutoPlayHelper {
    // Stored mode, clamped to 0..2: 0 never plays, 1 plays only on Wi-Fi, 2 plays on any network
    fun isAutoPlayEnabled(): Boolean {
        // A missing preference defaults to mode 1, Wi-Fi only.
        val autoPlayMode = SharedPrefUtil.getIntPref(AppUtil.getAppContext(), "video_auto_play", 1)
            .coerceAtLeast(0).coerceAtMost(2)
        if (autoPlayMode == 0) {
            return false
        } else if (!AutoPlayUtils.isAutoPlayAllowed(AppUtil.getAppContext())) {
            // Reached only for modes 1 and 2; AutoPlayUtils can block either one before the
            // network is checked.
            return false
        } else if (autoPlayMode == 1 && !NetworkUtil.isWifiNetwork(AppUtil.getAppContext())) {
            return false
        }
        return true
    }
}
