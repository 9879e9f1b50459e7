/*
 * Routed activity that opens a web view for a URL passed in its intent. onCreate applies a
 * translucent theme, styles the system bars, and registers an AccountWebViewObserver on the
 * lifecycle. It then reads "extra_key_param" and asks the observer to start the web view activity
 * with that URL and finish(true). A missing or empty value logs an error and finishes the
 * activity. All resource lookups go through DisplayUtil.getFontNoScaleResource.
 */
package com.platform.usercenter.ac.webview.ui

import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.garberex.appcompat.theme.b_2
import com.platform.usercenter.ac.webview.R
import com.platform.usercenter.ac.webview.data.DefaultResultData
import com.platform.usercenter.ac.webview.data.WebViewConfig
import com.platform.usercenter.ac.webview.observer.AccountWebViewObserver
import com.platform.usercenter.ac.utils.TranslucentBarUtil
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.tools.ui.DisplayUtil

@Route(path = "/account_webview/account_link_info", name = "容器")
class AccountLinkInfoActivity : AppCompatActivity() {
    private var mAccountWebViewObserver: AccountWebViewObserver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies to the window and views that
        // super creates.
        setTheme(R.style.ColorTranslucentHasActionBarStyle)
        super.onCreate(savedInstanceState)

        // 适配 状态栏
        setWindow()

        b_2.j().b(this)

        mAccountWebViewObserver = AccountWebViewObserver()
        // The observer is attached to the lifecycle before initIntent calls startWebViewActivity
        // on it.
        lifecycle.addObserver(mAccountWebViewObserver!!)

        initIntent()
    }

    private fun initIntent() {
        // A null intent returns without finishing, unlike the two checks below.
        val intent: Intent = intent ?: return
        if (!intent.hasExtra("extra_key_param")) {
            UCLogUtil.e(TAG, " no key_param")
            finish()
            return
        }
        val url: String? = intent.getExtras()
            ?.getString("extra_key_param", null)
        // TextUtils.isEmpty treats both null and an empty string as empty, so url!! below cannot
        // throw.
        if (TextUtils.isEmpty(url)) {
            UCLogUtil.e(TAG, "url is null")
            finish()
            return
        }
        mAccountWebViewObserver?.startWebViewActivity(
            DefaultResultData::class.java, this,
            WebViewConfig.Build()
                .url(url!!)
                .finish(true)
                .create()
        )
    }

    /**
     * 设置 window 的状态栏和导航栏颜色
     */
    private fun setWindow() {
        val window: Window = window
        // The transparent colour stays only when hasL is true and hasL_MR1 is false. Otherwise the
        // block below overrides it with webview_white.
        if (com.platform.usercenter.tools.os.Version.hasL()) {
            window.statusBarColor = Color.TRANSPARENT
        }
        if (com.platform.usercenter.tools.os.Version.hasL_MR1()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The colours are read through the overridden getResources, so they come from
                // DisplayUtil's adjusted Resources.
                window.navigationBarColor = resources!!.getColor(R.color.webview_navigation_bar_color)
                window.statusBarColor = resources!!.getColor(R.color.webview_white)
            }
        }
        // The status-bar light setting is applied last, after both bar colours.
        TranslucentBarUtil.toStatusbarLight(window, this)
    }

    /**
     * Every resources access in this activity, including the colours in setWindow, is routed
     * through DisplayUtil.getFontNoScaleResource.
     */
    override fun getResources(): Resources? {
        return DisplayUtil.getFontNoScaleResource(this, super.getResources())
    }
}
