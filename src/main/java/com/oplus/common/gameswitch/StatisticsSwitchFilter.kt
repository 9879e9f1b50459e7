/*
 * Works the other way round from the rest of the filters. On the community channel it forces
 * SWITCH_ON, and on any other channel it passes the configured statistics value through unchanged.
 */
package com.oplus.common.gameswitch

import com.oplus.games.core.utils.ConditionChecker
import app.switchs.config.ISwitchFilter

class StatisticsSwitchFilter : ISwitchFilter {

    override fun filter(originalValue: Int): Int =
        if (ConditionChecker.isCommunityChannel()) {
            GameSwitchFilter.SWITCH_ON  // 社区渠道时强制开启
        } else {
            originalValue
        }
}
