/*
 * Shows a loading animation as a full-page item in a paged list. Construction inflates the loading
 * layout and sets the progress animation once. bind then stretches the holder's item view to its
 * parent and registers a lifecycle observer. That observer resumes and halts the animation with
 * the holder.
 */
package com.oplus.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.oplus.anim.EffectiveAnimationView
import com.oplus.common.paging.ext.addAutoRemoveObserver
import com.oplus.common.paging.vh.AbstractViewHolder
import com.oplus.games.core.R
import paging.LoadingPage

class LoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), LoadingPage {

    val progressView: EffectiveAnimationView

    init {
        LayoutInflater.from(context).inflate(R.layout.common_layout_loading, this)
        progressView = requireViewById<EffectiveAnimationView>(R.id.progress)
        // The animation is chosen once here, and nothing else in this class changes it.
        progressView.setAnimation(R.raw.loading_night)
    }

    /**
     * stopAnimation is called on ON_STOP, not ON_PAUSE, so a screen that is paused but still
     * visible does not halt it here.
     */
    private fun onLifecycleEvent(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> resumeAnimation()
            Lifecycle.Event.ON_STOP -> stopAnimation()
            else -> Unit
        }
    }

    override fun bind(avh: AbstractViewHolder<*>, parent: ViewGroup) {
        // -1 is MATCH_PARENT, so the loading page fills its parent in both directions.
        avh.itemView.layoutParams = ViewGroup.LayoutParams(-1, -1)
        // Each call to bind adds a new observer on the holder's lifecycle.
        avh.lifecycle.addAutoRemoveObserver(LifecycleEventObserver { source, event ->
            onLifecycleEvent(
                source,
                event
            )
        })
    }

    override fun getView(): View {
        return this
    }

    fun stopAnimation() {
        progressView.l()
    }

    fun resumeAnimation() {
        progressView.B()
    }

    fun cancelAnimation() {
        progressView.K()
    }

}
