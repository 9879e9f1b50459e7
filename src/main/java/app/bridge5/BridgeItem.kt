/*
 * Implements a rotatable toggle-state item by forwarding state queries and the onStart/onStop
 * lifecycle calls to DefaultStateImpl. Rotation does nothing: listener registration and
 * setRotating are ignored, and isRotating always reports false. The class is open, so subclasses
 * can override any of these forwards.
 */
package app.bridge5

import android.graphics.drawable.Drawable
import app.items.ToggleStateBridge
import app.state.BaseDelegate
import app.state.DefaultStateImpl

open class BridgeItem : RotatableItem, ToggleStateBridge, BaseDelegate{

    /**
     * DefaultStateImpl is referenced as an object, so every BridgeItem and subclass instance
     * forwards to the same single state.
     */
    private val delegate: DefaultStateImpl = DefaultStateImpl

    /**
     * The listener is discarded, so rotation callbacks never reach it.
     */
    override fun setOnRotateListener(onRotateListener: OnRotateListener) {}

    override fun isConnected(): Boolean {
        return delegate.isConnected()
    }

    override fun onStart() {
        delegate.onStart()
    }

    override fun onStop() {
        delegate.onStop()
    }

    override fun getDescription(): String {
        return delegate.getDescription()
    }

    override fun getName(): String {
        return delegate.getName()
    }

    override fun getHint(): String {
        return delegate.getHint()
    }

    override fun getAction(): String {
        return delegate.getAction()
    }

    override fun isActive(): Boolean {
        return delegate.isActive()
    }

    /**
     * Constant false, consistent with setRotating below ignoring its argument.
     */
    override fun isRotating(): Boolean {
        return false
    }

    override fun setRotating(rotating: Boolean) {}

    override fun isEnabled(): Boolean {
        return delegate.isEnabled()
    }

    override fun getIconState(): Boolean {
        return delegate.getIconState()
    }

    override fun getIcon(): Drawable? {
        return delegate.getIcon()
    }
}
