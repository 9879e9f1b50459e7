/*
 * Collects a navigation request through chained setters and then opens it, either as an external
 * ACTION_VIEW intent or as a MelvoMex activity that hosts a fragment. The setters fill the shared
 * uri, fragment class, activity class, OR-ed flags and extras bundle. `open` needs a uri first.
 * For MelvoMex uris, any missing classes are resolved through MelvoMexStyles, the router
 * interceptor is asked, and `launch` packs the state into intent extras.
 */
package com.heytap.webview.extension.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.heytap.webview.extension.fragment.MelvoMexFragment
import web.events.WebConsoleLogger
import app.melvomex.MelvoMexStyles
import app.melvomex.MelvoMexUriUtils

class MelvoMexRouter {

    private var uri: Uri? = null
    private var fragmentClass: Class<out MelvoMexFragment>? = null
    /**
     * Intent flags added with `addFlags` build up by bitwise OR, so calling addFlags(1) and then
     * addFlags(4) leaves 5.
     */
    private var flag = 0
    private var activityClass: Class<out FragmentActivity>? = null
    /**
     * Every put method writes into this one bundle, and a repeated key overwrites the earlier
     * value. `launch` sends the bundle as a whole.
     */
    private val extBundle = Bundle()

    fun putBoolean(key: String, value: Boolean): MelvoMexRouter {
        extBundle.putBoolean(key, value)
        return this
    }

    fun putExtras(bundle: Bundle): MelvoMexRouter {
        extBundle.putAll(bundle)
        return this
    }

    fun addFlags(flag: Int): MelvoMexRouter {
        this.flag = this.flag or flag
        return this
    }

    fun putInt(key: String, value: Int): MelvoMexRouter {
        extBundle.putInt(key, value)
        return this
    }

    fun putString(key: String, value: String?): MelvoMexRouter {
        extBundle.putString(key, value)
        return this
    }

    @Deprecated("don't use", ReplaceWith("setFragment(fragmentClass: Class<out MelvoMexFragment>, activityClass: Class<out FragmentActivity>): MelvoMexRouter"))
    fun setFragmentClass(fragmentClass: Class<out MelvoMexFragment>): MelvoMexRouter {
        this.fragmentClass = fragmentClass
        return this
    }

    fun setFragment(fragmentClass: Class<out MelvoMexFragment>, activityClass: Class<out FragmentActivity>): MelvoMexRouter {
        this.activityClass = activityClass
        this.fragmentClass = fragmentClass
        return this
    }

    @Deprecated("don't use", ReplaceWith("setFragment(fragmentClass: Class<out MelvoMexFragment>, activityClass: Class<out FragmentActivity>): MelvoMexRouter"))
    @Throws(ClassNotFoundException::class)
    fun setFragmentClassName(fragmentClassName: String): MelvoMexRouter {
        // Throws ClassNotFoundException when the name cannot be resolved.
        fragmentClass = Class.forName(fragmentClassName) as Class<out MelvoMexFragment>
        return this
    }

    fun setStyle(styleName: String): MelvoMexRouter {
        // Replaces any fragment class set earlier and leaves activityClass as it is.
        fragmentClass = MelvoMexStyles.getFragmentClass(styleName)
        return this
    }

    fun setUri(uri: Uri): MelvoMexRouter {
        this.uri = uri
        return this
    }

    fun setUrl(url: String): MelvoMexRouter {
        // An empty url keeps the uri that was set before.
        if (!TextUtils.isEmpty(url)) {
            uri = Uri.parse(url)
        }
        return this
    }

    fun open(context: Context) {
        // The local copy lets Kotlin smart-cast the mutable property.
        val uri = uri
        if (uri == null) {
            return
        }
        if (!MelvoMexUriUtils.isMelvoMexUri(uri)) {
            openExternal(context)
            return
        }
        openMelvoMexActivity(context)
    }

    fun openExternal(context: Context): Boolean {
        val uri = uri ?: return false

        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Launches only when some activity resolves the intent, so with no handler the method
        // returns false instead of calling startActivity.
        val activities = context.packageManager.queryIntentActivities(intent, 0)
        if (activities.isNotEmpty()) {
            context.startActivity(intent)
            return true
        }
        return false
    }

    fun openMelvoMexActivity(context: Context): Boolean {
        val uri = uri ?: return false


        // Resolution works on locals. Only the fragment class is written back, so a default
        // activity is picked again on each call.
        var fragmentClass = fragmentClass
        if (fragmentClass == null) {
            fragmentClass = MelvoMexStyles.getDefaultFragmentClass()
        }
        var activityClass = activityClass
        // With no activity set, the styles registry picks one for the fragment, falling back to
        // MelvoMexActivity.
        if (activityClass == null) {
            activityClass = MelvoMexStyles.getActivityClass(fragmentClass)
                ?: MelvoMexActivity::class.java
        }

        val data = RouterData(uri, fragmentClass, activityClass, extBundle, flag)
        // An interceptor may take over the navigation; only launch when it does not.
        if (WebConsoleLogger.getRouterInterceptor().intercept(context, data)) {
            return false
        }
        // Stored because `launch` reads the fragment class from the field, not from a parameter.
        this.fragmentClass = fragmentClass
        launch(context, activityClass)

        return true
    }

    private fun launch(context: Context, activity: Class<out FragmentActivity>) {
        // The intent carries the uri, the fragment Class object and the extras bundle under these
        // keys, plus the accumulated flags.
        val intent = Intent(context, activity)
            .putExtra("\$melvomex_uri", uri)
            .putExtra("\$melvomex_fragment", fragmentClass)
            .putExtra("\$melvomex_ext_bundle", extBundle)
            .addFlags(flag)
        context.startActivity(intent)
    }


}
