package com.oplus.games.core.behaviors

import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.LifecycleOwner
import com.oplus.common.ktx.observeWindowInsets

/**
 * A header behavior that can be used with the [androidx.coordinatorlayout.widget.CoordinatorLayout].
 *
 * @param child The header view.
 * @param logTag The log tag.
 * @param considerStatusBar Whether to consider the status bar height.
 */
class AppBarHeaderBehavior<T : View>(
    child: T,
    private val logTag: String = "AppBarHeaderBehavior",
    private val considerStatusBar: Boolean = true
) : CoordinatorLayout.Behavior<T>() {

    /**
     * Scroll interceptor interface.
     */
    interface ScrollInterceptor {

        /**
         * Intercept the PreScroll.
         *
         * @param coordinatorLayout The parent [CoordinatorLayout].
         * @param header The header view.
         * @param target The view that get scrolled.
         * @param dx The x scroll delta
         * @param dy The y scroll delta.
         * @param consumed Result of the action that set by you.
         * @param type The scrolling type.
         * @return If this invocation got consumed is true.
         */
        fun interceptPreScroll(
            coordinatorLayout: CoordinatorLayout,
            header: View,
            target: View,
            dx: Int,
            dy: Int,
            consumed: IntArray,
            type: Int
        ): Boolean

        /**
         * Intercept the nest scroll.
         * See: [CoordinatorLayout.Behavior.onNestedScroll]
         *
         * @return If intercept this invocation true.
         */
        fun interceptNestedScroll(
            coordinatorLayout: CoordinatorLayout,
            header: View,
            target: View,
            dxConsumed: Int,
            dyConsumed: Int,
            dxUnconsumed: Int,
            dyUnconsumed: Int,
            type: Int,
            consumed: IntArray
        ): Boolean
    }

    /**
     * Enables snapping the header to the nearest edge when nested scrolling stops.
     */
    fun setAutoAdjusting(value: Boolean) {
        autoAdjusting = value
    }

    /**
     * A scroll interceptor that can help header behavior.
     */
    fun setScrollInterceptor(interceptor: ScrollInterceptor) {
        scrollInterceptor = interceptor
    }

    /**
     * Set the listening of the header height. When the bottom of the header changes, the listener
     * is invoked with the current bottom of the header, the minimum visible height and the
     * maximum visible height.
     *
     * Note: the supply height including the status' height If [considerStatusBar] is considered.
     *
     * @param listener The listener of the height.
     */
    fun setHeightListener(listener: (Int, Int, Int) -> Unit) {
        heightListener = listener
    }

    private var heightListener: ((Int, Int, Int) -> Unit)? =
        null

    private var scrollInterceptor: ScrollInterceptor? = null

    private var maxVisibleHeight = 0
    private var minVisibleHeight = 0

    private var autoAdjusting = false
    private var headerAdjustingAnimator: ValueAnimator? = null

    private var insetsTop = 0

    private var currHeight = -1

    private var firstLayout = true

    init {
        // Update the top inset when the window insets are ready.
        if (considerStatusBar) {
            // When the status bar is considered, the child's context must be a LifecycleOwner or
            // this cast throws. A new top inset triggers relayout so measure and layout pick it
            // up.
            child.observeWindowInsets(child.context as LifecycleOwner) {
                if (it == null) return@observeWindowInsets
                val insets = it.getInsets(WindowInsetsCompat.Type.systemBars())
                insetsTop = insets.top
                child.requestLayout()
            }
        }
    }

    private val interceptorIntArray = IntArray(2)

    /**
     * Holds the nested scroll types still active, such as touch and fling, so snapping waits until
     * all of them stop.
     */
    private var scrollState = mutableSetOf<Int>()

    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: T,
        ev: MotionEvent
    ): Boolean {
        // Any touch cancels a running snap so it does not fight the user's drag. Returning false
        // lets events still reach the children.
        headerAdjustingAnimator?.run {
            if (this.isRunning) this.cancel()
        }
        return false
    }

    override fun onLayoutChild(
        parent: CoordinatorLayout,
        child: T,
        layoutDirection: Int
    ): Boolean {
        // Only the first layout places the header at top 0. Later layouts keep the current top,
        // captured before the parent lays it out, so a collapsed offset survives relayout.
        val isFirstLayout = firstLayout
        val top = if (isFirstLayout) 0.also {
            firstLayout = false
        } else child.top
        parent.onLayoutChild(child, layoutDirection)
        // The collapsed height includes the top inset so the header still covers the status bar.
        minVisibleHeight = child.minimumHeight + insetsTop
        maxVisibleHeight = child.height
        child.layout(child.left, top, child.right, top + child.height)
        if (isFirstLayout) dispatchHeightChanged(child) // trigger the listener on the first layout.
        return true
    }

    override fun onMeasureChild(
        parent: CoordinatorLayout,
        child: T,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ): Boolean {
        parent.onMeasureChild(
            child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed
        )
        // When considered the statusBar coming [insetsTop] not zero, we need to fix self height.
        if (child.layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT
            && child.layoutParams.height != ViewGroup.LayoutParams.MATCH_PARENT) {
            val measuredWidth = child.measuredWidth
            val measuredHeight = child.measuredHeight
            child.measure(
                MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(measuredHeight + insetsTop, MeasureSpec.EXACTLY)
            )
        }
        return true
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: T,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int,
    ) {
        consumed[0] = 0
        var scrollUpHeaderConsumed = 0
        // Upward scroll collapses the header first, never below minVisibleHeight. Example: bottom
        // 300, min 100, dy 250 gives offset 200; the interceptor then receives the remaining 50.
        if (dy > 0) child.bottom.let { bottom ->
            if (bottom > minVisibleHeight) {
                val maxScrollUp = bottom - minVisibleHeight
                val offset = if (maxScrollUp < dy) maxScrollUp else dy
                ViewCompat.offsetTopAndBottom(child, -offset).also { scrollUpHeaderConsumed = offset }
            }
        }
        // The shared array is reset before each interceptor call so values from an earlier call
        // are not read back.
        interceptorIntArray[0] = 0
        interceptorIntArray[1] = 0
        val intercepted = scrollInterceptor?.interceptPreScroll(
            coordinatorLayout, child, target, dx, dy - scrollUpHeaderConsumed, interceptorIntArray, type
        ) ?: false
        // Reported consumption is the header's share plus the interceptor's share, the latter
        // counted only when it returns true.
        consumed[1] = intercepted.let {
            if (it) scrollUpHeaderConsumed + interceptorIntArray[1]
            else scrollUpHeaderConsumed
        }
        dispatchHeightChanged(child)
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: T,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        interceptorIntArray[0] = 0
        interceptorIntArray[1] = 0
        var dyRemain = scrollInterceptor?.interceptNestedScroll(
            coordinatorLayout, child, target, dxConsumed, dyConsumed,
            dxUnconsumed, dyUnconsumed, type, interceptorIntArray
        )?.takeIf { it }?.run {
            dyUnconsumed - interceptorIntArray[1]
        } ?: dyUnconsumed
        consumed[0] = 0
        // Downward scroll left over by the target expands the header. maxScrollDown is zero or
        // negative and clamps the offset so bottom stops at maxVisibleHeight. Example: bottom 250,
        // max 300, dyRemain -80 gives maxScrollDown -50, so the header moves down 50.
        if (dyRemain < 0) {
            child.bottom.let { bottom ->
                if (bottom >= maxVisibleHeight) consumed[1] = 0
                else {
                    // The whole dyUnconsumed is reported as consumed, not only the clamped offset.
                    consumed[1] = dyUnconsumed
                    val maxScrollDown = bottom - maxVisibleHeight
                    if (maxScrollDown > dyRemain) dyRemain = maxScrollDown
                    ViewCompat.offsetTopAndBottom(child, -dyRemain)
                }
            }
        } else consumed[1] = interceptorIntArray[1]
        dispatchHeightChanged(child)
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: T,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        scrollState.add(type)
        return true
    }

    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: T,
        target: View,
        type: Int
    ) {
        if (!autoAdjusting) return
        scrollState.remove(type)
        if (scrollState.isNotEmpty()) return
        val currentBottom = child.bottom
        // skip if the header is fully expanded or fully collapsed.
        if (currentBottom >= maxVisibleHeight) return // fully expanded
        // Same as currentBottom <= minVisibleHeight.
        if (minVisibleHeight + 1 > currentBottom) return // fully collapsed
        // Animate the header to the closest position.
        (headerAdjustingAnimator ?: ValueAnimator().apply {
            duration = 300
            addUpdateListener { animation ->
                val bottom = child.bottom
                // Offsets by the difference from the current bottom, so each frame moves the
                // header to the animated value wherever it starts.
                ViewCompat.offsetTopAndBottom(child, animation.animatedValue as Int - bottom)
                dispatchHeightChanged(child)
            }
        }.also { headerAdjustingAnimator = it }).apply {
            // to min height
            if (currentBottom < (minVisibleHeight + maxVisibleHeight) / 2)
                setIntValues(currentBottom, minVisibleHeight)
            else setIntValues(currentBottom, maxVisibleHeight)
            startDelay = 50
            start()
        }
    }

    private fun dispatchHeightChanged(child: View) {
        child.bottom.let {
            // The listener fires only when bottom changes. currHeight starts at -1, so the first
            // dispatch always fires.
            if (currHeight != it) {
                currHeight = it
                heightListener?.invoke(it, minVisibleHeight, maxVisibleHeight)
            }
        }
    }

}
