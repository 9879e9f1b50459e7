/*
 * Adjusts activity windows and views for edge-to-edge display and gesture navigation. The public
 * entry points either pad a toolbar by the status bar height or make the navigation bar immersive,
 * and then clear fitsSystemWindows on the given views. The immersive path and the navigation-bar
 * tint run only when Version.hasS() is true. Every gesture-mode check reads BaseApp.mContext.
 * Status-bar text colour is set from DisplayUtil's dark/light reading through a version-branched
 * helper.
 */
package com.platform.usercenter.ac.utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt
import com.platform.usercenter.BaseApp
import com.platform.usercenter.tools.ui.BarUtils
import com.platform.usercenter.tools.ui.DisplayUtil
import com.platform.usercenter.tools.ui.NavigationUtils

object UcNavigationUtils {

    private const val SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT = 0x00000010

    /**
     *  包含多个fragment页面的activity
     * @toolbar 手势导航时需要加上状态栏高度padding的view
     * @fitSystemView 手势导航时需要设置 fitsSystemWindows 为 false 的view
     */
    @JvmStatic
    fun activityContainMultiFragmentPage(toolbar: View?, vararg fitSystemView: View) {
        // The padding is applied only in gesture mode, and it replaces all four sides. For
        // example, with a 72px status bar at density 3 the top becomes 72 + 15 = 87px, while left,
        // right and bottom are reset to 0.
        if (NavigationUtils.isGestureNavMode(BaseApp.mContext)) {
            toolbar?.apply {
                setPadding(
                    0, BarUtils.getStatusBarHeight() + DisplayUtil.dp2px(context, 5), 0, 0
                )
            }
        }
        // This runs even when toolbar is null, and it does its own gesture-mode check.
        setFitsSystemWindowsFalse(fitSystemView)
    }


    private fun immerseNavigation(activity: Activity) {
        NavigationUtils.immerseNavigation(activity)
    }

    /**
     * 利用scroller 实现的page 并且需要适配全面屏
     * @anchorView 需要加上状态栏高度的view
     * @fitSystemView 手势导航时需要设置 fitsSystemWindows 为 false 的view
     */
    @JvmStatic
    fun scrollPageNeedStatusBarPadding(
        activity: Activity,
        anchorView: View, vararg fitSystemView: View
    ) {
        // On earlier versions the whole call does nothing. The navigation bar is made immersive
        // before the status bar height is added to anchorView.
        if (com.platform.usercenter.tools.os.Version.hasS()) {
            immerseNavigation(activity)
            NavigationUtils.addStatusBarHeightToPage(activity, anchorView)
            setFitsSystemWindowsFalse(fitSystemView)
            setStatusTextColor(activity)
        }
    }

    /**
     *  利用scroller 实现的page 但是不需要适配全面屏
     * @fitSystemView 手势导航时需要设置 fitsSystemWindows 为 false 的view
     */
    @JvmStatic
    fun scrollPageNoNeedPadding(activity: Activity, vararg fitSystemView: View) {
        if (com.platform.usercenter.tools.os.Version.hasS()) {
            immerseNavigation(activity)
            setFitsSystemWindowsFalse(fitSystemView)
            setStatusTextColor(activity)
        }
    }

    /**
     * Outside gesture mode nothing changes, and an empty vararg also does nothing.
     */
    private fun setFitsSystemWindowsFalse(fitSystemView: Array<out View>) {
        if (!NavigationUtils.isGestureNavMode(BaseApp.mContext)) return
        fitSystemView.forEach { it.fitsSystemWindows = false }
    }

    private fun setStatusTextColor(activity: Activity) {
        val window: Window = activity.window
        val isDarkStatus = DisplayUtil.getDarkLightStatus(activity)
        setStatusTextColor(window, isDarkStatus)
    }

    /**
     * 不需要沉浸导航栏的页面
     */
    @JvmStatic
    fun unScrollPage(activity: Activity, @ColorInt color: Int = Color.WHITE) {
        if (com.platform.usercenter.tools.os.Version.hasS()) {
            NavigationUtils.tintNavigationColor(activity, color)
        }
    }

    private fun setStatusTextColor(window: Window, dark: Boolean) {
        // The entire body is skipped unless hasL_MR1 is true.
        if (com.platform.usercenter.tools.os.Version.hasL_MR1()) {
            var systemUiVisibility = window.decorView.systemUiVisibility
            if (com.platform.usercenter.tools.os.Version.hasL()) {
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window draw the bar backgrounds
                // itself, which status-bar appearance flags rely on.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            }
            if (com.platform.usercenter.tools.os.Version.hasM()) {
                // A true value sets LIGHT_STATUS_BAR, so the status-bar icons draw dark. A false
                // value masks out only that bit and keeps every other visibility flag.
                systemUiVisibility = if (dark) {
                    systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
            } else if (com.platform.usercenter.tools.os.Version.hasKitKat()) {
                // This branch runs when hasM is false but hasKitKat is true, and it toggles the
                // class's own flag constant in the same set-or-mask way.
                systemUiVisibility = if (dark) {
                    systemUiVisibility or SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT
                } else {
                    systemUiVisibility and SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT.inv()
                }
            }
            window.decorView.systemUiVisibility = systemUiVisibility
        }
    }
}
