/*
 * Returns the rankings value unchanged when GameSwitchFilter.isSwitchAvailable() is true, and
 * otherwise SWITCH_OFF.
 */
package com.oplus.common.gameswitch

import app.switchs.config.ISwitchFilter

class RankingsSwitchFilter : ISwitchFilter {
    override fun filter(originalValue: Int): Int =
        if (GameSwitchFilter.isSwitchAvailable()) {
            originalValue
        } else {
            GameSwitchFilter.SWITCH_OFF  // 开关不可用时关闭
        }
}
