/*
 * Extends ToggleStateBridge with a per-package support check, entity assignment and package label
 * lookup.
 */
package bridge2

import app.items.ToggleStateBridge

interface PackageHandler : ToggleStateBridge {
    fun isSupported(pkgName: String): Boolean
    fun setEntity(entity: String?)
    fun getPackageLabel(packageName: String?): String
}
