/*
 * BaseToggle answers the ToggleSpec and bridge queries by forwarding most of them to
 * DefaultStateImpl, which is referenced by name and not constructed, so every instance forwards to
 * the same object. clearState and setChecked do nothing, and isReadOnly always reports false.
 */
package app.toggle

import app.state.DefaultStateImpl

open class BaseToggle : ToggleSpec, app.items.ToggleStateBridge, app.state.BaseDelegate {
	// Shared state that the BaseDelegate members forward to
	private val delegate: app.state.DefaultStateImpl = DefaultStateImpl

	constructor()

	override fun isConnected(): Boolean = delegate.isConnected()

	override fun onStart() = delegate.onStart()

	override fun getDescription(): String = delegate.getDescription()

	override fun getName(): String = delegate.getName()

	override fun getSubtitle(): String = delegate.getSubtitle()

	override fun getLabel(): String = delegate.getLabel()

	override fun getIcon(): android.graphics.drawable.Drawable? = delegate.getIcon()

	override fun onStop() = delegate.onStop()

	override fun isActive(): Boolean = delegate.isActive()

	/**
	 * A no-op, because the class holds nothing besides the delegate reference.
	 */
	override fun clearState() = Unit

	override fun isEnabled(): Boolean = delegate.isEnabled()

	override fun getStoredValue(): Boolean = delegate.getStoredValue()

	override fun isReadOnly() = false

	/**
	 * The requested value is dropped, so getStoredValue keeps returning whatever the delegate
	 * reports.
	 */
	override fun setChecked(isOn: kotlin.Boolean) = Unit

}
