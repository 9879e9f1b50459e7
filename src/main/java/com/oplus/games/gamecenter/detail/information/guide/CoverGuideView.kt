/*
 * A translucent overlay that inflates game_detail_guide and removes itself from its parent when
 * tapped. Once it is attached, it follows ivGuide's animation: tvTips fades in, holds, then fades
 * out, and each step is passed to onAnimateUpdate. Animation start, end and cancel, and detaching,
 * send (0, 0, false) as a reset. Detaching also writes false to the first-enter preference.
 */
package com.oplus.games.gamecenter.detail.information.guide

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.oplus.games.core.SharedPrefUtil
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.GameDetailGuideBinding

class CoverGuideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Receives the raw animated value, the alpha applied to tvTips, and true during updates;
     * lifecycle events pass (0, 0, false).
     */
    var onAnimateUpdate: ((originValue: Float, value: Float, isUpdateValue: Boolean) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.game_detail_guide, this)
        // #66000000
        setBackgroundColor(0x66000000)
        // A tap anywhere on the overlay detaches it, which in turn runs onDetachedFromWindow.
        setOnClickListener {
            dismissFromParent(it)
        }
    }

    private fun dismissFromParent(it: View) {
        (parent as? ViewGroup)?.removeView(this)
    }

    /**
     * Maps progress 0..1 to alpha: the first half ramps up, it holds until 0.75, and the last
     * quarter ramps down. For example, 0.25 gives 0.5, 0.6 gives 1 and 0.9 gives 0.4. Non-Float
     * values are ignored.
     */
    private fun updateCoverAlpha(binding: GameDetailGuideBinding, animation: ValueAnimator) {
        (animation.animatedValue as? Float)?.let {
            when {
                it <= 0.5f -> {
                    val alpha = 2 * it
                    binding.tvTips.alpha = alpha
                    onAnimateUpdate?.invoke(it, alpha, true)
                }

                it <= 0.75f -> {
                    binding.tvTips.alpha = 1f
                    onAnimateUpdate?.invoke(it, 1f, true)
                }

                else -> {
                    val alpha = (1 - it) * 4
                    binding.tvTips.alpha = alpha
                    onAnimateUpdate?.invoke(it, alpha, true)
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // bind works on this view because init inflated the layout with this view as its root.
        val binding = GameDetailGuideBinding.bind(this)
        binding.ivGuide.addAnimatorUpdateListener { animation ->
            updateCoverAlpha(binding, animation)
        }

        binding.ivGuide.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                onAnimateUpdate?.invoke(0f, 0f, false)
            }

            override fun onAnimationEnd(animation: Animator) {
                onAnimateUpdate?.invoke(0f, 0f, false)
                // The overlay stays up after the animation; only ivGuide is hidden, 167 ms after
                // the end.
                binding.ivGuide.postDelayed({ hideCoverView(binding) }, 167)
            }

            override fun onAnimationCancel(animation: Animator) {
                onAnimateUpdate?.invoke(0f, 0f, false)
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            private fun hideCoverView(binding: GameDetailGuideBinding) {
                binding.ivGuide.visibility = View.GONE
            }
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onAnimateUpdate?.invoke(0f, 0f, false)
        // Runs on every detach, including removal by tap.
        SharedPrefUtil.setExploreGameDetailFirstEnter(context, false)
    }
}
