package com.games.gameslobby.tangram.view.customview.loadingstate

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.games.gameslobby.R

/**
 * Covers a lobby page while it loads or when it fails: a spinner while loading, a tip when there
 * is nothing or the network failed; a tap on the tip asks the page to load again.
 */
class LoadingPageStateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val progress = ProgressBar(context)
    private val tip = TextView(context).apply { gravity = Gravity.CENTER }
    private var clickStateListener: (() -> Unit)? = null

    var state: LoadingState = LoadingState.NORMAL
        private set

    init {
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(tip, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        tip.setOnClickListener {
            if (state == LoadingState.NET_ERROR || state == LoadingState.NO_CONTENT) {
                setState(LoadingState.LOADING)
                clickStateListener?.invoke()
            }
        }
        setState(LoadingState.NORMAL)
    }

    fun setClickStateListener(listener: () -> Unit) {
        clickStateListener = listener
    }

    fun setState(state: LoadingState) {
        this.state = state
        visibility = if (state == LoadingState.NORMAL) GONE else VISIBLE
        progress.visibility = if (state == LoadingState.LOADING) VISIBLE else GONE
        tip.visibility = if (state == LoadingState.NET_ERROR || state == LoadingState.NO_CONTENT) VISIBLE else GONE
        tip.setText(if (state == LoadingState.NET_ERROR) R.string.check_network else R.string.load_fail_tips)
    }
}
