/*
 * Implements PackageOps on a companion object so Java can call it statically. Package observation
 * is relayed to the core service only when that service is a ProfileService. Uninstall is started
 * locally through the system uninstall screen. isAvailable keeps the interface default of false.
 */
package app.bridge4

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.oplus.games.core.CoreServices
import commonCore.ProfileService
import kotlin.jvm.JvmStatic

class PackageOpsFacade {
    companion object : PackageOps {
        // Forwarded to the core service when it is a ProfileService; otherwise ignored.
        @JvmStatic
        override fun observePackage(
            packageName: String,
            observer: PackageObserver,
            flags: Int,
            userId: Int
        ) {
            val target = CoreServices.getService() as? ProfileService ?: return
            target.observePackage(packageName, observer, flags, userId)
        }

        @JvmStatic
        override fun startUninstall(activity: Activity, packageName: String) {
            // Uses the package: scheme that ACTION_UNINSTALL_PACKAGE expects; for example,
            // com.example.game becomes package:com.example.game.
            val uri = Uri.parse("package:$packageName")
            val intent = Intent(Intent.ACTION_UNINSTALL_PACKAGE, uri)
            // A failure such as ActivityNotFoundException is printed and swallowed, so callers
            // never get an exception.
            runCatching {
                activity.startActivity(intent)
            }.onFailure { it.printStackTrace() }
        }
    }
}
