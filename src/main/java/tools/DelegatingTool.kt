/*
 * Provides an open base tool whose state queries and start and stop calls pass straight to the
 * DefaultStateImpl object, while activation and on/off switching do nothing until a subclass
 * overrides them. Since that is one shared object, every instance reads the same state.
 */
package tools

import android.graphics.drawable.Drawable
import app.state.BaseDelegate
import app.state.DefaultStateImpl

/**
 * Base tool that forwards the [BaseDelegate] members to [DefaultStateImpl].
 */
open class DelegatingTool : CoreTool, BaseDelegate {
    private val delegate = DefaultStateImpl

    override fun onActivate() {
    }

    override fun setOn(isOn: Boolean) {
    }

    override fun isConnected(): Boolean {
        return delegate.isConnected()
    }

    override fun onStart() {
        delegate.onStart()
    }

    override fun getDescription(): String {
        return delegate.getDescription()
    }

    override fun getName(): String {
        return delegate.getName()
    }

    override fun getTitle(): String {
        return delegate.getTitle()
    }

    override fun getSubtitle(): String {
        return delegate.getSubtitle()
    }

    override fun getIcon(): Drawable? {
        return delegate.getIcon()
    }

    override fun isActive(): Boolean {
        return delegate.isActive()
    }

    override fun onStop() {
        delegate.onStop()
    }

    override fun isEnabled(): Boolean {
        return delegate.isEnabled()
    }

    override fun getFlag(): Boolean {
        return delegate.getFlag()
    }

    /**
     * Fixed to false rather than taken from the delegate, so these tools cannot be dismissed
     * unless a subclass overrides this.
     */
    override fun isDismissible(): Boolean {
        return false
    }

}
