/*
 * Base activity for the verify system screens. On creation it first styles the status and
 * navigation bars, then passes the activity to b_2. Every resources lookup, including the colour
 * lookups in setWindow, is routed through DisplayUtils.getFontNoScaleResource.
 */
package com.platform.usercenter.sdk.verifysystembasic.ui.base

import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.garberex.appcompat.theme.b_2
import com.platform.usercenter.sdk.verifysystembasic.R
import com.platform.usercenter.sdk.verifysystembasic.utils.DisplayUtils
import com.platform.usercenter.ac.utils.TranslucentBarUtil
import com.platform.usercenter.tools.os.Version

open class BaseActivity : AppCompatActivity() {

    /**
     * On L the status bar is first made transparent. From L_MR1 on, the system bar background flag
     * is added and the status bar gets the white colour instead, because the later assignment
     * wins. The light status bar style is applied last.
     */
    private fun setWindow() {
        val window: Window = window
        if (Version.hasL()) {
            window.statusBarColor = Color.TRANSPARENT
        }
        if (Version.hasL_MR1()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.navigationBarColor = resources!!.getColor(R.color.verify_sys_navigation_bar_color)
                window.statusBarColor = resources!!.getColor(R.color.verify_sys_white)
            }
        }
        TranslucentBarUtil.toStatusbarLight(window, this)
    }


    /**
     * The overridden resources are what every resources call in this activity receives.
     */
    override fun getResources(): Resources? {
        return DisplayUtils.getFontNoScaleResource(this, super.getResources())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window styling runs after super.onCreate and before the b_2 call.
        setWindow()
        b_2.j().b(this)
    }


}
