/*
 * Declares an effect contract on BaseDelegate: check enabled, choose an effect by id, show, hide,
 * release.
 */
package bridge3

import app.state.BaseDelegate

interface EffectController : BaseDelegate {
    fun release()
    fun isEnabled(): Boolean
    fun setEffect(effectId: Int)
    fun onShow()
    fun onHide()

}
