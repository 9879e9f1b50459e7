/*
 * Passes the account switch value through when GameSwitchFilter.isAccountSwitchEnabled() holds,
 * and otherwise forces it to SWITCH_OFF.
 */
package com.oplus.common.gameswitch

import app.switchs.config.ISwitchFilter

class AccountSwitchFilter : ISwitchFilter {
    override fun filter(originalValue: Int): Int =
        if (GameSwitchFilter.isAccountSwitchEnabled()) {
            originalValue
        } else {
            GameSwitchFilter.SWITCH_OFF  // 账号开关不可用时关闭
        }
}
