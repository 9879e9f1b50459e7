/*
 * Adapts the shared DefaultStateImpl instance to PackageHandler. Connection, text, icon, activity,
 * enabled-state and status reads, plus onStart and onStop, pass straight to that instance. Package
 * queries answer false or an empty label, the view reports itself hidden, and entity and toggle
 * writes are ignored.
 */
package bridge2

import app.state.BaseDelegate
import app.state.DefaultStateImpl
import android.graphics.drawable.Drawable

open class DefaultBridge : PackageHandler, BaseDelegate {

    /**
     * Every forwarded member reads live values from this shared singleton, so the bridge keeps no
     * state of its own.
     */
    private val delegate = DefaultStateImpl.instance
    override fun isSupported(pkgName: String): Boolean = false

    override val isConnected: Boolean
        get() = delegate.isConnected

    override fun setEntity(entity: String?) {

    }

    override fun onStart() {
        delegate.onStart()
    }

    override val description: String
        get() = delegate.description
    override val name: String
        get() = delegate.name
    override val title: String
        get() = delegate.title
    override val summary: String
        get() = delegate.summary
    override val icon: Drawable?
        get() = delegate.icon

    override fun getPackageLabel(packageName: String?): String = ""
    override val isActive: Boolean
        get() = delegate.isActive

    override fun onStop() {
        delegate.onStop()
    }

    override val isEnabledState: Boolean
        get() = delegate.isEnabledState
    override val isEnabled: Boolean
    
        get() = super.isEnabled
    override val isVisible: Boolean
        get() = false
    override val status: Boolean
        get() = delegate.status
    /**
     * Assignments are dropped, so reads always come from the inherited getter, whatever callers
     * set.
     */
    override var isOn: Boolean
        get() = super.isOn
        set(value) {}

    override fun reset(){
        super.reset()
    }
}
