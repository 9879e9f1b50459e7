/*
 * Swaps the static like icon and the like animation view while the animation runs.
 */
package com.oplus.games.gamecenter.detail.tab

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.oplus.games.explore.databinding.ExpGameDetailMyReviewBinding

class LikeAnimationListener(private val binding: ExpGameDetailMyReviewBinding) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // When the animation ends, the animation view is removed and the static icon is shown
        // again.
        binding.lavLike.visibility = View.GONE
        binding.ivLike.visibility = View.VISIBLE
    }

    override fun onAnimationStart(animation: Animator) {
        // INVISIBLE keeps the icon's space, so the layout does not shift while the animation
        // plays.
        binding.ivLike.visibility = View.INVISIBLE
    }
}
