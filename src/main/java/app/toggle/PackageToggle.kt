/*
 * PackageToggle follows the same pattern as BaseToggle for PackageToggleSpec. Status, text and
 * icon queries forward to the same DefaultStateImpl object. The package-specific checks return
 * fixed values, and every setter does nothing.
 */
package app.toggle

import app.state.DefaultStateImpl

open class PackageToggle : PackageToggleSpec, app.items.ToggleStateBridge, app.state.BaseDelegate {
	// Shared state that the BaseDelegate members forward to
	private val delegate: app.state.DefaultStateImpl = DefaultStateImpl

	constructor()

	override fun isHidden(): Boolean = false

	/**
	 * Returns false for every package name, so no package is ever reported as excluded.
	 */
	override fun isExcluded(pkgName: String): Boolean = false

	override fun isConnected(): Boolean = delegate.isConnected()

	override fun setPinned(isOn: Boolean) = Unit

	override fun onStart() = delegate.onStart()

	override fun getDescription(): String = delegate.getDescription()

	override fun getName(): String = delegate.getName()

	override fun getSubtitle(): String = delegate.getSubtitle()

	override fun getLabel(): String = delegate.getLabel()

	override fun isActive(): Boolean = delegate.isActive()

	override fun onStop() = delegate.onStop()

	/**
	 * Fixed answer, like isHidden: the toggle is never deletable.
	 */
	override fun isDeletable(): Boolean = false

	override fun isEnabled(): Boolean = delegate.isEnabled()

	override fun getStoredValue(): Boolean = delegate.getStoredValue()

	override fun getIcon(): android.graphics.drawable.Drawable? = delegate.getIcon()

	override fun isReadOnly() = false

	/**
	 * Ignored like setPinned and setChecked, and isReadOnly stays false regardless.
	 */
	override fun setEditable(isOn: Boolean) = Unit

	override fun setChecked(isOn: kotlin.Boolean) = Unit

}
