/*
 * Acts as a network optimizer that does nothing, while generic item state comes from the shared
 * DefaultStateImpl. Name, label, summary, icon, owner, active, enabled, connected and
 * onStart/onStop pass straight to that delegate. Other queries answer false, -1, 0f, null or an
 * empty map, and setters, listener calls, init and release do nothing. The class is open, so
 * subclasses may override any of these answers.
 */
package seltera

import android.net.wifi.WifiInfo
import android.util.SparseArray
import com.games.view.bridge.basetool.netoptimize.DataAndWifiInfo
import app.items.ToggleStateBridge
import app.state.BaseDelegate
import app.state.DefaultStateImpl

/**
 * No-op [NetOptimizer]; the shared item state is forwarded to [DefaultStateImpl].
 */
open class NetOptimizeStub
constructor() : NetOptimizer, ToggleStateBridge, BaseDelegate {
    // One DefaultStateImpl instance serves every stub, so any state it holds is shared by all of
    // them.
    private val delegate = DefaultStateImpl

    // The super<NetOptimizer> qualifier selects the default that NetOptimizer inherits from
    // ToggleStateBridge, because NetOptimizer declares no body of its own; reset below does the
    // same.
    override fun isActiveNow() = super<NetOptimizer>.isActiveNow()

    // Each call builds a new empty SparseArray, so a caller can fill it without changing what
    // later calls return.
    override fun getDataAndWifiInfoMap() = SparseArray<DataAndWifiInfo>()

    override fun reset() {
        super<NetOptimizer>.reset()
    }

    override fun isSimActive(slotId: Int) = false
    override fun isOptimizing() = false
    override fun isManual() = false
    override fun getSimState() = -1
    override fun release() {
    }

    // Listeners are never stored, so no listener added here or passed to setListener is ever
    // called back.
    override fun addSimDateChangeListener(simDateChangeListener: SimDateChangeListener) {
    }

    override fun removeSimDateChangeListener(simDateChangeListener: SimDateChangeListener) {
    }

    override fun isOptimizeEnabledForAll() = false
    override fun getSpeedRatio() = 0f
    override fun setOptimizeEnabled(on: Boolean) {
    }

    override fun setListener(listener: NetOptimizeListener?) {
    }

    override fun isSlotSupported(slotId: Int) = false
    override fun isConnected() = delegate.isConnected()
    override fun isAccelerating() = false
    override fun init() {
    }

    override fun setSlotId(slotId: Int) {
    }

    override fun setOptimizeSwitch(enable: Boolean) {
    }

    override fun onStart() {
        delegate.onStart()
    }

    override fun isNetworkAvailable() = false
    override fun getDescription() = delegate.getDescription()
    override fun getName() = delegate.getName()
    override fun getNetworkType(slotId: Int) = -1
    override fun getLabel() = delegate.getLabel()
    override fun getSummary() = delegate.getSummary()
    override fun isConnected2() = false
    override fun isActive() = delegate.isActive()
    override fun isRunning() = false
    override fun setStateAt(slotId: Int, state: Boolean) {
    }

    override fun isSupported() = false
    override fun isEnabledForData() = false
    override fun onStop() {
        delegate.onStop()
    }

    override fun isEnabled() = delegate.isEnabled()
    override fun getOwner() = delegate.getOwner()
    override fun stopOptimize() {
    }

    // Because the slot count is -1, a loop over 0 until getSlotCount() runs zero times;
    // getCurrentSlot and getNetworkType also answer -1.
    override fun getSlotCount() = -1
    override fun setOn(on: Boolean) {
    }

    override fun getCurrentSlot() = -1
    override fun getIcon() = delegate.getIcon()
    override fun isAvailable() = false
    override fun isSlotValid(slotId: Int) = false
    override fun setManual(isManual: Boolean) {
    }

    override fun setState(isOn: Boolean) {
    }

    override fun getDataAndWifiInfo(slotId: Int): DataAndWifiInfo? = null

    override fun getWifiInfo(): WifiInfo? = null
    override fun isBoosted() = false
}
