/*
 * The progress bar, hint and retry button sit in one centred vertical column, and setLoadingState
 * shows or hides each of them for the given state. A retry tap switches back to loading and then
 * runs the action given to setStateBtnFunction. The view starts in the loading state.
 */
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
import com.oplus.games.explore.R

/**
 * The state of a page while its content is not shown: 1 loading, 2 failed (with a retry button),
 * 3 empty; 0 (content shown) hides the view.
 */
class ExpLoadingStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val progress = ProgressBar(context)
    private val hint = TextView(context).apply { gravity = Gravity.CENTER }
    private val retry = Button(context).apply { setText(R.string.exp_retry) }
    /**
     * Null until setStateBtnFunction is called; a retry tap then only shows loading.
     */
    private var retryAction: (() -> Unit)? = null

    init {
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            addView(progress)
            addView(hint)
            addView(retry)
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        retry.setOnClickListener {
            // Loading is shown first, so a state that the action sets afterwards wins.
            setLoadingState(1)
            retryAction?.invoke()
        }
        setLoadingState(1)
    }

    fun setLoadingState(state: Int) {
        isVisible = state != 0
        progress.isVisible = state == 1
        retry.isVisible = state == 2
        // Unknown values such as 5 keep the view visible with every child hidden.
        hint.isVisible = state == 2 || state == 3
        // Only state 2 gets the failure text; any other state gets the no-content text, which is
        // seen only for 3 because the hint is hidden otherwise.
        hint.setText(if (state == 2) R.string.load_fail_tips else R.string.exp_draft_no_content)
    }

    fun setStateBtnFunction(action: () -> Unit) {
        retryAction = action
    }
}
