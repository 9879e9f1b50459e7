/*
 * Decides whether the Epic Games portal entry is offered, and opens the portal. isAvailable needs
 * the portal package installed. It then returns the router's answer only when preload applies to
 * this device: oversea region, domestic device and a boot project name in a fixed set. That result
 * is cached in two flags. onEnter builds a view intent, points it at the resolved or a fixed
 * activity, starts it or falls back to the package launch intent, then reports a click event.
 */
package com.oplus.games.explore.impl

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.nearme.common.util.AppUtil
import com.oplus.games.core.region.RegionManager
import com.oplus.games.core.utils.DeviceUtils
import com.oplus.games.explore.interfaces.ExploreEntryHandler
import app.bridge4.SystemProps
import logging.Logger2
import router.RouterServiceCaller

object EpicFeatureImpl : ExploreEntryHandler {

    private const val TAG = "EpicFeatureImpl"
    private const val EPIC_PACKAGE = "com.epicgames.portal"
    const val EPIC_AVAILABLE = "epic_available"
    private val PROJECTS_PRELOAD_EPIC = setOf(
        "17819",
        "18801",
        "18821",
        "18857",
        "18865",
        "19801",
        "19821",
        "19811"
    )
    private var mIsPreLoad = false
    private var mCheckPre = false
    /**
     * Once the check has run, the property is not read again. If the region and device test fails,
     * both flags stay false, so the test repeats on the next call.
     */
    private fun isPreloadEnabled(): Boolean {
        if (!mIsPreLoad && !mCheckPre) {
            if (RegionManager.isOversea() && DeviceUtils.isDomestic()) {
                // On an exception the value becomes Unit, which matches no entry in the set, so
                // preload stays off.
                val projectName = try {
                    SystemProps.getString("ro.boot.project_name", "")
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger2.w(TAG, "preload ${Unit}")
                    Unit
                }
                mIsPreLoad = PROJECTS_PRELOAD_EPIC.contains(projectName)
                mCheckPre = true
            }
        }
        return mIsPreLoad
    }

    override fun isAvailable(): Boolean {
        return try {
            // getPackageInfo throws when the package is absent, and the catch below turns that
            // into false.
            val isExistPackages =
                AppUtil.getAppContext().packageManager?.getPackageInfo(EPIC_PACKAGE, 1) != null
            Logger2.i(
                TAG,
                "isEpicGamesAvailable, Epic Games ${if (isExistPackages) "not" else ""} exist!"
            )
            if (!isExistPackages) {
                return false
            }
            // If the package is installed but preload does not apply, the result is false without
            // calling the router.
            if (isPreloadEnabled()) {
                // A null or non-Boolean router result throws a cast exception, which is caught and
                // gives false.
                return RouterServiceCaller.callMethod("epic_preload") as Boolean
            }
            false
        } catch (e: Exception) {
            Logger2.w(TAG, "isEpicGamesAvailable ${e.stackTraceToString()}")
            false
        }
    }

    override fun onEnter(context: Context) {
        Intent().apply {
            action = "com.epicgames.portal.intent.action.VIEW_PACKAGE"
            addCategory(Intent.CATEGORY_DEFAULT)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            // If no default activity handles the action, the portal's main activity is set by
            // explicit name instead.
            val resolveInfo = context.packageManager.resolveActivity(
                this,
                PackageManager.MATCH_DEFAULT_ONLY
            )
            if (resolveInfo == null) {
                component = ComponentName(
                    "com.epicgames.portal",
                    "com.epicgames.portal.activities.main.MainActivity"
                )
            } else {
                val activityInfo = resolveInfo.activityInfo
                component = ComponentName(activityInfo.packageName, activityInfo.name)
            }
            // Resolves again now that a component is set. runCatching absorbs any failure to start
            // the activity.
            if (context.packageManager.resolveActivity(this, 0) != null) {
                kotlin.runCatching { context.startActivity(this) }
            } else {
                // If the package has no launch intent, null is passed to startActivity and
                // runCatching absorbs the failure.
                val launchIntentForPackage =
                    context.packageManager.getLaunchIntentForPackage("com.epicgames.portal")?.apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                    }
                kotlin.runCatching { context.startActivity(launchIntentForPackage) }
            }
        }
        // Reported whether or not an activity was started.
        StatsReporter.track(
            eventId = "EGA_click",
            params = mapOf("EGA_click" to "square")
        )
    }


}
