/*
 * Acts as the empty-state page of a paging list. It inflates layoutResource into itself, looks up
 * the animation, title, summary and button views, and routes button clicks to buttonClickListener.
 * In bind(), it makes the holder's item fill its parent and passes the parent, the content layout
 * and the animation view to EmptyContentBinder. It then shows the default title, hides the summary
 * and button, and plays or pauses the animation as the holder's lifecycle resumes or pauses.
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
import com.oplus.anim.EffectiveAnimationView
import com.oplus.common.paging.ext.addAutoRemoveObserver
import com.oplus.common.paging.vh.AbstractViewHolder
import com.oplus.games.core.R
import paging.EmptyContentPage

open class EmptyContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), EmptyContentPage {
    val animView: EffectiveAnimationView
    val tvTitle: TextView
    val tvSummary: TextView
    val tvButton: TextView

    var buttonClickListener: ButtonClickListener? = null

    init {
        val inflater = LayoutInflater.from(context)
        // layoutResource is read while the base constructor runs, so an override must not rely on
        // subclass fields, which are not yet initialised.
        inflater.inflate(layoutResource, this)

        // requireViewById throws if an id is absent, so any layout from layoutResource must
        // contain all four ids.
        animView = requireViewById<EffectiveAnimationView>(R.id.anim_view)
        tvTitle = requireViewById<TextView>(R.id.text_title)
        tvSummary = requireViewById<TextView>(R.id.text_summary)
        tvButton = requireViewById<TextView>(R.id.button)
        tvButton.setOnClickListener { v -> onButtonClick(v) }
    }

    override fun getView(): View {
        return this
    }

    override fun bind(avh: AbstractViewHolder<*>, parent: ViewGroup) {
        // Replaces whatever layout params the item had, so the empty page fills both dimensions of
        // the list.
        avh.itemView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        EmptyContentBinder(avh.context).bind(parent, getContentLayout(), animView)
        // Runs on every bind, so a title, summary or button set up earlier is reset to this
        // default state.
        setTitle(R.string.exp_draft_no_content)
        tvSummary.visibility = View.GONE
        tvButton.visibility = View.GONE
        // Restart the animation on resume and pause it on pause
        avh.lifecycle.addAutoRemoveObserver { source, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    // The animation resource is set again on each resume before playing, not only
                    // once at bind time.
                    setAnimation(R.raw.no_content_currency)
                    playAnimation()
                }

                Lifecycle.Event.ON_PAUSE -> {
                    pauseAnimation()
                }

                else -> {}
            }
        }
    }

    fun pauseAnimation() {
        animView.l()
    }

    fun playAnimation() {
        animView.B()
    }

    open val layoutResource: Int
        get() = R.layout.layout_empty_content

    /**
     * Layout view which contains the empty content layout
     */
    @SuppressLint("WrongViewCast")
    fun getRootLayout(): View {
        // Looked up by id on each call rather than cached; throws if the layout lacks the id.
        return requireViewById<View>(R.id.layout_root)
    }

    /**
     * The content layout on this empty view
     */
    @SuppressLint("WrongViewCast")
    fun getContentLayout(): View {
        return requireViewById<View>(R.id.layout_content)
    }

    fun getImageView(): View {
        // Returns the same view as animView, typed only as View.
        return requireViewById<View>(R.id.anim_view)
    }

    fun stopAnimation() {
        animView.K()
    }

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

    private fun onButtonClick(view: View) {
        // With no listener set, a click does nothing.
        buttonClickListener?.onClick()
    }

    interface ButtonClickListener {
        fun onClick()
    }

}
