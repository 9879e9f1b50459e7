/*
 * Keeps the mini game community value when GameSwitchFilter.isSwitchAvailable() is true, and
 * returns SWITCH_OFF otherwise.
 */
package com.oplus.common.gameswitch

import app.switchs.config.ISwitchFilter

class MiniGameCommunitySwitchFilter : ISwitchFilter {

    override fun filter(originalValue: Int): Int =
        if (GameSwitchFilter.isSwitchAvailable()) {
            originalValue  // 开关可用时保持原值
        } else {
            GameSwitchFilter.SWITCH_OFF  // 开关不可用时关闭
        }
}
