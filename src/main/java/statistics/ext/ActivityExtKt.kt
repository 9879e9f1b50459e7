/*
 * Supplies screen naming, preferring ScreenInfoProvider values over the class name or null.
 */
package statistics.ext

import android.app.Activity
import statistics.screen.ScreenInfoProvider
import statistics.screen.ScreenProperties

internal fun Activity.name(): String = if (this is ScreenInfoProvider) screenName else javaClass.name

internal fun Activity.screenProperties(): ScreenProperties? = if (this is ScreenInfoProvider) screenProperties else null
