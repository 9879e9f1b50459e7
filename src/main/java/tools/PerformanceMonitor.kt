/*
 * Declares a monitor that is started and stopped, sends hardware readings to registered callbacks,
 * and exposes network, popup, slot and permission controls, with onDestroy for teardown.
 */
package tools

import app.state.BaseDelegate
import com.games.view.bridge.basetool.GameBoxPopupListItem

interface PerformanceMonitor : BaseDelegate {
    fun startMonitoring()
    fun stopMonitoring()
    fun isMonitoring(): Boolean
    fun isRunning(): Boolean
    fun setMonitorEnabled(enable: Boolean)
    /**
     * Callbacks get battery and temperature as integers, fps and one unnamed value as strings;
     * returnLastValue defaults to true.
     */
    fun addHardwareCallback(callback: (battery: Int, temperature: Int, fps: String, String) -> Unit, returnLastValue: Boolean = true)
    fun removeHardwareCallback(callback: (battery: Int, temperature: Int, fps: String, String) -> Unit)
    fun setNetSwitchStateListener(netSwitchStateListener: NetSwitchStateListener)
    fun getPopupItems(): List<GameBoxPopupListItem>
    fun getExcludedCount(excWifi: Boolean): Int
    fun setSlotState(slotId: Int, state: Boolean)
    fun isBatterySupported(): Boolean
    fun hasPermission(): Boolean
    fun onDestroy()
}
