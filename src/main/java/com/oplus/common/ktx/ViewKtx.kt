@file:JvmName("ViewKtxKt")

package com.oplus.common.ktx

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.view.HapticFeedbackConstants
import android.view.SoundEffectConstants
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.oplus.common.paging.ext.setPageLifecycle
import com.oplus.games.core.R
import format.NumberFormatter
import format.TimeFormatter

private const val CLICK_INTERVAL_MS = 500L
private val mainHandler = Handler(Looper.getMainLooper())

// Clicks: a second tap within CLICK_INTERVAL_MS of the last accepted one on the view is dropped.

fun View.setThrottleClick(interval: Long = CLICK_INTERVAL_MS, block: (View) -> Unit) {
    var last = 0L
    val listener = View.OnClickListener { v ->
        val now = System.currentTimeMillis()
        if (now - last >= interval) {
            last = now
            block(v)
        }
    }
    setOnClickListener(listener)
    // A group (which draws nothing) is tapped through the views it holds.
    if (this is androidx.constraintlayout.widget.Group) referencedIds.forEach { (parent as View).findViewById<View>(it)?.setOnClickListener(listener) }
}

/** A tap's feedback: the click sound and a short vibration. */
fun View.performClickFeedback() {
    playSoundEffect(SoundEffectConstants.CLICK)
    performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
}

fun View.setThrottledClick(block: (View) -> Unit) = setThrottleClick(block = block)
fun View.setThrottledClickListener(block: (View) -> Unit) = setThrottleClick(block = block)
fun View.setDebounceClick(block: (View) -> Unit) = setThrottleClick(block = block)
fun View.setDebouncedClickListener(block: (View) -> Unit) = setThrottleClick(block = block)
fun View.setSafeClickListener(block: (View) -> Unit) = setThrottleClick(block = block)
fun View.setOnSingleClickListener(block: (View) -> Unit) = setThrottleClick(block = block)
fun View.onSingleClick(interval: Long = CLICK_INTERVAL_MS, block: (View) -> Unit) = setThrottleClick(interval, block)
fun View.onSingleTap(block: (View) -> Unit) = setThrottleClick(block = block)
fun View.onThrottleClick(block: (View) -> Unit) = setThrottleClick(block = block)
fun View.singleClick(block: (View) -> Unit) = setThrottleClick(block = block)
fun View.throttleClick(block: (View) -> Unit) = setThrottleClick(block = block)
fun View.onClick(block: (View) -> Unit) = setThrottleClick(block = block)
fun View.setClickListener(block: (View) -> Unit) = setThrottleClick(block = block)

/** Runs [block] on click only while the network is up; otherwise tells the user it is down. */
fun View.setNetworkCheckClick(block: (View) -> Unit) = setThrottleClick { v ->
    if (NetworkUtil2.isNetworkConnected(v.context)) block(v) else Toast.makeText(v.context, R.string.no_network_connection, Toast.LENGTH_SHORT).show()
}

/** Widens the view's touch area by [Rect] (left, top, right, bottom, px) through its parent. */
var View.extraTouchArea: Rect?
    get() = getTag(R.id.extra_touch_area_tag) as? Rect
    set(value) {
        setTag(R.id.extra_touch_area_tag, value)
        val parentView = parent as? View ?: return
        parentView.post {
            if (value == null) {
                parentView.touchDelegate = null
            } else {
                val bounds = Rect()
                getHitRect(bounds)
                bounds.set(bounds.left - value.left, bounds.top - value.top, bounds.right + value.right, bounds.bottom + value.bottom)
                parentView.touchDelegate = TouchDelegate(bounds, this)
            }
        }
    }

fun View.setGone(gone: Boolean) {
    visibility = if (gone) View.GONE else View.VISIBLE
}

fun View.setHidden(hidden: Boolean) {
    visibility = if (hidden) View.INVISIBLE else View.VISIBLE
}

fun View.setMargins(rect: Rect) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.setMargins(rect.left, rect.top, rect.right, rect.bottom)
        layoutParams = it
    }
}

fun View.setPaddingRect(rect: Rect) = setPadding(rect.left, rect.top, rect.right, rect.bottom)

/** The view's measured [width, height] when laid out unconstrained. */
fun View.measureSize(): IntArray {
    val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    measure(spec, spec)
    return intArrayOf(measuredWidth, measuredHeight)
}

fun TextView.setCountText(count: Int) {
    text = NumberFormatter.formatCompact(count.toLong(), trimSpace = true)
}

fun TextView.setNumberText(count: Int) = setCountText(count)

