/*
 * Inert default card bridge: each shown query returns -1 or false, the shown setters do nothing,
 * and BaseDelegate members go to DefaultStateImpl. The class is open, so subclasses can override
 * any of these.
 */
package card.bridge

import app.items.ToggleStateBridge
import app.state.BaseDelegate
import app.state.DefaultStateImpl

open class DefaultCardBridge : CardControl, ToggleStateBridge, BaseDelegate by DefaultStateImpl {

    override fun priority(): Int = -1
    override fun sortOrder(): Int = -1
    override fun isEnabled3(): Boolean = false
    override fun isSelected(): Boolean = false
    override fun isLocked(): Boolean = false
    override fun isPinned(): Boolean = false
    override fun type(): Int = -1

    override fun setPinned(isOn: Boolean) {}

    override fun setShow(isShow: Boolean) {}
}
