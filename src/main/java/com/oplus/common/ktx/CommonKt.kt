/*
 * Small extension helpers for ARGB colours, Base64 text, dp conversion, activity tags, stack
 * traces, display density, toasts and fragment stacking. The activity tag lives as a string extra
 * on the activity's intent, so getActivityTag returns empty text until setActivityTag has run on
 * that same intent. The toast helpers funnel through one main-looper Handler so callers on any
 * thread can use them, and resetDensity changes the context's own resources in place.
 */
package com.oplus.common.ktx

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.widget.Toast
import androidx.annotation.FloatRange
import androidx.annotation.IntRange
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.nearme.common.util.AppUtil
import com.oplus.games.core.utils.ConditionChecker
import com.oplus.games.core.utils.ToastUtils
import app.bridge4.SystemProps
import java.io.PrintWriter
import java.io.StringWriter
import kotlin.math.max
import kotlin.math.min

private const val ACTIVITY_TAG = "mark_for_activity_special_tag_1115"

fun Int.withAlpha(@FloatRange(from = 0.0, to = 1.0) alpha: Float): Int {
    // Alpha is scaled to 0..255, clamped and shifted into the top byte; e.g. 0.5 gives 127, so
    // 0xFF0000 becomes 0x7FFF0000.
    val a = min(255, max(0, (alpha * 255).toInt())) shl 24
    val rgb = 0x00ffffff and this
    // Adding works like a bitwise OR here because rgb has its top byte cleared.
    return a + rgb
}

fun String.decodeBase64(): String = try {
    // API 26 and later use java.util.Base64, older versions the Android decoder; any decode
    // failure is printed and turns into an empty string.
    if (Build.VERSION.SDK_INT >= 26) {
        java.util.Base64.getDecoder().decode(this.toByteArray()).let {
            String(it)
        }
    } else {
        android.util.Base64.decode(this, android.util.Base64.DEFAULT).let {
            String(it, Charsets.UTF_8)
        }
    }
} catch (e: Exception) {
    e.printStackTrace()
    ""
}

fun Int.dpToPx(
    context: Context = AppUtil.getAppContext(),
): Int {
    // A missing displayMetrics makes the density 0 and the result 0; the product is truncated,
    // e.g. 3 dp at density 2.75 gives 8.
    return ((context.resources.displayMetrics?.density ?: 0f) * this).toInt()
}

/** The same, with the dp value first. */
@JvmName("dpToPxOf")
fun dpToPx(dp: Int, context: Context): Int = dp.dpToPx(context)

fun String.encodeBase64(): String = try {
    if (Build.VERSION.SDK_INT >= 26) {
        java.util.Base64.getEncoder().encode(this.toByteArray()).let {
            String(it)
        }
    } else {
        // The Android DEFAULT flag adds line breaks to the output, so on older versions the text
        // can differ from the API 26 branch.
        android.util.Base64.encode(this.toByteArray(Charsets.UTF_8), android.util.Base64.DEFAULT)
            .let {
                String(it, Charsets.UTF_8)
            }
    }
} catch (e: Exception) {
    e.printStackTrace()
    ""
}

fun Activity.getActivityTag(): String = try {
    // A missing tag and a failed intent read both give an empty string.
    intent.getStringExtra(ACTIVITY_TAG) ?: ""
} catch (e: Exception) {
    ""
}

/**
 * use closes the StringWriter after its text has been read.
 */
fun Throwable.stackTraceToString(): String = StringWriter().use {
    printStackTrace(PrintWriter(it))
    it.toString()
}

fun Context.resetDensity() {
    // Density from system properties, falling back to the device's stable density
    val density = if (ConditionChecker.lacksVendorSystem()) {
        DisplayMetrics.DENSITY_DEVICE_STABLE
    } else {
        SystemProps.run {
            // The first property that parses as an integer wins, in this order; unset or
            // non-numeric values fall through to the stable device density.
            getString("persist.sys.display.density").toIntOrNull()
                ?: getString("qemu.sf.lcd_density").toIntOrNull()
                ?: getString("ro.sf.lcd_density").toIntOrNull()
                ?: DisplayMetrics.DENSITY_DEVICE_STABLE
        }
    }.let {
        // The baseline value 160 is replaced by the current configuration's density
        if (it == 160) {
            resources?.configuration?.densityDpi ?: it
        } else {
            it
        }
    }
    // Font scale is forced to 1, so scaledDensity can match density; e.g. a density of 480 sets
    // both density and scaledDensity to 3.0.
    resources?.run {
        configuration?.let {
            it.fontScale = 1f
        }
        configuration?.let {
            it.densityDpi = density
        }
        displayMetrics?.let {
            it.density = density / 160f
            it.scaledDensity = it.density
        }
    }
}

fun Activity.setActivityTag(value: String) {
    intent.putExtra(ACTIVITY_TAG, value)
}

fun Context.showToast(@StringRes res: Int, @IntRange(from = 0L, to = 1L) time: Int = Toast.LENGTH_SHORT) {
    // On the main thread the toast shows at once; from other threads it is posted to sHandler and
    // shows later.
    if (Looper.getMainLooper() == Looper.myLooper()) {
        ToastUtils.showResToastWithDuration(this, res, time)
    } else {
        sHandler.post { ToastUtils.showResToastWithDuration(this, res, time) }
    }
}

fun Context.showToast(text: String, @IntRange(from = 0L, to = 1L) time: Int = Toast.LENGTH_SHORT) {
    if (Looper.getMainLooper() == Looper.myLooper()) {
        ToastUtils.showToastDebounced(this, text, time)
    } else {
        sHandler.post { ToastUtils.showToastDebounced(this, text, time) }
    }
}

fun Fragment.showToast(@StringRes res: Int, @IntRange(from = 0L, to = 1L) time: Int = Toast.LENGTH_SHORT) {
    requireContext().showToast(res, time)
}

fun Fragment.showToast(text: String, @IntRange(from = 0L, to = 1L) time: Int = Toast.LENGTH_SHORT) {
    requireContext().showToast(text, time)
}

/**
 * Created once and bound to the main looper; both Context.showToast overloads share it.
 */
private val sHandler = Handler(Looper.getMainLooper())

/**
 * Shows [fragment] over this one in the same container: the container's other fragments are
 * hidden, and back brings them again. [pageInfo]'s track fields go to the new page's arguments.
 */
fun Fragment.addFragmentHidingOthers(fragment: Fragment, pageInfo: common.track.PageInfo) {
    val manager = parentFragmentManager
    // The container is the direct parent of this fragment's view, so the view must already be
    // created and attached.
    val containerId = (requireView().parent as android.view.View).id
    fragment.arguments = (fragment.arguments ?: android.os.Bundle()).apply {
        putSerializable(common.track.TrackKeys.pageInfoKey(), common.track.TrackParams().also(pageInfo::fillTrackParams))
    }
    val transaction = manager.beginTransaction()
    // Every fragment in that container is hidden, this one included.
    manager.fragments.filter { it.id == containerId }.forEach { transaction.hide(it) }
    // Because the add and the hides share one back-stack entry, pressing back undoes them
    // together.
    transaction.add(containerId, fragment).addToBackStack(null).commit()
}
