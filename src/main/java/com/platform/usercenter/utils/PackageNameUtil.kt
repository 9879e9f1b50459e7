package com.platform.usercenter.utils

import com.platform.usercenter.ac.support.webview.PackageNameProvider

/**
 * Packages and actions of the device's services that the settings rows open. The zen-mode and
 * remote-control services' names are not in the tree (blank): their rows show only where such a
 * package is installed, which a blank name never is.
 */
object PackageNameUtil {
    @JvmStatic
    fun getCloudServicePackageName(): String = PackageNameProvider.HT_CLOUD_PKGNAME

    @JvmStatic
    fun getZenModePackage(): String = ""

    @JvmStatic
    fun getRccPackage(): String = ""

    @JvmStatic
    fun getRccAction(): String = ""
}
