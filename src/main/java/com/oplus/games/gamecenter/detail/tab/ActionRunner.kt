/*
 * Wraps a no-argument callback as a Function0 object and forwards each invoke call to it
 * unchanged.
 */
package com.oplus.games.gamecenter.detail.tab

class ActionRunner(
    private val action: Function0<Unit>
) : Function0<Unit> {
    override fun invoke() {
        action.invoke()
    }
}
