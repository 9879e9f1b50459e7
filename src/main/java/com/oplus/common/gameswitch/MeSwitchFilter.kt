/*
 * Forces SWITCH_OFF for the me module unless GameSwitchFilter.isSwitchAvailable() is true.
 */
package com.oplus.common.gameswitch

import app.switchs.config.ISwitchFilter

class MeSwitchFilter : ISwitchFilter {
    override fun filter(originalValue: Int): Int =
        if (GameSwitchFilter.isSwitchAvailable()) originalValue else GameSwitchFilter.SWITCH_OFF
}
