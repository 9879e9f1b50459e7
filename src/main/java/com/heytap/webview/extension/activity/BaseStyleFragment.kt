/*
 * Base fragment for the built-in layouts, holding a toolbar that subclasses install and serving
 * the open, close and title JS APIs. The host activity must implement FragmentStack, because
 * onAttach casts the context to it, and every stack operation here goes through that reference. A
 * non-blank "DefaultStyle.title" argument locks the title, so page and JS titles are ignored
 * afterwards. open resolves a fragment class for the requested style and then either pushes it on
 * the host's stack or starts a new activity through MelvoMexRouter.
 */
package com.heytap.webview.extension.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.garberex.appcompat.toolbar.COUIToolbar
import com.heytap.webview.extension.fragment.MelvoMexFragment
import com.heytap.webview.extension.jsapi.JsApi
import com.heytap.webview.extension.jsapi.JsApiArguments
import com.heytap.webview.extension.jsapi.JsApiCallback
import com.heytap.webview.extension.jsapi.common.executor.OpenExecutor
import app.melvomex.MelvoMexStyles

/**
 * 内置布局默认提供的功能
 */
open class BaseStyleFragment : MelvoMexFragment() {
    private var toolbar: COUIToolbar? = null

    /**
     * Set only in onAttach, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var fragmentHost: FragmentStack
    private var titleSetByUser = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity does not implement FragmentStack.
        fragmentHost = context as FragmentStack
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // let runs even on null, and TextUtils.isEmpty(null) is true, so a missing title leaves
        // the flag false; "  " trims to "" and also gives false.
        arguments?.getString("DefaultStyle.title")?.trim().let {
            titleSetByUser = !TextUtils.isEmpty(it)
        }
    }

    protected fun setDarkStatusBar(isDark: Boolean) {
        MelvoMexStyles.applyLightStatusBar(activity, isDark)
    }

    /**
     * Serves both page titles and the "title" JS API, so both are dropped when the arguments fixed
     * the title.
     */
    override fun onReceivedTitle(title: String?) {
        if (!titleSetByUser && !TextUtils.isEmpty(title)) {
            // Does nothing until a subclass has called setToolbar.
            toolbar?.title = title
        }
    }

    protected fun setNavigationIconVisible(show: Boolean) {
        if (show) {
            // Takes the up-arrow drawable from the activity theme's homeAsUpIndicator attribute.
            toolbar?.navigationIcon =
                    MelvoMexStyles.getThemeDrawable(activity, android.R.attr.homeAsUpIndicator)
        } else {
            toolbar?.navigationIcon = null
        }
    }

    private fun matchesActivityClass(
            targetClazz: Class<out FragmentActivity>?,
            thisHostActivity: FragmentActivity
    ): Boolean {
        // A null target means no particular activity is required, so any host matches; otherwise
        // the classes must be equal, so a subclass of the target does not match.
        return targetClazz == null || targetClazz == thisHostActivity.javaClass
    }

    @JsApi(method = "open")
    open fun open(arguments: JsApiArguments, callback: JsApiCallback) {
        // When the fragment is detached, this returns without invoking the callback.
        val hostActivity = this.activity ?: return
        OpenExecutor(this, arguments, callback)
                .onOpen { uri, style, bundle ->
                    var fragmentClazz = MelvoMexStyles.getFragmentClass(style)
                    // An unknown or empty style falls back to the default fragment class.
                    if (fragmentClazz == null) {
                        fragmentClazz = MelvoMexStyles.getDefaultFragmentClass()
                    }
                    val activityClazz = MelvoMexStyles.getActivityClass(fragmentClazz)
                    val forceMain = arguments.getBoolean("main", false)
                    // The fragment is pushed onto this activity's stack unless "main" is true or
                    // it needs a different activity. Otherwise a new activity starts, which is
                    // MelvoMexActivity when none is declared.
                    if (!forceMain && matchesActivityClass(activityClazz, hostActivity)) {
                        // fragment switch
                        val fragment = MelvoMexFragment.MelvoMexFragmentBuilder()
                                .setExtBundle(bundle)
                                .setUri(uri)
                                .build(hostActivity, fragmentClazz)
                        fragmentHost.push(fragment)
                    } else {
                        MelvoMexRouter()
                                .setUri(uri)
                                .putExtras(bundle)
                                .setFragment(fragmentClazz, activityClazz ?: MelvoMexActivity::class.java)
                                .open(hostActivity)
                    }
                }
                .execute()
    }

    @JsApi(method = "close")
    open fun close(arguments: JsApiArguments, callback: JsApiCallback) {
        // Compared ignoring case, so "ALL" also clears the stack, while a missing type pops only
        // this fragment.
        if ("all".equals(arguments.getString("type"), true)) {
            fragmentHost.popAll()
        } else {
            fragmentHost.pop(this)
        }
        // Success is reported after the stack operation, whatever was popped.
        callback.onSuccess()
    }

    @JsApi(method = "title")
    open fun setTitleFromApi(arguments: JsApiArguments, callback: JsApiCallback) {
        onReceivedTitle(arguments.getString("title"))
        callback.onSuccess()
    }

    protected fun getToolbar() = toolbar

    protected fun setToolbar(toolbar: COUIToolbar?) {
        this.toolbar = toolbar
    }

    protected fun getFragmentHost(): FragmentStack {
        return fragmentHost
    }

    @Deprecated(message = "use fragmentHost", replaceWith = ReplaceWith("this === fragmentHost.top()"))
    protected fun isTop(): Boolean {
        // Identity check against the stack top, not equals.
        return this === fragmentHost.top()
    }
}
