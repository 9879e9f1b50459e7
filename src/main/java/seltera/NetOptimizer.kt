/*
 * Declares the network optimizer contract on top of ToggleStateBridge. It covers per-slot queries
 * keyed by slotId, current-slot and slot-count getters, and Wi-Fi and data info lookups. It also
 * covers optimize and manual-mode setters, paired SIM listener registration and an init/release
 * lifecycle. NetOptimizeStub implements every member here with fixed answers or empty bodies.
 */
package seltera

import android.net.wifi.WifiInfo
import android.util.SparseArray
import com.games.view.bridge.basetool.netoptimize.DataAndWifiInfo
import app.items.ToggleStateBridge

interface NetOptimizer : ToggleStateBridge {
    fun getCurrentSlot(): Int
    /**
     * The per-slot lookup may return null, while getDataAndWifiInfoMap must return a non-null map.
     */
    fun getDataAndWifiInfo(slotId: Int): DataAndWifiInfo?
    fun getDataAndWifiInfoMap(): SparseArray<DataAndWifiInfo>
    fun getNetworkType(slotId: Int): Int
    fun getSimState(): Int
    fun getSlotCount(): Int
    fun getSpeedRatio(): Float
    fun getWifiInfo(): WifiInfo?
    fun init()
    fun isAccelerating(): Boolean
    fun isBoosted(): Boolean
    fun isConnected2(): Boolean
    fun isEnabledForData(): Boolean
    fun isManual(): Boolean
    fun isNetworkAvailable(): Boolean
    fun isOptimizing(): Boolean
    fun isRunning(): Boolean
    fun isSimActive(slotId: Int): Boolean
    fun isSlotSupported(slotId: Int): Boolean
    fun isSlotValid(slotId: Int): Boolean
    fun isSupported(): Boolean
    fun addSimDateChangeListener(simDateChangeListener: SimDateChangeListener)
    fun removeSimDateChangeListener(simDateChangeListener: SimDateChangeListener)
    fun release()
    fun setListener(listener: NetOptimizeListener?)
    fun setManual(isManual: Boolean)
    fun setOn(on: Boolean)
    fun setOptimizeEnabled(on: Boolean)
    fun setOptimizeSwitch(enable: Boolean)
    fun setSlotId(slotId: Int)
    fun setStateAt(slotId: Int, state: Boolean)
    fun stopOptimize()
}
