/*
 * Defines power-saving, overheat and charging flags with setters; low battery can be set but has
 * no getter.
 */
package app.battery

import app.items.ToggleStateBridge

interface PowerState : ToggleStateBridge {
    val isPowerSaving: Boolean
    val isOverheated: Boolean
    val isCharging: Boolean

    fun setPowerSaving(powerSaving: Boolean)
    fun setOverheated(state: Boolean)
    fun setLowBattery(lowBattery: Boolean)
}
