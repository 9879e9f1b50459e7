/*
 * A toggle singleton stuck off: both readers report false, and setOn is ignored.
 */
package app.items

import app.state.BaseDelegate
import app.state.DefaultStateImpl

object OffToggleItem : ToggleStateBridge, BaseDelegate by DefaultStateImpl {
    override fun isOn(): Boolean = false

    override val isOnDefault: Boolean = false

    override fun setOn(isOn: Boolean) {}
}
