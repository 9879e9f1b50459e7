/*
 * Extends the toggle bridge with package queries and with setters for the editable and pinned
 * flags.
 */
package app.toggle

interface PackageToggleSpec : app.items.ToggleStateBridge {
    fun isDeletable(): Boolean

    fun isExcluded(pkgName: String): Boolean

    fun isHidden(): Boolean

    fun setEditable(isOn: Boolean)

    fun setPinned(isOn: Boolean)

}
