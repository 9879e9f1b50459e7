/*
 * Lays out a content view under an optional header view and lets a downward pull, by direct touch
 * or by nested scrolling from the content, slide both down together, with the header's bottom kept
 * on the content's top. When the pull ends at or past restOffset, the layout animates to
 * restOffset, enters the refreshing state and calls the refresh listeners. setRefreshDone animates
 * it back to 0; if a touch nested scroll is still running, that return waits in pendingRunnable
 * until the scroll stops. Every position change goes through dispatchOnOffsetChange2, which stores
 * mCurrentTargetOffsetTop so onLayout can rebuild the same offset and tells the offset listeners.
 * The refreshing flag survives state saving and comes back without animation.
 */
package com.oplus.common.paging.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.core.view.NestedScrollingChild3
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.NestedScrollingParent3
import androidx.core.view.NestedScrollingParentHelper
import androidx.core.view.ViewCompat
import com.oplus.common.paging.PagingGlobals
import kotlin.math.roundToInt

/**
 * 下拉刷新布局，支持嵌套滚动，目前仅支持顶部下拉刷新。
 */
class PullToRefreshLayout @JvmOverloads constructor(
    cxt: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ViewGroup(cxt, attrs, defStyleAttr, defStyleRes), NestedScrollingChild3, NestedScrollingParent3 {

    /**
     * Offsets are in pixels and measured as the target view's top.
     */
    companion object {

        private const val DEBUG = false

        private const val LOG_TAG = "PullToRefreshLayout"
        /**
         * Marks that no pointer is tracked; set on up or cancel and checked before reading move
         * coordinates.
         */
        private const val INVALID_POINTER = -1

        /**
         * moveBy multiplies each step by this and truncates to Int, so at 1.0 a step of 7 px moves
         * 7 px.
         */
        private const val DRAG_RATE = 1.0f

        /**
         * 下拉刷新控件在刷新状态下停留的默认位置。
         */
        internal const val DEFAULT_REST_OFFSET = 160

        /**
         * 下拉刷新控件在下拉的过程中，最大可下拉的位置。<br>
         * [DEFAULT_MAX_OFFSET_UNLIMITED] 表示不限制下拉位置。
         */
        internal const val DEFAULT_MAX_OFFSET_UNLIMITED = -1

        /**
         * 动画总时长
         */
        private const val DURATION = 300L
    }

    /**
     * 向父布局分发嵌套滚动时的窗口偏移量
     */
    private val mParentOffsetInWindow = IntArray(2)

    /**
     * Set true when animateTargetOffset starts and cleared only in
     * AnimatorListener2.onAnimationEnd. While true, onInterceptTouchEvent declines to intercept
     * and onStartNestedScroll refuses nested scrolls.
     */
    private var mAnimating = false

    /**
     * 是否正在刷新
     */
    private var mRefreshing = false

    /**
     * 竖向滚动的最小值
     */
    private var mTouchSlop = 0

    /**
     * 手指滑动的第一个点
     */
    private var mInitialMotionY = 0F

    /**
     * 手指滑动的第一个 Y 坐标
     */
    private var mInitialDownY = 0F

    /**
     * 手指上一次滑动的 Y 坐标
     */
    private var mLastMoveY = 0F

    /**
     * 是否已准备滑动
     */
    private var mIsBeingDragged = false

    /**
     * 手指 Id
     */
    private var mActivePointerId = INVALID_POINTER

    /**
     * 当前目标偏移值
     */
    private var mCurrentTargetOffsetTop = 0

    /**
     * Scratch array that receives what this layout's own parent consumed in
     * dispatchNestedPreScroll; it is reused on every call.
     */
    private val mParentScrollConsumed = IntArray(2)
    /**
     * Consumed array for the onNestedScroll overloads that have none. It is never cleared, which
     * is harmless here because onNestedScroll reads only the change in its second slot across one
     * dispatch.
     */
    private val mNestedScrollingV2ConsumedCompat = IntArray(2)
    private val mNestedScrollingParentHelper = NestedScrollingParentHelper(this)
    private val mNestedScrollingChildHelper = NestedScrollingChildHelper(this)
    /**
     * Set in onNestedScrollAccepted for TYPE_TOUCH and cleared in onStopNestedScroll. It blocks
     * the direct touch path and defers the end-of-refresh animation.
     */
    private var mNestedScrollTouchInProgress = false
    /**
     * Same for non-touch (fling) nested scrolls; it blocks the direct touch path but never defers
     * anything.
     */
    private var mNestedScrollNonTouchInProgress = false

    /**
     * 最近一次设置刷新状态时是否要求通知刷新监听
     */
    private var mNotify = false

    /**
     * 第一个不是刷新控件的子 View，作为滚动目标
     */
    private var mTargetView: View? = null

    /**
     * Added as a child by setRefreshView and kept positioned so its bottom edge touches the
     * target's top.
     */
    private var mRefreshView: View? = null

    /**
     * Both lists are created on the first add, so while null the dispatch loops do nothing.
     */
    private var onOffsetChangeListeners: MutableList<OffsetChangeListener>? = null
    private var onRefreshListeners: MutableList<RefreshListener>? = null

    /**
     * Target top at which the layout rests while refreshing; releasing at or beyond it starts a
     * refresh.
     */
    private var restOffset = DEFAULT_REST_OFFSET
    /**
     * Upper limit on how far a drag can pull the target; DEFAULT_MAX_OFFSET_UNLIMITED removes the
     * limit.
     */
    private var maxOffset = DEFAULT_MAX_OFFSET_UNLIMITED

    /**
     * Both animators are built once in init and reused. Each animateTargetOffset call gives them
     * new values and new end listeners.
     */
    private val refreshViewAnimator: ValueAnimator
    private val targetViewAnimator: ValueAnimator

    // 刷新时强制等待嵌套滚动停止后再处理
    private var pendingRunnable: Runnable? = null

    /**
     * 是否阻止下拉刷新，目前始终返回 false。
     */
    private fun isRefreshBlocked(): Boolean {
        return false
    }

    init {
        // Enables this layout as a nested scrolling child, so scrolls it receives from the content
        // can be forwarded to its own parent.
        setNestedScrollingEnabled(true)
        mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop

        // The framework only saves and restores state for views with an id, so an id is generated
        // here to keep SavedState working.
        if (id == View.NO_ID) {
            id = ViewCompat.generateViewId()
        }

        // The update listener moves the view by the gap between the animated value and its current
        // top. The animation therefore works from wherever the view is, e.g. top -40 and value
        // -100 shift it by -60.
        refreshViewAnimator = ValueAnimator.ofInt(0, 0).apply {
            duration = DURATION
            addUpdateListener { anim ->
                mRefreshView?.apply {
                    val s = top
                    val e = anim.animatedValue as Int
                    ViewCompat.offsetTopAndBottom(this, e - s)
                }
            }
        }

        // Moves the target the same way and also reports each frame, which keeps
        // mCurrentTargetOffsetTop current if a layout pass happens mid-animation.
        targetViewAnimator = ValueAnimator.ofInt(0, 0).apply {
            duration = DURATION
            addUpdateListener { anim ->
                mTargetView?.apply {
                    val s = top
                    val e = anim.animatedValue as Int
                    ViewCompat.offsetTopAndBottom(this, e - s)

                    dispatchOnOffsetChange2(e)
                }
            }
        }
    }

    /** 根据偏移值展开或隐藏刷新控件 */
    private fun animateTargetOffset(targetViewOffset: Int, done: (() -> Unit)? = null) {
        // Returns without animating, and without invoking done, when either view is missing or the
        // target is already at the requested top.
        val refreshView = mRefreshView ?: return
        val target = mTargetView ?: return

        if (target.top == targetViewOffset) {
            return
        }

        // Cleared by AnimatorListener2 when the target animation ends.
        mAnimating = true

        refreshViewAnimator.apply {
            // Removes the previous run's end listener so it cannot snap the view to a stale
            // offset.
            removeAllListeners()

            // The refresh view ends with its bottom on the target's top, so its top is at
            // targetViewOffset - refreshView.height, matching setTargetOffsetTopAndBottom.
            setIntValues(refreshView.top, targetViewOffset - refreshView.height)
            // Both animators run for the same DURATION from the same start, so the two views move
            // in step.
            addListener(AnimatorListener(refreshView, targetViewOffset))

            start()
        }

        targetViewAnimator.apply {
            removeAllListeners()

            setIntValues(target.top, targetViewOffset)
            // The done callback is attached to the target animation only, so it runs after the
            // target has reached its final offset.
            addListener(AnimatorListener2(target, targetViewOffset, done))

            start()
        }
    }

    /** 补充 offset 改变事件，避免无效通知 */
    private fun dispatchOnOffsetChange2(offset: Int) {
        // Skips repeated values so listeners are not told the same offset twice in a row.
        if (mCurrentTargetOffsetTop == offset) {
            return
        }
        // Stored before the null check below, so onLayout keeps the offset even when no listeners
        // can be told.
        mCurrentTargetOffsetTop = offset

        val refreshView = mRefreshView
        if (refreshView == null) {
            PagingGlobals.logger?.e(LOG_TAG, "dispatchOnOffsetChange(), refresh view is null.")
            return
        }
        // Passed to listeners as is, so they may receive DEFAULT_MAX_OFFSET_UNLIMITED.
        val maxOffset = maxOffset
        onOffsetChangeListeners?.forEach { listener ->
            listener.onOffsetChanged(refreshView, offset, maxOffset)
        }
    }

    /**
     * Calls the refresh listeners in the order they were added.
     */
    private fun dispatchOnRefresh() {
        onRefreshListeners?.forEach { listener ->
            listener.onRefresh()
        }
    }

    /** 第一个不是刷新控件的子 View 即为目标 View */
    private fun findTargetView() {
        // The result is cached once found and not recomputed if children change later.
        if (mTargetView != null) {
            return
        }

        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child != mRefreshView) {
                mTargetView = child
                break
            }
        }
    }

    /**
     * Decides where the target goes once a pull ends. It is called on touch release and when a
     * touch nested scroll stops. With restOffset 160 and not refreshing: top 200 animates to 160
     * and then notifies, top exactly 160 sets refreshing and notifies at once (an animation would
     * return early and never call done), and top 100 animates back to 0. While refreshing, a top
     * above 160 returns to 160 and a lower top stays where it is.
     */
    private fun settleOffset(nestedScroll: Boolean) {
        // Requires a target view and throws if the layout has no child to serve as one.
        val target = mTargetView!!
        // Reports the current top first so listeners and the stored layout offset match before the
        // decision.
        val top = target.top.also {
            dispatchOnOffsetChange2(it)
        }
        if (top >= restOffset) {
            if (mRefreshing) {
                animateTargetOffset(restOffset)

            } else if (top == restOffset) {
                mRefreshing = true
                dispatchOnRefresh()

            } else {
                setRefreshingState(true, true, false)
            }

        } else if (!mRefreshing) {
            animateTargetOffset(0)
        }
    }

    /**
     * @param considerDragRate 是否考虑拖动比率，目前未生效。
     */
    private fun moveBy(dy: Int, reason: String = "", considerDragRate: Boolean = true) {
        // Turns a relative step into an absolute top: top 50 with dy -20 gives 30, then both views
        // are placed and listeners are told.
        val target = mTargetView!!
        val targetTop = target.top + (dy * DRAG_RATE).toInt()

        setTargetOffsetTopAndBottom(targetTop)
        dispatchOnOffsetChange2(targetTop)
    }

    /** 移动 offset，内部根据 offset 计算刷新控件的偏移值 */
    private fun setTargetOffsetTopAndBottom(targetTop: Int) {
        mTargetView?.also {
            ViewCompat.offsetTopAndBottom(it, targetTop - it.top)
        }

        // With targetTop 120 and a header 160 high, the header's top goes to -40, so its bottom
        // stays at 120.
        mRefreshView?.also {
            // 注意，这里的刷新控件是在 targetView 的上方出现的，所以要消去刷新控件高度
            ViewCompat.offsetTopAndBottom(it, targetTop - it.top - it.height)
        }
    }

    /**
     * If the lifted pointer was the tracked one, switches to the other of the first two pointers:
     * index 0 lifts and index 1 takes over, or the reverse.
     */
    private fun onSecondaryPointerUp(ev: MotionEvent) {
        val pointerIndex = ev.actionIndex
        val pointerId = ev.getPointerId(pointerIndex)
        if (pointerId == mActivePointerId) {
            // This was our active pointer going up. Choose a new
            // active pointer and adjust accordingly.
            val newPointerIndex = if (pointerIndex == 0) 1 else 0
            mActivePointerId = ev.getPointerId(newPointerIndex)
        }
    }

    /** 结束动画，并重置 Offset */
    private fun cancelAnimationsAndReset() {
        // end() jumps to the final value and fires onAnimationEnd, which clears mAnimating and
        // runs any done callback before the reset below.
        refreshViewAnimator.apply {
            if (isStarted) end()
        }

        targetViewAnimator.apply {
            if (isStarted) end()
        }

        // Snaps both views to offset 0; the refreshing flag itself is left unchanged here.
        setTargetOffsetTopAndBottom(0)
        dispatchOnOffsetChange2(0)
    }

    /** 设置刷新的状态，内部才是真正的更新动画和状态 */
    private fun setRefreshingState(refreshing: Boolean, notify: Boolean, restore: Boolean = false) {
        if (mRefreshing == refreshing) {
            return
        }

        // Makes sure a target exists even if this runs before the first measure or touch.
        findTargetView()
        mNotify = notify
        mRefreshing = refreshing

        if (refreshing) {
            if (restore) {
                val offset = restOffset
                setTargetOffsetTopAndBottom(offset)
                dispatchOnOffsetChange2(offset)

            } else {
                // RefreshDoneCallback runs when the target animation ends and calls the refresh
                // listeners only if notify is set.
                animateTargetOffset(restOffset, RefreshDoneCallback(notify))
            }

        } else if (restore) {
            setTargetOffsetTopAndBottom(0)
            dispatchOnOffsetChange2(0)

        } else if (mNestedScrollTouchInProgress) {
            // 正在处理嵌套滑动，等待处理结束后再设置状态
            pendingRunnable = Runnable {
                animateTargetOffset(0)
            }

        } else {
            animateTargetOffset(0)
        }
    }

    /**
     * 手指滑动后需要更新的数据。
     */
    private fun startDragIfNeeded(y: Float) {
        val yDiff = y - mInitialDownY
        if (yDiff > mTouchSlop && !mIsBeingDragged) {
            mInitialMotionY = mInitialDownY + mTouchSlop
            mLastMoveY = mInitialMotionY
            mIsBeingDragged = true
        }
    }


    //----------------------------------------------------------
    //------------- Implementation for NestedScrollingChild ----
    //----------------------------------------------------------

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return mNestedScrollingChildHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return mNestedScrollingChildHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    /**
     * This and the other dispatch methods hand scrolls to this layout's own nested scrolling
     * parent through the child helper.
     */
    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        return mNestedScrollingChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int,
        consumed: IntArray
    ) {
        return mNestedScrollingChildHelper.dispatchNestedScroll(
            dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed
        )
    }

    /**
     * Returns the axes recorded by the parent helper in onNestedScrollAccepted.
     */
    override fun getNestedScrollAxes(): Int {
        return mNestedScrollingParentHelper.nestedScrollAxes
    }

    /**
     * Creates the list on the first call. The same listener can be added more than once and will
     * then be called once per add.
     */
    fun addOnOffsetChangeListener(listener: OffsetChangeListener) {
        onOffsetChangeListeners?.add(listener) ?: run {
            val list = mutableListOf<OffsetChangeListener>()
            list.add(listener)
            onOffsetChangeListeners = list
        }
    }

    override fun hasNestedScrollingParent(type: Int): Boolean {
        return mNestedScrollingChildHelper.hasNestedScrollingParent(type)
    }

    fun addOnRefreshListener(listener: RefreshListener) {
        onRefreshListeners?.add(listener) ?: run {
            val list = mutableListOf<RefreshListener>()
            list.add(listener)
            onRefreshListeners = list
        }
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return mNestedScrollingChildHelper.isNestedScrollingEnabled
    }

    /**
     * Ends any running animation, which clears mAnimating, and puts both views back at offset 0.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimationsAndReset()
    }

    /**
     * Steals the gesture from the content once a downward drag passes the slop. It stays out while
     * animating, refreshing or during any nested scroll, because then the nested scroll callbacks
     * move the target.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        findTargetView()

        val action = ev.actionMasked

        if (!isEnabled || isRefreshBlocked() || mAnimating ||
            mRefreshing || mNestedScrollTouchInProgress || mNestedScrollNonTouchInProgress) {
            return false
        }

        when (action) {
            MotionEvent.ACTION_DOWN -> {
                // On a fresh gesture only the first pointer is tracked, and any earlier drag state
                // is dropped.
                mActivePointerId = ev.getPointerId(0)
                mIsBeingDragged = false
                val pointerIndex = ev.findPointerIndex(mActivePointerId)
                if (pointerIndex < 0) {
                    return false
                }
                mInitialDownY = ev.getY(pointerIndex)
            }

            MotionEvent.ACTION_MOVE -> {
                if (mActivePointerId == INVALID_POINTER) {
                    PagingGlobals.logger?.e(
                        LOG_TAG, "Got ACTION_MOVE event but don't have an active pointer id.")
                    return false
                }

                val pointerIndex = ev.findPointerIndex(mActivePointerId)
                if (pointerIndex < 0) {
                    return false
                }
                val y = ev.getY(pointerIndex)
                // Only records the drag start; the views do not move until onTouchEvent receives
                // the following moves.
                startDragIfNeeded(y)
            }

            MotionEvent.ACTION_POINTER_UP -> onSecondaryPointerUp(ev)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                mIsBeingDragged = false
                mActivePointerId = INVALID_POINTER
            }
        }

        return mIsBeingDragged
    }

    /**
     * Places the target in the padded area, shifted down by mCurrentTargetOffsetTop, and places
     * the header directly above it. With padding 0, offset 100 and a header 160 high, the header
     * spans -60 to 100.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val width = measuredWidth
        val height = measuredHeight
        if (childCount == 0) {
            return
        }

        if (mTargetView == null) {
            findTargetView()
        }

        val l = paddingLeft
        val t = paddingTop
        val r = paddingRight
        val b = paddingBottom

        mTargetView?.layout(
            l,
            t + mCurrentTargetOffsetTop,
            l + width - l - r,
            t + mCurrentTargetOffsetTop + height - t - b
        )

        mRefreshView?.let { child ->
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight
            child.layout(l, t + mCurrentTargetOffsetTop - childHeight, l + childWidth, t + mCurrentTargetOffsetTop)
        }
    }

    /**
     * Sizes this layout from the given specs, then measures the target to fill the padded area
     * exactly.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (mTargetView == null) {
            findTargetView()
        }

        val width = measuredWidth
        val height = measuredHeight
        val l = paddingLeft
        val t = paddingTop
        val r = paddingRight
        val b = paddingBottom

        mTargetView?.measure(
            MeasureSpec.makeMeasureSpec(width - l - r, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height - t - b, MeasureSpec.EXACTLY)
        )

        // A fixed header height is kept exactly. match_parent and wrap_content (negative values)
        // are measured at most the padded height. The width is always the padded width.
        mRefreshView?.let { child ->
            val params = child.layoutParams
            val isExactly = params.height >= 0

            val widthMS = MeasureSpec.makeMeasureSpec(width - l - r, MeasureSpec.EXACTLY)
            val heightSpec = if (isExactly) {
                MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
            } else {
                MeasureSpec.makeMeasureSpec(height - t - b, MeasureSpec.AT_MOST)
            }
            child.measure(widthMS, heightSpec)
        }
    }

    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return dispatchNestedPreFling(velocityX, velocityY)
    }

    /**
     * While the target is pulled down and the content scrolls upward (dy > 0), the pull is
     * retracted first, up to its full size. Example: top 50 and dy 80 move the target up 50 and
     * report 50 consumed, then the remaining 30 is offered to this layout's parent.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        val target = mTargetView ?: return
        val top = target.top
        if (dy > 0 && top > 0) {
            val newDy = if (dy > top) top else dy
            moveBy(-newDy, "onNestedPreScroll", false)
            consumed[1] = newDy
        }
        val parentConsumed = mParentScrollConsumed
        // Offers the leftover distance to this layout's own parent and adds whatever that parent
        // takes to the totals reported back to the content.
        if (dispatchNestedPreScroll(dx - consumed[0], dy - consumed[1], parentConsumed, null, type)) {
            consumed[0] += parentConsumed[0]
            consumed[1] += parentConsumed[1]
        }
    }

    /**
     * Handles downward scroll the content could not use, after this layout's parent has had its
     * share.
     */
    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int,
                                dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray) {
        // Dispatch up our nested parent
        val oldConsumedDy = consumed[1]
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
            mParentOffsetInWindow, type, consumed)

        // The part of the unconsumed distance this layout's parent did not take.
        val remainingDy = dyUnconsumed - (consumed[1] - oldConsumedDy)
        var dyUnConsumed = remainingDy

        // If nothing is left, falls back to the content's unconsumed amount adjusted by how far
        // the parent moved this layout on screen.
        if (dyUnConsumed == 0) {
            dyUnConsumed = dyUnconsumed + mParentOffsetInWindow[1]
        }

        // A negative value means the content is at its top and the finger is pulling down, so the
        // pull distance grows.
        if (dyUnConsumed < 0 && !isRefreshBlocked()) {
            val target = mTargetView!!
            val top = target.top
            // For touch scrolls the pull is capped by maxOffset: max 300, top 280 and dy -50 move
            // only 20. With no limit the whole amount moves, and at or beyond a set limit nothing
            // moves.
            if (type == ViewCompat.TYPE_TOUCH) {
                val maxTop = maxOffset
                if (maxTop > top) {
                    val d = maxTop - top
                    moveBy(d.coerceAtMost(-dyUnConsumed), "onNestedScroll")
                } else if (maxTop == DEFAULT_MAX_OFFSET_UNLIMITED) {
                    moveBy(-dyUnConsumed, "onNestedScroll")
                }

                // Adds the whole remainder to consumed, including any part the cap left unmoved.
                consumed[1] += remainingDy

            } else {
                // For flings, the target only moves while refreshing and below restOffset, and
                // stops exactly there. With top 100, restOffset 160 and dy -100, d is -60, so the
                // target moves down 60 to 160.
                if (mRefreshing && top < restOffset) {
                    val d = top - restOffset // 最小值
                    val newDy = if (dyUnConsumed < d) d else dyUnConsumed
                    moveBy(-newDy, "onNestedScroll")
                    consumed[1] += newDy
                }
            }
        }
    }

    /**
     * Starts a vertical nested scroll toward this layout's own parent for the same type, then
     * records which kind of nested scroll is running.
     */
    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        mNestedScrollingParentHelper.onNestedScrollAccepted(child, target, axes, type)
        startNestedScroll(axes and View.SCROLL_AXIS_VERTICAL, type)

        if (type == ViewCompat.TYPE_TOUCH) {
            mNestedScrollTouchInProgress = true
        } else {
            mNestedScrollNonTouchInProgress = true
        }
    }

    /**
     * The cast throws if the state was not produced by onSaveInstanceState. The state is restored
     * without animation and without calling refresh listeners.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        state as SavedState
        super.onRestoreInstanceState(state.superState)
        setRefreshingState(state.getRefreshing(), notify = false, restore = true)
    }

    /**
     * Saves only the refreshing flag on top of the base view state.
     */
    override fun onSaveInstanceState(): Parcelable {
        val superState: Parcelable? = super.onSaveInstanceState()
        return SavedState(superState, mRefreshing)
    }

    /**
     * Accepts only vertical scrolls, and only when enabled and not animating; refreshing does not
     * block nested scrolls.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        return (isEnabled && !mAnimating && (axes and View.SCROLL_AXIS_VERTICAL) != 0)
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        mNestedScrollingParentHelper.onStopNestedScroll(target, type)

        // Read before the pending action runs and is cleared, so the check below knows whether a
        // deferred end-of-refresh just started.
        val stillWaitSettle = pendingRunnable != null
        if (type == ViewCompat.TYPE_TOUCH) {
            mNestedScrollTouchInProgress = false
            pendingRunnable?.run()
            pendingRunnable = null

        } else {
            mNestedScrollNonTouchInProgress = false
        }

        // When that deferred animation back to 0 just started, settleOffset is skipped so it does
        // not start the animation again. Fling stops never settle, so a pull left by a fling stays
        // until the next release.
        if (type == ViewCompat.TYPE_TOUCH && !stillWaitSettle) {
            settleOffset(true)
        }

        // Dispatch up our nested parent
        stopNestedScroll(type)
    }

    /**
     * Handles the drag after onInterceptTouchEvent has taken the gesture, or when no child
     * consumed the down event. Returning true keeps the rest of the gesture coming here.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val action = ev.actionMasked

        if (!isEnabled || isRefreshBlocked() || mRefreshing ||
            mNestedScrollTouchInProgress || mNestedScrollNonTouchInProgress) {
            return false
        }

        when (action) {
            MotionEvent.ACTION_DOWN -> {
                mActivePointerId = ev.getPointerId(0)
                mIsBeingDragged = false
            }

            MotionEvent.ACTION_MOVE -> {
                val pointerIndex = ev.findPointerIndex(mActivePointerId)
                if (pointerIndex < 0) {
                    PagingGlobals.logger?.e(
                        LOG_TAG, "Got ACTION_MOVE event but have an invalid active pointer id.")
                    return false
                }
                val y = ev.getY(pointerIndex)
                startDragIfNeeded(y)

                // The step since the last move event, rounded to whole pixels, is what moves the
                // target.
                val dy = (y - mLastMoveY).roundToInt()
                mLastMoveY = y

                if (mIsBeingDragged) {
                    if (dy == 0) {
                        return false
                    }

                    // Keeps ancestors from taking over the gesture while the pull is in progress.
                    parent.requestDisallowInterceptTouchEvent(true)

                    val target = mTargetView!!
                    val top = target.top
                    // A downward step is capped by maxOffset: max 300, top 290 and dy 15 move 10.
                    // An upward step cannot go above 0: top 20 and dy -30 move -20.
                    if (dy > 0) {
                        val maxDy = maxOffset - top
                        moveBy(if (maxOffset != DEFAULT_MAX_OFFSET_UNLIMITED && dy >= maxDy) maxDy else dy, "onTouch")

                    } else {
                        val maxDy = -top
                        moveBy(if (dy <= maxDy) maxDy else dy, "onTouch")
                    }
                }
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                val pointerIndex = ev.actionIndex
                if (pointerIndex < 0) {
                    PagingGlobals.logger?.e(
                        LOG_TAG, "Got ACTION_POINTER_DOWN event but have an invalid action index.")
                    return false
                }

                // A newly pressed finger becomes the one tracked for moves.
                mActivePointerId = ev.getPointerId(pointerIndex)
            }

            MotionEvent.ACTION_POINTER_UP -> onSecondaryPointerUp(ev)
            MotionEvent.ACTION_UP -> {
                val pointerIndex = ev.findPointerIndex(mActivePointerId)
                if (pointerIndex < 0) {
                    PagingGlobals.logger?.e(
                        LOG_TAG, "Got ACTION_UP event but don\'t have an active pointer id.")
                    return false
                }

                // Only a release that ended an actual drag settles the offset; a tap without a
                // drag does nothing here.
                if (mIsBeingDragged) {
                    val y = ev.getY(pointerIndex)
                    val overScrollTop = (y - mInitialMotionY).roundToInt()
                    mIsBeingDragged = false
                    settleOffset(false)
                }
                mActivePointerId = INVALID_POINTER
                return false
            }

            MotionEvent.ACTION_CANCEL -> return false
        }

        return true
    }

    /** 是否正在刷新 */
    fun isRefreshing(): Boolean {
        return mRefreshing
    }

    /**
     * Disabling ends animations and resets the pull to 0 at once.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (!enabled) {
            cancelAnimationsAndReset()
        }
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        mNestedScrollingChildHelper.isNestedScrollingEnabled = enabled
    }

    /** 设置下拉刷新控件的偏移，单位为像素<br>
     * @param restOffset 回弹时的位置
     * @param maxOffset 最大下拉的位置，[DEFAULT_MAX_OFFSET_UNLIMITED] 表示不限制
     */
    fun setOffsets(restOffset: Int, maxOffset: Int) {
        require(restOffset > 0) { "restOffset must be greater than 0, found $restOffset" }

        if (maxOffset != DEFAULT_MAX_OFFSET_UNLIMITED && maxOffset < restOffset) {
            throw IllegalArgumentException("maxOffset must be DEFAULT_MAX_OFFSET_UNLIMITED or >= restOffset, found $maxOffset")
        }
        this.restOffset = restOffset
        this.maxOffset = maxOffset
    }

    /**
     * 设置刷新结束
     */
    fun setRefreshDone() {
        // Returns the layout to offset 0 without calling refresh listeners, and does nothing if
        // not refreshing.
        setRefreshingState(false, notify = false, restore = false)
    }

    /**
     * 刷新用的视图，只允许设置一个
     */
    fun setRefreshView(refreshView: View) {
        if (mRefreshView != null) {
            throw IllegalArgumentException("setRefreshView() was called twice.")
        }

        addView(refreshView)
        mRefreshView = refreshView
    }

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        return mNestedScrollingChildHelper.startNestedScroll(axes, type)
    }

    override fun stopNestedScroll(type: Int) {
        mNestedScrollingChildHelper.stopNestedScroll(type)
    }

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?
    ): Boolean {
        return mNestedScrollingChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        return mNestedScrollingChildHelper.dispatchNestedScroll(
            dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type
        )
    }

    override fun hasNestedScrollingParent(): Boolean {
        return mNestedScrollingChildHelper.hasNestedScrollingParent()
    }

    /**
     * The older overloads without a type treat every scroll as TYPE_TOUCH and forward to the typed
     * versions.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int): Boolean {
        return onStartNestedScroll(child, target, axes, ViewCompat.TYPE_TOUCH)
    }

    override fun startNestedScroll(axes: Int): Boolean {
        return mNestedScrollingChildHelper.startNestedScroll(axes)
    }

    override fun stopNestedScroll() {
        mNestedScrollingChildHelper.stopNestedScroll()
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean {
        return mNestedScrollingChildHelper.dispatchNestedScroll(
            dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow
        )
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int) {
        onNestedScrollAccepted(child, target, axes, ViewCompat.TYPE_TOUCH)
    }

    override fun onStopNestedScroll(target: View) {
        onStopNestedScroll(target, ViewCompat.TYPE_TOUCH)
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        onNestedPreScroll(target, dx, dy, consumed, ViewCompat.TYPE_TOUCH)
    }

    /**
     * Uses the scratch consumed array because this overload has no array to fill.
     */
    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int,
                                dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type,
            mNestedScrollingV2ConsumedCompat)
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int,
                                dxUnconsumed: Int, dyUnconsumed: Int) {
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, ViewCompat.TYPE_TOUCH,
            mNestedScrollingV2ConsumedCompat)
    }

    /**
     * offset is the target view's top in pixels; maxOffset may be DEFAULT_MAX_OFFSET_UNLIMITED.
     */
    fun interface OffsetChangeListener {

        /**
         * @param refreshView 刷新用的控件
         * @param offset 刷新用的控件的偏移值
         * @param maxOffset 最大偏移值
         */
        fun onOffsetChanged(refreshView: View, offset: Int, maxOffset: Int)
    }

    /**
     * Called when a release or a settle ends at or past restOffset and a refresh starts.
     */
    fun interface RefreshListener {

        fun onRefresh()
    }

    /**
     * Holds the refreshing flag, written as one byte after the base state.
     */
    class SavedState : BaseSavedState {

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(source: Parcel): SavedState? {
                    return SavedState(source)
                }
            }
        }

        private val mRefreshing: Boolean

        constructor(parcelable: Parcelable?, refreshing: Boolean) : super(parcelable) {
            mRefreshing = refreshing
        }

        /**
         * Reads in the same order writeToParcel writes: base state first, then the flag byte,
         * non-zero meaning refreshing.
         */
        constructor(source: Parcel) : super(source) {
            mRefreshing = source.readByte() != 0.toByte()
        }

        fun getRefreshing(): Boolean {
            return mRefreshing
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeByte(if (mRefreshing) 1.toByte() else 0.toByte())
        }
    }

    /**
     * Function object passed as the done callback of animateTargetOffset; it calls refresh
     * listeners only when notify was requested.
     */
    private inner class RefreshDoneCallback(val notify: Boolean) : () -> Unit {

        override fun invoke() {
            if (notify) {
                dispatchOnRefresh()
            }
        }
    }

    /**
     * On end or cancel, snaps the header to targetViewOffset minus its height, so it lands exactly
     * even if the last frame fell short.
     */
    private inner class AnimatorListener(val refreshView: View, val targetViewOffset: Int) :
        Animator.AnimatorListener {

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
            ViewCompat.offsetTopAndBottom(refreshView, targetViewOffset - refreshView.height - refreshView.top)
        }

        override fun onAnimationEnd(animation: Animator) {
            ViewCompat.offsetTopAndBottom(refreshView, targetViewOffset - refreshView.height - refreshView.top)
        }
    }

    /**
     * On end, snaps the target to its final top, reports it, runs done and only then clears
     * mAnimating. A done callback therefore still sees mAnimating as true.
     */
    private inner class AnimatorListener2(val target: View,
                                          val targetViewOffset: Int, val done: (() -> Unit)? = null) :
        Animator.AnimatorListener {

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
            ViewCompat.offsetTopAndBottom(target, targetViewOffset - target.top)
            dispatchOnOffsetChange2(targetViewOffset)
        }

        override fun onAnimationEnd(animation: Animator) {
            ViewCompat.offsetTopAndBottom(target, targetViewOffset - target.top)

            dispatchOnOffsetChange2(targetViewOffset)
            done?.invoke()
            mAnimating = false
        }
    }
}
