/*
 * Contract for package observation and uninstall; uninstall defaults to a no-op and isAvailable to
 * false.
 */
package app.bridge4

import android.app.Activity

interface PackageOps {
    fun observePackage(packageName: String, observer: PackageObserver, flags: Int, userId: Int)

    fun startUninstall(activity: Activity, packageName: String) {}

    fun isAvailable(freezeState: Int): Boolean {
        return false
    }
}
