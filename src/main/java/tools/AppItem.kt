/*
 * Declares an app menu item that takes an icon URL, drawable, operate flag and app info, with
 * fixed defaults for inherited item members.
 */
package tools

import android.graphics.drawable.Drawable
import app.items.MenuItem2

interface AppItem : MenuItem2 {
    fun setIconUrl(iconUrl: String)
    fun withAppInfo(appInfo: AppInfo): AppItem
    fun setDrawable(drawable: Drawable)
    fun setOperate(isOperate: Boolean)
    val title: CharSequence
        get() = ""
    val tag: String
        get() = ""

    /**
     * Defaults to available, never hidden, and ignores new labels.
     */
    override fun isAvailable(): Boolean = true

    override fun isHidden(): Boolean {
        return false
    }

    override fun setLabel(label: CharSequence) {
    }
}
