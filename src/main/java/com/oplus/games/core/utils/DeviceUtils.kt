/*
 * Answers device questions from the system configuration, the package manager, the activity
 * manager, the build and the region. Several checks come from others: lite, restricted, supported
 * and forum support all follow the low-RAM flag, and domestic is the opposite of overseas. Checks
 * that need the app context answer false while that context is null.
 */
package com.oplus.games.core.utils

import android.app.ActivityManager
import android.content.Context
import android.content.res.Resources
import android.os.Build
import com.nearme.common.util.AppUtil
import com.oplus.games.core.region.RegionManager

/** Device kind (tablet, foldable, low-RAM), brand and OS checks. */
object DeviceUtils {

    private const val FEATURE_FOLD = "android.hardware.sensor.hinge_angle"

    private fun context(): Context? = AppUtil.getAppContext()

    /**
     * Reads the system's configuration, not the app's resources. A device with the hinge-angle
     * sensor never counts as a pad, even at 600 dp or wider, so foldables fall to isFold instead.
     */
    @JvmStatic
    fun isPad(): Boolean = Resources.getSystem().configuration.smallestScreenWidthDp >= 600 && !isFold()

    @JvmStatic
    fun isTablet(): Boolean = isPad()

    @JvmStatic
    fun isFold(): Boolean = context()?.packageManager?.hasSystemFeature(FEATURE_FOLD) ?: false

    @JvmStatic
    fun isLiteDevice(): Boolean =
        (context()?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.isLowRamDevice ?: false

    @JvmStatic
    fun isLiteVersion(): Boolean = isLiteDevice()

    @JvmStatic
    fun isOnePlus(): Boolean = Build.BRAND.equals("oneplus", ignoreCase = true)

    /** Outside the privacy regions a custom id (GAID/UUID) identifies the device to stats. */
    @JvmStatic
    fun needsCustomId(): Boolean = !RegionManager.isPrivacyRegion()

    /**
     * True only below Android 9 (API 28). From P on, this check asks for no JPEG output.
     */
    @JvmStatic
    fun needsJpegOutput(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.P

    @JvmStatic
    fun isSupportedDevice(): Boolean = !isLiteDevice()

    @JvmStatic
    fun isRestrictedDevice(): Boolean = isLiteDevice()

    @JvmStatic
    fun isSpecialVersion(): Boolean = false

    @JvmStatic
    fun isPermissionGuideSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    /**
     * Android 12 (S, API 31) or later counts as the new OS.
     */
    @JvmStatic
    fun isNewOsVersion(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    @JvmStatic
    fun isDomestic(): Boolean = !RegionManager.isOverseasRegion()

    @JvmStatic
    fun isDeviceSupportForum(): Boolean = !isLiteDevice()

    @JvmStatic
    fun useSystemCore(): Boolean = PackageUtils.isOplusFeatureConfigAvailable()
}
