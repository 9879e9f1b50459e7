/*
 * Review needs both the community check and isSwitchAvailable to pass. If either one fails the
 * result is SWITCH_OFF, and otherwise it is the input.
 */
package com.oplus.common.gameswitch

import app.switchs.config.ISwitchFilter

class ReviewSwitchFilter : ISwitchFilter {
    override fun filter(originalValue: Int): Int =
        if (GameSwitchFilter.isCommunitySwitchEnabled() && GameSwitchFilter.isSwitchAvailable()) {
            originalValue
        } else {
            GameSwitchFilter.SWITCH_OFF  // 社区或账号开关不可用时关闭
        }
}
