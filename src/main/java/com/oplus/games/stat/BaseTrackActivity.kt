/*
 * Base activity that reports a page exposure event on every resume, and an exposure-end event with
 * its duration on every pause. It tags the content view with itself as the track model and reads
 * page info from the launching intent. It registers itself as a lifecycle observer in onCreate so
 * the annotated resume and pause handlers fire, and removes itself in onDestroy. It also wraps the
 * runtime permission flow: a caller stores an array and a callback, the multiple-permission
 * launcher splits the results into granted and denied lists, and a dialog can send the user to
 * system permission screens.
 */
package com.oplus.games.stat

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.garberex.appcompat.dialog.COUIAlertDialogBuilder
import com.oplus.common.app.CommonBaseActivity
import com.oplus.games.core.utils.ConditionChecker
import com.oplus.games.explore.R
import com.oplus.games.explore.impl.StatsReporter
import com.oplus.games.explore.interfaces.ExploreTracker
import app.bridge4.IntentBridge
import app.bridge4.UserHandles
import common.track.PageInfo
import common.track.TrackKeys
import common.track.TrackParams
import track.setTrackModel
import logging.Logger2

abstract class BaseTrackActivity : CommonBaseActivity(), PageStatTracker, LifecycleObserver {

    /**
     * Kept so that a second request while the dialog is already showing reuses it instead of
     * building another.
     */
    private var gotoSettingsDialog: AlertDialog? = null
    private var permissions: Array<String>? = null
    /**
     * Set by requestPermissionsIfNeeded and read by the launcher result, so a later request
     * replaces it and only the most recent caller hears the results.
     */
    private var permissionCallback: PermissionResultCallback? = null

    protected val TAG: String = javaClass.name
    override val mRecordManager: ExploreTracker = StatsReporter

    /**
     * Registered as a property initializer because AndroidX requires result launchers to be
     * registered before the activity is started. Each result entry goes into exactly one list, and
     * both callbacks fire even when one list is empty.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map ->
            val grantedList = arrayListOf<String>()
            val deniedList = arrayListOf<String>()

            map.forEach { (key, isGranted) ->
                if (isGranted) {
                    grantedList.add(key)
                } else {
                    deniedList.add(key)
                }
            }
            permissionCallback?.onPermissionsGranted(grantedList)
            permissionCallback?.onPermissionsDenied(deniedList)
        }

    /**
     * The result is ignored; this launcher only opens the app details screen.
     */
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        }

    private var ignoreExposure: Boolean = false
    /**
     * Wall-clock start of the current exposure, read on pause to compute the duration.
     */
    private var exposeStartTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this registration the ON_RESUME and ON_PAUSE handlers below never run.
        lifecycle.addObserver(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(this)
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // For a layout id the android.R.id.content frame is tagged, because setContentView does
        // not return the inflated root.
        bindTrackView(findViewById(android.R.id.content))
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        bindTrackView(view)
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        bindTrackView(view)
    }

    private fun bindTrackView(rootView: View?) {
        rootView?.setTrackModel(this)
    }

    /**
     * Runs after each resume, so returning from another activity produces a new exposure record.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun expose() {
        if (ignoreExposure) {
            return
        }
        exposeStartTime = System.currentTimeMillis()
        val params = TrackParams()
        getPageInfo()?.fillTrackParams(params)
        this.fillTrackParams(params)
        Logger2.log("Expos_show", params.toString())
        mRecordManager.report(
            "10_1001",
            "10_1001_001",
            params
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun unExpose() {
        if (ignoreExposure) {
            return
        }
        val params = TrackParams()
        getPageInfo()?.fillTrackParams(params)
        this.fillTrackParams(params)
        // Duration in milliseconds since the last resume; resumed at 1000 and paused at 4500 gives
        // "3500".
        params["expo_dur"] = (System.currentTimeMillis() - exposeStartTime).toString()
        Logger2.log("Expos_hide", params.toString())
        mRecordManager.report("10_1001", "10_1001_002", params)
    }

    override fun getPageInfo(): PageInfo? {
        (this.intent?.extras?.getSerializable(TrackKeys.pageInfoKey())?.let {
            return it as? PageInfo
        })
        return null
    }

    override fun initView() {
    }

    protected fun showGotoSettingsDialog(
        title: String,
        mPermissionGroupName: String,
        confirmListener: ((dialog: DialogInterface) -> Unit),
        cancelListener: ((dialog: DialogInterface) -> Unit),
    ) {
        // An already visible dialog is shown again and the method returns early, so the listeners
        // from this new call are not attached.
        if (gotoSettingsDialog?.isShowing == true) {
            gotoSettingsDialog?.show()
            return
        }
        gotoSettingsDialog = COUIAlertDialogBuilder(this).apply {
            setTitle(title)
            setNegativeButton(R.string.dialog_cancel) { dialog, _ ->
                cancelListener.invoke(dialog)
            }
            setPositiveButton(R.string.dialog_go_to_setting) { dialog, _ ->
                openPermissionSettings(mPermissionGroupName)
                confirmListener.invoke(dialog)
            }
        }.create()
        gotoSettingsDialog!!.show()
    }

    protected fun requestPermissionsIfNeeded(
        permissionArray: Array<String>,
        rpCallback: PermissionResultCallback
    ) {
        // An empty array stores nothing and requests nothing, so any previous callback stays in
        // place.
        if (permissionArray.isEmpty()) return

        try {
            this.permissions = permissionArray
            this.permissionCallback = rpCallback

            // When everything is already granted, no request is launched and the callback is never
            // invoked.
            if (!hasPermissions(permissionArray)) {
                permissionLauncher.launch(permissionArray)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    protected fun hasPermissions(permissionArray: Array<String>): Boolean {
        // Apps targeting below API 23 (M) get their permissions at install time, so the check is
        // skipped and true is returned.
        if (packageManager.getPackageInfo(
                packageName,
                0
            ).applicationInfo!!.targetSdkVersion >= Build.VERSION_CODES.M
        ) {
            // Stops at the first permission that is not granted; an empty array returns true.
            for (p in permissionArray) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        p
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return false
                }
            }
        }
        return true
    }

    // Opens the system permission manager for the group, or the app details page where that isn't available.
    private fun openPermissionSettings(permissionGroupName: String) {
        // The permission-group screen is used only when lacksVendorSystem is false and the device
        // runs API 30 (R) or newer; every other case falls back to the app details page.
        if (!ConditionChecker.lacksVendorSystem()) {
            val intent = Intent("android.intent.action.MANAGE_APP_PERMISSION").apply {
                putExtra("android.intent.extra.PACKAGE_NAME", packageName)
                putExtra("android.intent.extra.PERMISSION_GROUP_NAME", permissionGroupName)
                putExtra("android.intent.extra.USER", UserHandles.getUser())
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                IntentBridge.dispatchIntent(intent)
            } else {
                openAppSettings()
            }
        } else {
            openAppSettings()
        }
    }

    private fun openAppSettings() {
        val intent = Intent().apply {
            // The data Uri becomes package:<this package name>, which opens this app's own details
            // page.
            action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            data = Uri.fromParts("package", packageName, null)
        }
        settingsLauncher.launch(intent)
    }

    interface PermissionResultCallback {
        fun onPermissionsGranted(list: ArrayList<String>)
        fun onPermissionsDenied(list: ArrayList<String>)
    }
}
