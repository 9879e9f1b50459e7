/*
 * Resolves the fragment class for a named style through StyleRegister, and maps a fragment class
 * to its hosting activity through its ActivityRoute annotation. It also holds theme helpers that
 * read a drawable from a theme attribute and toggle the light-status-bar flag. Only the default
 * lookup has a fallback; the other lookups return null when nothing matches.
 */
package app.melvomex

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentActivity
import com.heytap.webview.extension.activity.ActivityRoute
import com.heytap.webview.extension.activity.DefaultStyleFragment
import com.heytap.webview.extension.activity.StyleRegister
import com.heytap.webview.extension.fragment.MelvoMexFragment

object MelvoMexStyles {

    fun getDefaultFragmentClass(): Class<out MelvoMexFragment> {
        // A fragment registered under "default" takes precedence, and DefaultStyleFragment is used
        // only when none is registered.
        val clazz = StyleRegister.getFragment("default")
        if (clazz != null) {
            return clazz
        }
        return DefaultStyleFragment::class.java
    }

    fun getFragmentClass(style: String): Class<out MelvoMexFragment>? {
        // Returns null for an unregistered style, so callers must handle the missing case.
        return StyleRegister.getFragment(style)
    }

    fun getActivityClass(fragmentClass: Class<out MelvoMexFragment>): Class<out FragmentActivity>? {
        val annotation = fragmentClass.getAnnotation(ActivityRoute::class.java)
        if (annotation != null) {
            val activityClass: Class<*>? = annotation.activity.java
            // This check makes the unchecked cast below hold. A route to a class that is not a
            // FragmentActivity yields null, as does a missing annotation.
            if (activityClass != null && FragmentActivity::class.java.isAssignableFrom(
                    activityClass
                )
            ) {
                return activityClass as Class<out FragmentActivity>
            }
        }
        return null
    }

    fun getThemeDrawable(context: Context?, attrRes: Int): Drawable? {
        if (context == null) {
            return null
        }
        val typedArray = context.obtainStyledAttributes(intArrayOf(attrRes))
        var drawable: Drawable? = null
        val value = typedArray.peekValue(0)
        // A TYPE_ATTRIBUTE value is an unresolved attribute reference, so it is skipped. A
        // resourceId of 0 names no resource, so both cases return null.
        if (value != null && value.type != TypedValue.TYPE_ATTRIBUTE) {
            val resourceId = value.resourceId
            if (resourceId != 0) {
                drawable = AppCompatResources.getDrawable(context, resourceId)
            }
        }
        // Reached on every path after obtainStyledAttributes, including when no drawable was
        // found.
        typedArray.recycle()
        return drawable
    }

    @TargetApi(Build.VERSION_CODES.M)
    fun applyLightStatusBar(activity: Activity?, dark: Boolean) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }
        if (activity == null) {
            return
        }
        val window = activity.window
        // A null window leaves the status bar untouched.
        if (window == null) {
            return
        }
        // Passing true adds the flag and false clears only that bit, so the remaining visibility
        // flags survive.
        if (dark) {
            window.decorView.setSystemUiVisibility(
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            )
        } else {
            window.decorView.setSystemUiVisibility(
                window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            )
        }
    }
}
