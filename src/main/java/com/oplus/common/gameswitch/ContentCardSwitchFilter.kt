/*
 * Keeps the content card value only while GameSwitchFilter.isCommunitySwitchEnabled() is true, and
 * otherwise returns SWITCH_OFF whatever the input.
 */
package com.oplus.common.gameswitch

import app.switchs.config.ISwitchFilter

class ContentCardSwitchFilter : ISwitchFilter {
    override fun filter(originalValue: Int): Int =
        if (GameSwitchFilter.isCommunitySwitchEnabled()) {
            originalValue
        } else {
            GameSwitchFilter.SWITCH_OFF  // 社区开关不可用时关闭
        }
}
