/*
 * Returns the review wall value when GameSwitchFilter.isSwitchAvailable() is true, and SWITCH_OFF
 * otherwise.
 */
package com.oplus.common.gameswitch

import app.switchs.config.ISwitchFilter

class ReviewWallSwitchFilter : ISwitchFilter {
    override fun filter(originalValue: Int): Int {
        return if (GameSwitchFilter.isSwitchAvailable())
            originalValue
        else
            GameSwitchFilter.SWITCH_OFF
    }
}
