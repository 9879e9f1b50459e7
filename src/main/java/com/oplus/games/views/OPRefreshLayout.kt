package com.oplus.games.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.lottie.LottieAnimationView
import com.oplus.common.view.SlideRefreshLayout
import com.oplus.games.explore.R

/**
 * A list with pull-to-refresh at the top (position 1) and load-more at the bottom (position 2),
 * and a state page over it. The content is the layout's child; [setLoadingState]: 0 or 4 shows
 * the list, 1 loads, a state given to [registerState] (2 and 10 by default) shows its text (and image), with a retry
 * button for every state but empty (3).
 */
open class OPRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    private val swipe = SwipeRefreshLayout(context)
    private val progress = ProgressBar(context)
    private val stateImg = LottieAnimationView(context)
    private val hint = TextView(context).apply { gravity = Gravity.CENTER }
    private val retry = Button(context).apply { setText(R.string.exp_retry) }
    private val stateView = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        addView(progress)
        addView(stateImg, LinearLayout.LayoutParams(120.dp, 120.dp))
        addView(hint)
        addView(retry, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }
    // No network and a failed load show their text unless a page registers its own.
    private val stateTexts = mutableMapOf(2 to R.string.no_network_connection_empty_tips, 10 to R.string.load_fail_tips)
    private val stateImgs = mutableMapOf<Int, Int>()
    private val requests = mutableMapOf<Int, () -> Unit>()
    private var animImgShow = false
    private var imgShow = true
    private var loadMoreEnabled = true
    private var loadingMore = false

    private val Int.dp get() = (this * resources.displayMetrics.density).toInt()

    /** The pull's header and the bottom's footer ([SlideRefreshLayout.SlideConfig]); none here. */
    protected open fun createSlideConfig(): SlideRefreshLayout.SlideConfig? = null

    private val header by lazy { createSlideConfig()?.header }

    /** The top pull loads other rows (e.g. earlier ones) rather than refreshing: no refresh header. */
    private var topOtherType = false

    fun setTopFreshToOtherType() {
        topOtherType = true
    }

    init {
        swipe.setOnRefreshListener {
            if (!topOtherType) header?.onRefreshStart()
            requests[1]?.invoke() ?: swipe.setRefreshing(false)
        }
        retry.setOnClickListener { retryAction?.invoke() }
        setLoadingState(0)
    }

    private var retryAction: (() -> Unit)? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        val content = getChildAt(0) ?: return
        removeView(content)
        swipe.addView(content, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(swipe, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(stateView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        (content as? RecyclerView)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && loadMoreEnabled && !loadingMore && !recyclerView.canScrollVertically(1)) {
                    requests[2]?.let {
                        loadingMore = true
                        it()
                    }
                }
            }
        })
    }

    fun registerState(state: Int, textRes: Int) {
        stateTexts[state] = textRes
    }

    fun setStateImg(state: Int, rawRes: Int) {
        stateImgs[state] = rawRes
    }

    fun setStateAnimImgShow(show: Boolean) {
        animImgShow = show
    }

    fun setStateImgShow(show: Boolean) {
        imgShow = show
    }

    /** [position] 1: the pull at the top, 2: loading more at the bottom. */
    fun setRefreshRequest(position: Int, request: () -> Unit) {
        requests[position] = request
    }

    /** Turns [position]'s request on (1) or off (0). */
    fun setPositionState(position: Int, state: Int) {
        when (position) {
            1 -> swipe.isEnabled = state == 1
            2 -> loadMoreEnabled = state == 1
        }
    }

    fun setStateBtnFunction(action: () -> Unit) {
        retryAction = action
    }

    fun setRefreshing(refreshing: Boolean) {
        swipe.isRefreshing = refreshing
    }

    fun setLoadingState(state: Int) {
        loadingMore = false
        if (state != 1 && swipe.isRefreshing) {
            swipe.isRefreshing = false
            if (!topOtherType) header?.onRefreshFinish(state == 0 || state == 4)
        }
        val text = stateTexts[state]
        stateView.isVisible = state == 1 || text != null
        progress.isVisible = state == 1
        hint.isVisible = text != null
        text?.let { hint.setText(it) }
        retry.isVisible = text != null && state != 3
        val img = stateImgs[state]
        stateImg.isVisible = text != null && img != null && (animImgShow || imgShow)
        if (stateImg.isVisible && img != null) {
            stateImg.setAnimation(img)
            if (animImgShow) stateImg.playAnimation()
        }
    }
}
