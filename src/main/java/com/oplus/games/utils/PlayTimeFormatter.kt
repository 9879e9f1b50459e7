/*
 * Turns a minute count into a localized "played" label: under 600 minutes it uses a plural minutes
 * string, otherwise it shows whole hours.
 */
package com.oplus.games.utils

import com.nearme.common.util.AppUtil
import com.oplus.games.explore.R as ExploreResources

object PlayTimeFormatter {
    fun formatPlayTime(playTime: Int): String {
        return formatPlayDuration(playTime.toLong())
    }

    fun formatPlayDuration(playTimeMin: Long): String {
        return when {
            // Zero or negative input is clamped to the zero-minutes plural form.
            playTimeMin <= 0 -> AppUtil.getAppContext().resources.getQuantityString(ExploreResources.plurals.game_center_played_minutes, 0, 0)
            playTimeMin < 600 -> AppUtil.getAppContext().resources.getQuantityString(ExploreResources.plurals.game_center_played_minutes, playTimeMin.toInt(), playTimeMin)
            else -> {
                // Integer division truncates, so 659 minutes gives 10 hours.
                val playTimeHour = playTimeMin / 60
                // Hours at or above 99999 are shown as the capped text "99999+".
                if (playTimeHour >= 99999) {
                    AppUtil.getAppContext().resources.getString(ExploreResources.string.game_center_played_hours, "99999+")
                } else {
                    AppUtil.getAppContext().resources.getString(ExploreResources.string.game_center_played_hours, "$playTimeHour")
                }
            }
        }
    }
}
