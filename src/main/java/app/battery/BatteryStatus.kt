/*
 * Gives a baseline power state in which every flag reads false and every setter ignores its
 * argument, so subclasses override only what they need; BaseDelegate calls go to the shared
 * DefaultStateImpl.instance.
 */
package app.battery

import app.items.ToggleStateBridge
import app.state.BaseDelegate
import app.state.DefaultStateImpl

open class BatteryStatus : PowerState, ToggleStateBridge, BaseDelegate by DefaultStateImpl.instance {
    override val isPowerSaving: Boolean
        get() = false
    override val isOverheated: Boolean
        get() = false
    override val isCharging: Boolean
        get() = false
    override val isActive: Boolean
        get() = false

    override fun setPowerSaving(powerSaving: Boolean) {}
    override fun setOverheated(state: Boolean) {}
    override fun setLowBattery(state: Boolean) {}
    override fun setPlugged(isOn: Boolean) {}
}