fun TextView.setTimeText(time: Long) {
    text = TimeFormatter.format(time, context)
}

fun TextView.showTime(time: Long) = setTimeText(time)

fun EditText.applyInputFilters(vararg filters: InputFilter) {
    this.filters = arrayOf(*filters)
}

fun Int.dpToPxDefault(): Int = dpToPx()

fun View.dpToPxWidth(dp: Int): Int = dp.dpToPx(context)

val Activity.activityTag: String
    get() = getActivityTag()

/** Runs [block] once when the view is detached from its window. */
fun View.runOnDetach(block: () -> Unit) {
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}

        override fun onViewDetachedFromWindow(v: View) {
            v.removeOnAttachStateChangeListener(this)
            block()
        }
    })
}

fun View.setDetachListener(block: () -> Unit) = runOnDetach(block)

/** Views under this one follow [owner]'s lifecycle (for example a fragment's). */
fun View.bindLifecycle(owner: LifecycleOwner) = setPageLifecycle(owner.lifecycle)

/** The adapter position of [child] in this list, if [adapter] shows it; else -1. */
fun RecyclerView.childPositionInAdapter(adapter: RecyclerView.Adapter<*>, child: View): Int {
    val holder = findContainingViewHolder(child) ?: return RecyclerView.NO_POSITION
    return if (holder.bindingAdapter === adapter) holder.bindingAdapterPosition else RecyclerView.NO_POSITION
}

fun RecyclerView.getViewItemPosition(adapter: RecyclerView.Adapter<*>, child: View) = childPositionInAdapter(adapter, child)

fun RecyclerView.findItemPosition(adapter: RecyclerView.Adapter<*>, child: View) = childPositionInAdapter(adapter, child)

fun Context.postToastRes(res: Int) {
    mainHandler.post { Toast.makeText(this, res, Toast.LENGTH_SHORT).show() }
}

fun Context.postToastText(text: CharSequence?) {
    if (text.isNullOrEmpty()) return
    mainHandler.post { Toast.makeText(this, text, Toast.LENGTH_SHORT).show() }
}

/** Called with the view's window insets (null before the first dispatch). */
fun interface InsetsListener {
    fun onInsets(insets: WindowInsetsCompat?)
}

/** Calls [listener] with the view's insets now and whenever they change, until [owner] is destroyed. */
fun View.doOnApplyWindowInsets(owner: LifecycleOwner, listener: InsetsListener) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        listener.onInsets(insets)
        insets
    }
    owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) ViewCompat.setOnApplyWindowInsetsListener(this, null)
    })
    listener.onInsets(ViewCompat.getRootWindowInsets(this))
    ViewCompat.requestApplyInsets(this)
}

fun View.observeWindowInsets(owner: LifecycleOwner, listener: InsetsListener) = doOnApplyWindowInsets(owner, listener)

/** Pads the view by the insets of [typeMask] (system bars by default). */
fun View.applyWindowInsets(typeMask: Int, owner: LifecycleOwner) {
    val start = Rect(paddingLeft, paddingTop, paddingRight, paddingBottom)
    doOnApplyWindowInsets(owner) { insets ->
        val bars = insets?.getInsets(typeMask) ?: return@doOnApplyWindowInsets
        setPadding(start.left + bars.left, start.top + bars.top, start.right + bars.right, start.bottom + bars.bottom)
    }
}

fun View.applyWindowInsets(owner: LifecycleOwner, listener: InsetsListener) = doOnApplyWindowInsets(owner, listener)

/** Lifts the view's bottom margin above the navigation bar. */
fun View.addBottomWindowInsetsMargin() {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    val base = params.bottomMargin
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        (v.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.bottomMargin = base + insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            v.layoutParams = it
        }
        insets
    }
}

/** Pads the activity's content by the system bars. */
fun View.setWindowInsets(activity: Activity) {
    val owner = activity as? LifecycleOwner ?: return
    applyWindowInsets(WindowInsetsCompat.Type.systemBars(), owner)
}

/** The text buttons' common look: one line, cut at the end, centred vertically. */
fun TextView.applyDefaultStyle() {
    isSingleLine = true
    ellipsize = android.text.TextUtils.TruncateAt.END
    gravity = android.view.Gravity.CENTER_VERTICAL
}

/** A click that a page takes over from the view: a tab's view still selects its tab. */
fun View.handleClick() {
    (this as? TabLayout.TabView)?.tab?.select()
}

/** After a load: the rows' offsets follow the new rows (the last row has none). */
fun RecyclerView.applyLoadedState() {
    invalidateItemDecorations()
}
