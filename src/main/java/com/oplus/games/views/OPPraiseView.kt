/*
 * Shows a praise icon as a static image and plays a one-shot animation over it when praise is
 * turned on. Styled attributes tint both views and can override the root's width and height at
 * construction. An animator listener swaps the two views: the image is hidden while the animation
 * runs and shown again when it ends. setPraised always resets to the static image before deciding
 * whether to animate, so every call starts from the same state.
 */
package com.oplus.games.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.OpPraiseViewBinding

class OPPraiseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = OpPraiseViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.OPPraiseView).let {
            if (it.hasValue(R.styleable.OPPraiseView_pp_tint)) {
                val tintColor = it.getColorStateList(R.styleable.OPPraiseView_pp_tint)
                binding.apply {
                    replyGreatImg.imageTintList = tintColor
                    replyGreatAnim.imageTintList = tintColor
                }
            }
            // Int.MIN_VALUE marks an attribute that was not set, so only the dimensions given
            // override the layout params; e.g. a pp_width of 24dp with no pp_height changes only
            // the width.
            val viewWidth = it.getDimensionPixelOffset(R.styleable.OPPraiseView_pp_width, Int.MIN_VALUE)
            val viewHeight = it.getDimensionPixelOffset(R.styleable.OPPraiseView_pp_height, Int.MIN_VALUE)
            // The typed array is recycled once all values are read, and must not be read after
            // this.
            it.recycle()
            if (viewWidth != Int.MIN_VALUE || viewHeight != Int.MIN_VALUE) {
                val layout = binding.praiseRoot
                val clp = layout.layoutParams
                if (viewWidth != Int.MIN_VALUE) {
                    clp.width = viewWidth
                }
                if (viewHeight != Int.MIN_VALUE) {
                    clp.height = viewHeight
                }
                layout.layoutParams = clp
            }
        }
        binding.replyGreatAnim.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                // Playback stops at 70% of the animation's length, so that frame is its end state.
                binding.replyGreatAnim.setMaxProgress(0.7f)
                binding.replyGreatImg.setVisibility(View.GONE)
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.replyGreatAnim.setVisibility(View.GONE)
                binding.replyGreatImg.setVisibility(View.VISIBLE)
            }
        })
    }

    /**
     * Unpraising never animates; only praise=true together with needAnim plays the animation,
     * while the image's selected state is set in every case.
     */
    fun setPraised(praise: Boolean, needAnim: Boolean = false) {
        binding.apply {
            replyGreatAnim.cancelAnimation()
            replyGreatAnim.setVisibility(View.GONE)
            replyGreatImg.setVisibility(View.VISIBLE)
            if (needAnim && praise) {
                replyGreatAnim.setVisibility(View.VISIBLE)
                replyGreatAnim.playAnimation()
            }
            replyGreatImg.isSelected = praise
        }
    }

}
