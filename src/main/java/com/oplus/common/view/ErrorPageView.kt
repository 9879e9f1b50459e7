/*
 * Shows a full-page error state inside a paged list, made of an animation, a title, an optional
 * summary and a retry button. Construction inflates the layout from getLayoutResource and caches
 * the four child views. showError then picks the text, visibility and animation for the error
 * type. When bind is called, the holder's item view is stretched to its parent and a lifecycle
 * observer pauses and resumes the animation along with the holder. A retry tap passes the shared
 * fast-click check, pauses the animation and forwards to buttonClickListener.
 */
package com.oplus.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.oplus.anim.EffectiveAnimationView
import com.oplus.common.paging.ext.addAutoRemoveObserver
import com.oplus.common.paging.vh.AbstractViewHolder
import com.oplus.games.core.R
import paging.ErrorPage
import paging.PagingError

open class ErrorPageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), ErrorPage {

    /**
     * These codes are matched against PagingError.type in showError. Any code not listed there,
     * including ERROR_UNEXPECT_ERROR, falls to the else branch.
     */
    companion object {
        const val ERROR_UNEXPECT_ERROR = -1
        const val ERROR_NETWORK_ERROR = 1
        const val ERROR_SERVICE_ERROR = 2
        const val ERROR_NO_CONTENT_ERROR = 3
    }

    interface ButtonClickListener {
        fun onClick()
    }

    val animView: EffectiveAnimationView
    val tvTitle: TextView
    val tvSummary: TextView
    val tvButton: TextView
    /**
     * This is optional. When it is null, a retry tap still pauses the animation but nothing else
     * happens.
     */
    var buttonClickListener: ButtonClickListener? = null

    /**
     * This is called from init while the base class is being built. An override therefore runs
     * before the subclass's own properties are set and must not read them.
     */
    open fun getLayoutResource(): Int = R.layout.layout_empty_content

    init {
        LayoutInflater.from(context).inflate(getLayoutResource(), this)
        animView = requireViewById<EffectiveAnimationView>(R.id.anim_view)
        tvTitle = requireViewById<TextView>(R.id.text_title)
        tvSummary = requireViewById<TextView>(R.id.text_summary)
        tvButton = requireViewById<TextView>(R.id.button)
        // The listener is set once here, and getRetryViews also exposes this same button.
        tvButton.setOnClickListener {
            onButtonClick(it)
        }
    }

    private fun onButtonClick(view: View) {
        // ignore repeated taps within 500 ms
        if (tvButton.isFastClick(500L)) return
        // Only taps outside the 500 ms window reach here, and the animation is paused before the
        // listener runs.
        pauseAnimation()
        buttonClickListener?.onClick()
    }

    /**
     * The animation runs while the holder is resumed and halts on pause. All other events are
     * ignored.
     */
    private fun onLifecycleEvent(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> resumeAnimation()
            Lifecycle.Event.ON_PAUSE -> pauseAnimation()
            else -> Unit
        }
    }

    override fun bind(avh: AbstractViewHolder<*>, parent: ViewGroup) {
        // -1 by -1 is MATCH_PARENT in both directions, so the error page fills its parent.
        avh.itemView.layoutParams = ViewGroup.LayoutParams(-1, -1)
        EmptyContentBinder(avh.context).bind(parent, getContentLayout(), animView)
        // Each call to bind registers a new observer on the holder's lifecycle.
        avh.lifecycle.addAutoRemoveObserver(LifecycleEventObserver { source, event ->
            onLifecycleEvent(
                source,
                event
            )
        })
    }

    fun pauseAnimation() {
        animView.l()
    }

    fun resumeAnimation() {
        animView.B()
    }

    fun cancelAnimation() {
        animView.K()
    }

    override fun getView(): View {
        return this
    }

    /**
     * For example, type 2 shows the load-failed title and the retry button and hides the summary,
     * while type 3 hides both. Every branch sets the visibilities, title and animation itself, so
     * a reused view keeps none of these from an earlier error.
     */
    override fun showError(error: PagingError) {
        when (error.type) {
            ERROR_NO_CONTENT_ERROR -> {
                setTitle(R.string.exp_draft_no_content)
                tvSummary.visibility = GONE
                tvButton.visibility = GONE
                setAnimation(R.raw.anim_empty_content_common_dark)
            }
            ERROR_NETWORK_ERROR -> {
                setTitle(R.string.no_network_connection_empty_tips)
                tvSummary.visibility = VISIBLE
                tvButton.visibility = VISIBLE
                setSummary(R.string.check_network)
                setButtonText(R.string.no_network_connection_empty_retry)
                setAnimation(R.raw.network_error_dark)
            }
            ERROR_SERVICE_ERROR -> {
                setTitle(R.string.load_fail_tips)
                tvSummary.visibility = GONE
                tvButton.visibility = VISIBLE
                setButtonText(R.string.no_network_connection_empty_retry)
                setAnimation(R.raw.loading_failed_dark)
            }
            else -> {
                setTitle(R.string.no_network_connection_empty_tips)
                tvSummary.visibility = VISIBLE
                tvButton.visibility = GONE
                setSummary(R.string.no_network_connection)
                setButtonText(R.string.no_network_connection_empty_retry)
                setAnimation(R.raw.network_error_dark)
            }
        }
    }

    /**
     * The view is looked up on each call rather than cached, and bind passes it to
     * EmptyContentBinder.
     */
    @SuppressLint("WrongViewCast")
    fun getContentLayout(): View = requireViewById<View>(R.id.layout_content)

    fun getImageView(): View = requireViewById<View>(R.id.anim_view)

    /**
     * Only the retry button is offered, the same view whose click goes through onButtonClick.
     */
    override fun getRetryViews(): Array<View> = arrayOf(tvButton)

    @SuppressLint("WrongViewCast")
    fun getRootLayout(): View = requireViewById<View>(R.id.layout_root)

    /**
     * showError passes raw animation resources here, while the other setters take string
     * resources.
     */
    fun setAnimation(rawRes: Int) {
        animView.setAnimation(rawRes)
    }

    fun setButtonText(resId: Int) {
        tvButton.setText(resId)
    }

    fun setSummary(resId: Int) {
        tvSummary.setText(resId)
    }

    fun setTitle(resId: Int) {
        tvTitle.setText(resId)
    }

}
